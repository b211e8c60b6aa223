/*
 * ImageView whose measured height follows its drawable's aspect ratio at the width given by the
 * parent's measure spec, with the image stretched to fill that box. Without a drawable of positive
 * intrinsic size, normal measuring applies, which also keeps the division off zero.
 */
package com.example.staggeredgridviewdemo.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 按图片宽高比决定高度的 ImageView: 宽度由父布局给定
 */
public class ScaleImageView extends ImageView {
    public ScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The spec's mode is ignored. A 400x300 drawable at width 200 gives 200*300/400 = 150;
        // multiplying first keeps integer division from losing the ratio.
        setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
    }
}
