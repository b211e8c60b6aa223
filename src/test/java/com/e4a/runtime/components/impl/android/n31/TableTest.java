/*
 * Robolectric tests of TableComponentImpl's GridView. Added and inserted cells must lay out in the
 * set number of columns. Clicks and long presses must raise events carrying the cell index.
 * Alignment must reach cells already on screen, and horizontal flings must raise a direction code.
 * Each table is built with 缩略内容(false) before use.
 */
package com.e4a.runtime.components.impl.android.n31;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.e4a.runtime.HostTestCase;

import org.junit.Test;

public class TableTest extends HostTestCase {

    private TableComponentImpl table() throws Exception {
        TableComponentImpl table = new TableComponentImpl(activity);
        table.缩略内容(false);
        return table;
    }

    @Test
    public void cellsColumnsAndClicks() throws Exception {
        TableComponentImpl table = table();
        GridView grid = (GridView) table.getView();
        table.添加单元格("a", 12, 0xff000000, 0xffffffff);
        table.添加单元格("c", 12, 0xff000000, 0xffffffff);
        table.插入单元格(1, "b", 12, 0xff000000, 0xffffffff);
        table.列数(2);
        // After two adds and one insert there must be three children. With two columns, cells 0
        // and 1 share a row top, and cell 2 starts lower, on the next row.
        assertTrue(idleUntil(() -> grid.getChildCount() == 3));
        assertEquals(3, table.取单元格数());
        assertEquals(2, grid.getNumColumns());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());

        // The click must raise an event for position 2. Before 绑定弹出菜单, the long press on position
        // 1 must return true (consumed); after it, the press on position 0 must return false. Each
        // call still raises an event, giving 2, 1, 0 in order.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 0));
        table.绑定弹出菜单();
        assertFalse(grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0));
        assertEquals(3, events.size());
        assertArrayEquals(new Object[]{2}, events.get(0));
        assertArrayEquals(new Object[]{1}, events.get(1));
        assertArrayEquals(new Object[]{0}, events.get(2));

        // The child count is waited for after each change because the grid's layout catches up
        // only when the main looper runs.
        table.删除单元格(0);
        assertTrue(idleUntil(() -> grid.getChildCount() == 2));
        table.清空表格();
        assertTrue(idleUntil(() -> grid.getChildCount() == 0));
        assertEquals(0, table.取单元格数());
    }

    @Test
    public void alignmentReachesCellsAlreadyShown() throws Exception {
        TableComponentImpl table = table();
        GridView grid = (GridView) table.getView();
        table.添加单元格("a", 12, 0xff000000, 0xffffffff);
        assertTrue(idleUntil(() -> grid.getChildCount() == 1));
        // Value 3 must set LEFT|TOP on the TextView inside a cell that was laid out before the
        // call.
        table.对齐方式(3);
        assertTrue(idleUntil(() -> ((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getGravity()
                == (Gravity.LEFT | Gravity.TOP)));
    }

    @Test
    public void horizontalFlingRaisesItsDirection() throws Exception {
        TableComponentImpl table = table();
        table.监听触摸手势();
        // A fast swipe from x 300 to 40 (leftward) must raise 4, and one from 40 to 300
        // (rightward) must raise 5. Touching itself raises no other events.
        fling(table, 300, 40);
        fling(table, 40, 300);
        assertEquals(2, events.size());
        assertArrayEquals(new Object[]{4}, events.get(0));
        assertArrayEquals(new Object[]{5}, events.get(1));
    }

    /**
     * Sends DOWN, a MOVE to the midpoint, and UP within 20 ms at a fixed y of 100, so the gesture
     * is fast and purely horizontal over 260 px.
     */
    private static void fling(TableComponentImpl table, float fromX, float toX) {
        GridView grid = (GridView) table.getView();
        long t = 1000;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
