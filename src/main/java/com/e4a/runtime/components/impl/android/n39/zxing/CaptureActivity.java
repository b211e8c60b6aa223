/*
 * Hosts the scan screen: a camera preview SurfaceView with a ViewfinderView overlay. The camera
 * opens only once a surface exists: onResume opens it at once if the surface is still there,
 * otherwise registers for surfaceCreated, and onPause stops the handler and closes the camera, so
 * opening and closing pair up across resume and pause. Once the camera is open a
 * CaptureActivityHandler is created and kept until onPause; handleDecode sends the decoded text,
 * packed in an Intent under RESULT, to that handler.
 */
package com.e4a.runtime.components.impl.android.n39.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.e4a.runtime.components.impl.android.n39.zxing.camera.CameraManager;
import com.e4a.runtime.components.impl.android.n39.zxing.decoding.CaptureActivityHandler;
import com.e4a.runtime.components.impl.android.n39.zxing.view.ViewfinderView;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * 扫码界面: 显示相机预览与取景框, 解码成功后把文本放入结果 Intent 返回给调用者
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    /** 结果 Intent 中解码文本的键 */
    public static final String RESULT = "result";

    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; it decides whether onResume can open
     * the camera straight away or must wait for the surface.
     */
    private boolean hasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The CameraManager instance must exist before onResume and onPause call
        // CameraManager.get(); init keeps an existing instance.
        CameraManager.init();
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        viewfinderView = new ViewfinderView(this, null);
        root.addView(surfaceView);
        // Added after the preview so the viewfinder draws on top of it.
        root.addView(viewfinderView);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // The handler is stopped before the camera is closed, and cleared so the next
            // initCamera builds a fresh one.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            // If opening fails the method returns without creating a handler, so no decoding
            // happens until the next resume.
            CameraManager.get().openDriver(holder);
        } catch (IOException | RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, null, null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard makes a repeated surfaceCreated open the camera only once.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /** 解码成功: 经由处理器的返回扫描结果消息把文本交给调用者 */
    public void handleDecode(Result result, Bitmap barcode) {
        Intent data = new Intent().putExtra(RESULT, result.getText());
        Message.obtain(handler, 2131099657, data).sendToTarget();
    }
}
