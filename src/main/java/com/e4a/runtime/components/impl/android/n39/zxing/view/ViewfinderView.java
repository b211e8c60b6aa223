/*
 * Draws a centred square frame two thirds of the shorter side, dims the area around it with four
 * translucent bands, and marks each collected result point with a yellow dot. Points arrive
 * through addPossibleResultPoint while decoding runs and are cleared by drawViewfinder; the list
 * is guarded by its own lock because it is written off the UI thread and read while drawing.
 */
package com.e4a.runtime.components.impl.android.n39.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 取景框: 遮暗框外区域, 画出框与解码途中找到的可能结果点
 */
public final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // E.g. a 1080x1920 view gives side 720, left 180 and top 600, so the frame spans x 180 to
        // 900 and y 600 to 1320.
        int side = Math.min(width, height) * 2 / 3;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // The four bands lie above, left of, right of and below the frame, covering the rest of
        // the view without overlapping.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, top + side, paint);
        canvas.drawRect(left + side, top, width, top + side, paint);
        canvas.drawRect(0, top + side, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);
        canvas.drawRect(left, top, left + side, top + side, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                // Points are drawn at the coordinates the decoder gave, with a 6-pixel radius.
                canvas.drawCircle(point.getX(), point.getY(), 6, paint);
            }
        }
    }

    public void drawViewfinder() {
        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }
        // invalidate must be called on the UI thread, unlike postInvalidate below.
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
        // postInvalidate can be called from any thread, which the decoding thread needs.
        postInvalidate();
    }
}
