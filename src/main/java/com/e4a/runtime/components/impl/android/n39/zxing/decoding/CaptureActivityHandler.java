/*
 * Runs a capture loop on the thread that created this Handler. The constructor starts a
 * DecodeThread and the camera preview, then requests a preview frame sent to the decode thread's
 * handler and autofocus callbacks sent back here. Messages that come back either pass a Result and
 * an optional Bitmap to the activity, request the next frame, open a URI or return a result
 * Intent. quitSynchronously stops the preview, tells the decode thread to quit, waits for it and
 * drops pending replies.
 */
package com.e4a.runtime.components.impl.android.n39.zxing.decoding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.e4a.runtime.components.impl.android.n39.zxing.CaptureActivity;
import com.e4a.runtime.components.impl.android.n39.zxing.camera.CameraManager;
import com.e4a.runtime.components.impl.android.n39.zxing.view.ViewfinderResultPointCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

import obfuse.NPStringFog;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureActivityHandler extends Handler {
    private static final String TAG = CaptureActivityHandler.class
            .getSimpleName();

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    /**
     * State gates the work: autofocus repeats only in PREVIEW, restartPreviewAndDecode acts only
     * from SUCCESS, and DONE stops both.
     */
    private State state;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    public CaptureActivityHandler(CaptureActivity activity,
                                  Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
                new ViewfinderResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        // Set to SUCCESS so that the restartPreviewAndDecode call below passes its guard.
        state = State.SUCCESS;

        // Start ourselves capturing previews and decoding.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2131099656:
                Log.d(TAG, NPStringFog.decode(""));
                restartPreviewAndDecode();
                break;
            case 2131099651:
                Log.d(TAG, NPStringFog.decode(""));
                // Goes back to SUCCESS so that a later restart message can request frames again.
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                // A message without data passes a null bitmap to handleDecode.
                Bitmap barcode = bundle == null ? null
                        : (Bitmap) bundle
                        .getParcelable(NPStringFog.decode(""));
                activity.handleDecode((Result) message.obj, barcode);
                break;
            case 2131099654:
                Log.d(TAG, NPStringFog.decode(""));
                String url = (String) message.obj;
                // Starts an activity for the URI parsed from the string in message.obj.
                Intent intent = new Intent(NPStringFog.decode(""), Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                activity.startActivity(intent);

                break;
            case 2131099648:
                // Outside PREVIEW the autofocus callback is dropped, which ends the loop.
                if (state == State.PREVIEW) {
                    // Continue trying to use autofocus
                    CameraManager.get()
                            .requestAutoFocus(this, 2131099648);
                }
                break;
            case 2131099650:
                // Entering PREVIEW before the new frame request lets the autofocus callbacks keep
                // looping.
                state = State.PREVIEW;

                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(),
                        2131099649);
                break;
            case 2131099657:
                Log.d(TAG, NPStringFog.decode(""));
                // Returns the Intent in message.obj to the caller with RESULT_OK and closes the
                // activity.
                activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                activity.finish();
                break;
        }
    }

    public void quitSynchronously() {
        // DONE stops the autofocus loop and turns restart requests into no-ops.
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(),
                2131099655);
        quit.sendToTarget();
        try {
            // Blocks until the decode thread ends, so no frame work outlives this call.
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(2131099651);
        removeMessages(2131099650);
    }

    /**
     * Runs only from SUCCESS, so repeated calls while in PREVIEW never stack up frame or autofocus
     * requests.
     */
    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(),
                    2131099649);
            CameraManager.get().requestAutoFocus(this, 2131099648);
            activity.drawViewfinder();
        }
    }

}
