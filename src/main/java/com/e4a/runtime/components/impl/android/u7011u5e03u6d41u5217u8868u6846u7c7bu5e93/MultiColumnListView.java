/*
 * Lays out each item the adapter gives as a child view in equal-width columns, placing each under
 * the column that is currently shortest, and scrolls vertically by dragging. The column count
 * depends on orientation and is set by init; setAdapter registers an observer so any data change
 * rebuilds all children through populate, which then requests a new measure and layout. onMeasure
 * gives each child the column width and lets its height wrap; onLayout stacks the children and
 * records the tallest column as contentHeight, which bounds scrolling.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

/**
 * 多列瀑布流列表: 把适配器的项目视图排进若干列, 每一项放在当前最短的一列之下, 可上下滑动
 */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Both counts default to 2 and init keeps them at least 1, so columnWidth never divides by
     * zero.
     */
    private int portraitColumns = 2;
    private int landscapeColumns = 2;
    private int leftMargin;
    private int rightMargin;
    private int contentHeight;
    private float lastY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public MultiColumnListView(Context context) {
        super(context);
    }

    /** 竖屏列数, 横屏列数, 左边距, 右边距 */
    public void init(int portrait, int landscape, int left, int right) {
        // E.g. init(0, 3, 10, 10) gives 1 column in portrait and 3 in landscape, with 10-pixel
        // margins on each side.
        portraitColumns = Math.max(1, portrait);
        landscapeColumns = Math.max(1, landscape);
        leftMargin = left;
        rightMargin = right;
        requestLayout();
    }

    private int columnCount() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? landscapeColumns : portraitColumns;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this view.
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    private void populate() {
        // Every child is removed and recreated; no view is recycled, since getView is always
        // passed null as convertView.
        removeAllViewsInLayout();
        // The null check in the loop condition leaves the view empty when there is no adapter.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            bindItem(child, i);
            // Passing true skips a layout request per child; one requestLayout follows the loop.
            addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private int columnWidth() {
        // E.g. width 1080, margins 10 and 10 and 2 columns give (1080 - 20) / 2 = 530; the max
        // turns a negative result into 0.
        return Math.max(0, (getMeasuredWidth() - leftMargin - rightMargin) / columnCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int childWidth = MeasureSpec.makeMeasureSpec(columnWidth(), MeasureSpec.EXACTLY);
        // UNSPECIFIED lets each item take its natural height, which is what makes the columns
        // uneven.
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each entry is that column's filled height so far, starting at 0.
        int[] bottoms = new int[columnCount()];
        int width = columnWidth();
        for (int i = 0; i < getChildCount(); i++) {
            int column = 0;
            // Picks the shortest column; on a tie the lowest index wins, because only a strictly
            // smaller bottom replaces it. E.g. with bottoms [300, 200] the next item goes to
            // column 1 at y 200.
            for (int c = 1; c < bottoms.length; c++) {
                if (bottoms[c] < bottoms[column]) {
                    column = c;
                }
            }
            View child = getChildAt(i);
            // Columns start at leftMargin and sit flush; rightMargin only narrows them.
            int left = leftMargin + column * width;
            child.layout(left, bottoms[column], left + width, bottoms[column] + child.getMeasuredHeight());
            bottoms[column] += child.getMeasuredHeight();
        }
        contentHeight = 0;
        for (int bottom : bottoms) {
            contentHeight = Math.max(contentHeight, bottom);
        }
        // Re-applying the current scroll clamps it to the new content height, e.g. after items
        // were removed.
        scrollTo(0, getScrollY());
    }

    /** 滚动到该项所在位置 */
    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // Child order matches adapter position, and getTop is the item's y within the content,
            // so its top edge scrolls to the view's top, clamped by scrollTo.
            scrollTo(0, getChildAt(position).getTop());
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is forced to 0 and y is kept in 0 to contentHeight - getHeight; e.g. content 2000 high
        // in an 800-high view allows 0 to 1200, and content shorter than the view gives 0.
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
        }
        // Only a move more than 16 pixels from the down position is taken from the children, so
        // taps still reach the item views.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - lastY) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Moves content with the finger: dragging up 30 pixels makes lastY - y equal 30,
            // raising the scroll by 30.
            scrollBy(0, (int) (lastY - ev.getY()));
        }
        // Updated on every event so each move scrolls only by its own distance.
        lastY = ev.getY();
        return true;
    }
}
