/*
 * Drives the app's CaptureActivity under Robolectric's camera shadow. The test finds the preview
 * SurfaceView, starts the camera through surfaceCreated, fixes the preview at 240x240 and feeds
 * preview frames by hand. A blank frame must leave the activity running. A frame holding a QR code
 * must finish it with RESULT_OK and the decoded text under CaptureActivity.RESULT.
 */
package com.e4a.runtime.components.impl.android.n39.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.e4a.runtime.HostTestCase.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.e4a.runtime.components.impl.android.n39.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    private static final int SIZE = 240;

    @Test
    public void decodesAPreviewFrameAndReturnsItsText() throws Exception {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        ViewGroup content = capture.findViewById(android.R.id.content);
        // The surface is the first child of the first child of the content view, so a change to
        // the activity's view nesting breaks this lookup.
        SurfaceView surface = (SurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        capture.surfaceCreated(shadowOf(surface).getFakeSurfaceHolder());

        // The Camera sits in CameraManager's private field named camera and is read by reflection
        // from the instance CameraManager.get() returns.
        Field f = CameraManager.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(CameraManager.get());
        Camera.Parameters parameters = camera.getParameters();
        // The preview size is set to SIZE x SIZE so that it matches the frame buffers built below.
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);
        ShadowCamera shadow = shadowOf(camera);
        assertTrue(shadow.isPreviewing());

        // a blank frame fails to decode: the next frame is asked for
        shadow.invokePreviewCallback(new byte[SIZE * SIZE * 3 / 2]);
        // idleUntil must run the full five seconds and return false, meaning the activity is still
        // not finishing after the failed decode.
        assertFalse(idleUntil(capture::isFinishing));

        BitMatrix qr = new QRCodeWriter().encode("hello scan", BarcodeFormat.QR_CODE, SIZE, SIZE);
        // SIZE * SIZE * 3 / 2 is one YUV 4:2:0 frame: a full luminance plane followed by half as
        // many chroma bytes, here 240 * 240 * 3 / 2 = 86400.
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Only the luminance plane is written, with dark modules as 0 and light as 255.
                // ZXing decodes from luminance, so leaving chroma at zero does not matter.
                frame[y * SIZE + x] = qr.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadow.invokePreviewCallback(frame);
        assertTrue(idleUntil(capture::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("hello scan", shadowOf(capture).getResultIntent().getStringExtra(CaptureActivity.RESULT));
    }
}
