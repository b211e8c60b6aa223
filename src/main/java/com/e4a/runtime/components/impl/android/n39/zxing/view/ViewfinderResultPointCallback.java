/*
 * Forwards each candidate point ZXing reports during decoding to the viewfinder, which stores it
 * and schedules a redraw; DecodeThread puts such a callback under the NEED_RESULT_POINT_CALLBACK
 * hint.
 */
package com.e4a.runtime.components.impl.android.n39.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 把解码途中找到的可能结果点交给取景框
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {
    private final ViewfinderView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }
}
