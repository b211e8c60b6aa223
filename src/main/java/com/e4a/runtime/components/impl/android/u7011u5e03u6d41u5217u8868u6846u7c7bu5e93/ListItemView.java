/*
 * Holds the views of one waterfall list row, so ListViewAdapter can store it as the row view's tag
 * and refill a recycled row without finding its children again.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.staggeredgridviewdemo.views.ScaleImageView;

/* 图片ListView中的每一个项目 */
public final class ListItemView { // 自定义控件集合
	public ScaleImageView 图片;
	public ImageView 图标;
	public ImageView 头像;
	public TextView 标题;
	public TextView 空白;
	public TextView 空白2;
	final ListViewAdapter adapter;

	public ListItemView(ListViewAdapter adapter) {
		this.adapter = adapter;
	}
}
