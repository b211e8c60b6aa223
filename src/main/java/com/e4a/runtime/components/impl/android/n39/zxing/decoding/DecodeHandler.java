/*
 * Runs on the decode thread's looper and handles two message codes: 2131099649 decodes the frame
 * in obj using the width in arg1 and height in arg2, and 2131099655 quits that looper. A decode
 * that completes answers the activity's handler once: 2131099651 carrying the Result when a code
 * is found, otherwise 2131099650 with no payload.
 */
package com.e4a.runtime.components.impl.android.n39.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.e4a.runtime.components.impl.android.n39.zxing.CaptureActivity;
import com.e4a.runtime.components.impl.android.n39.zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * 解码线程的处理器: 解码一帧预览, 回答解码成功或解码失败; 收到退出时结束消息循环
 */
final class DecodeHandler extends Handler {
    private final CaptureActivity activity;
    /**
     * One reader is reused for every frame; its hints are fixed in the constructor and its state
     * is reset after each decode.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2131099649:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case 2131099655:
                // Quitting ends Looper.loop in DecodeThread.run, so the thread finishes and later
                // messages are not handled.
                Looper.myLooper().quit();
                break;
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        // HybridBinarizer turns the luminance plane into a black-and-white image for the reader.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                CameraManager.get().buildLuminanceSource(data, width, height)));
        try {
            // decodeWithState uses the hints set in the constructor instead of setting them again
            // for each frame.
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // continue
        } finally {
            // Runs whether or not a code was found, clearing what the reader kept from this frame.
            multiFormatReader.reset();
        }
        if (rawResult != null) {
            Message.obtain(activity.getHandler(), 2131099651, rawResult).sendToTarget();
        } else {
            Message.obtain(activity.getHandler(), 2131099650).sendToTarget();
        }
    }
}
