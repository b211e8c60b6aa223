/*
 * Abstract ViewGroup base for adapter-backed lists. Subclasses supply the adapter and the
 * selection, and call bindItem on each item view they create. bindItem makes taps and long presses
 * on that view reach whichever listeners are set at the time of the press, together with the
 * item's position and adapter id. The adapter must be set before any item is bound, because
 * bindItem reads the id from it.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * 列表视图基类: 持有适配器, 并把项目的单击与长按连同其位置交给监听器
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(PLA_AdapterView<?> parent, View view, int position, long id);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public PLA_AdapterView(Context context) {
        super(context);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract void setSelection(int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** 让项目视图的单击与长按带着位置交给监听器; 长按未被消耗时照常弹出菜单 */
    protected void bindItem(final View view, final int position) {
        // The id is read once, when the item is bound, and the lambdas keep that value. If the
        // adapter's ids change later, the view must be bound again to report the new id.
        final long id = getAdapter().getItemId(position);
        view.setOnClickListener(v -> {
            // The field is read at click time, not at bind time, so a listener set or replaced
            // after the items were bound still receives clicks.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, view, position, id);
            }
        });
        // The press is reported as consumed only when a long-click listener is set and it returns
        // true; in every other case the view's own long-press handling continues.
        view.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(this, view, position, id));
    }
}
