/*
 * Keeps one process-wide camera wrapper, created by init and fetched by get. Calls follow the
 * order openDriver, startPreview, requests, stopPreview, closeDriver: both request methods do
 * nothing unless the camera is open and previewing. A frame or autofocus request stores its
 * handler and message code and arms a camera callback; when it fires, the callback sends one
 * message and clears the handler, so each request yields at most one message and the next frame
 * needs a new request.
 */
package com.e4a.runtime.components.impl.android.n39.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * 相机管理: 打开与关闭相机, 开始与停止预览, 把一帧预览或一次自动对焦的结果交给处理器
 */
public final class CameraManager {
    /**
     * Delay before the autofocus result is delivered, so a caller that requests again on receipt
     * refocuses about every 1.5 seconds.
     */
    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;
    private static CameraManager cameraManager;

    private Camera camera;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    /**
     * Sends the frame bytes as obj with the preview width in arg1 and height in arg2, the layout
     * DecodeHandler reads.
     */
    private final Camera.PreviewCallback previewCallback = (data, cam) -> {
        Camera.Size size = cam.getParameters().getPreviewSize();
        if (previewHandler != null) {
            previewHandler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
            // Clearing the handler makes any later frame do nothing until the next
            // requestPreviewFrame.
            previewHandler = null;
        }
    };

    /**
     * The success flag travels as the message obj, and delivery is delayed by
     * AUTOFOCUS_INTERVAL_MS.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = (success, cam) -> {
        if (autoFocusHandler != null) {
            autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success),
                    AUTOFOCUS_INTERVAL_MS);
            autoFocusHandler = null;
        }
    };

    /**
     * Creates the instance only once; later calls keep the existing one and its open camera.
     */
    public static void init() {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        // Returns null until init has been called.
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera; that case
            // becomes an IOException for the caller.
            if (camera == null) {
                throw new IOException();
            }
            // The preview surface is set only when the camera is first opened; a later call with
            // another holder keeps the first one.
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Removing the one-shot callback and clearing both handlers means callbacks that still
            // arrive after preview ends send nothing.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /** 下一帧预览以 (message, 宽, 高, 数据) 交给 handler */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** 自动对焦完成后稍候以 message 通知 handler */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = message;
            camera.autoFocus(autoFocusCallback);
        }
    }

    /** 一帧预览 (YUV) 的亮度平面 */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // The crop is the whole frame from 0,0 and the image is not mirrored; the first
        // width*height bytes are read as the luminance plane, e.g. 307200 bytes for 640x480.
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
