/*
 * Tests u7011u5e03u6d41u5217u8868u6846Impl's list view. Three items added with no column setting
 * must fill two columns, with the next item placed under the column that ends higher. 置列数(3) must
 * relayout into three columns. Taps and long presses must raise events carrying the item index,
 * and deleting or clearing must remove children.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.e4a.runtime.HostTestCase;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class WaterfallTest extends HostTestCase {

    /**
     * Counts the distinct left edges of the children, one per column that holds at least one
     * child; an empty column is not counted.
     */
    private static int columns(ViewGroup list) {
        Set<Integer> lefts = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            lefts.add(list.getChildAt(i).getLeft());
        }
        return lefts.size();
    }

    @Test
    public void itemsLaidOutInColumnsAndClicked() throws Exception {
        u7011u5e03u6d41u5217u8868u6846Impl waterfall = new u7011u5e03u6d41u5217u8868u6846Impl(activity);
        ViewGroup list = (ViewGroup) waterfall.getView();
        for (String mark : new String[]{"a", "b", "c"}) {
            waterfall.添加项目("", "", "", mark);
        }
        // The test also waits for a positive width, so the left edges it compares come from a
        // laid-out list.
        assertTrue(idleUntil(() -> list.getChildCount() == 3 && list.getWidth() > 0));
        assertEquals(3, waterfall.取项目数());
        assertEquals(2, columns(list));
        // the third item goes under the shorter (first) column
        assertEquals(list.getChildAt(0).getLeft(), list.getChildAt(2).getLeft());
        // Item 2 must start exactly at item 0's bottom in the same column, with no gap between
        // them.
        assertEquals(list.getChildAt(0).getBottom(), list.getChildAt(2).getTop());

        waterfall.置列数(3);
        assertTrue(idleUntil(() -> columns(list) == 3));

        list.getChildAt(1).performClick();
        assertTrue(list.getChildAt(2).performLongClick());
        // Before 绑定弹出菜单, a long press must be consumed and return true; after it, the press must
        // return false. Every press still raises its event.
        waterfall.绑定弹出菜单();
        assertFalse(list.getChildAt(0).performLongClick());
        assertEquals(3, events.size());
        assertArrayEquals(new Object[]{1}, events.get(0));
        assertArrayEquals(new Object[]{2}, events.get(1));
        assertArrayEquals(new Object[]{0}, events.get(2));

        waterfall.删除项目(0);
        assertTrue(idleUntil(() -> list.getChildCount() == 2));
        waterfall.清空项目();
        assertTrue(idleUntil(() -> list.getChildCount() == 0));
    }
}
