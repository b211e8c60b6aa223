/*
 * Robolectric tests of u84b2u516cu82f1u66f4u65b0Impl on the HostTestCase host. An update check
 * against a local HTTP server must raise exactly one event carrying the served release's fields.
 * Feedback must open as a dialog, as FeedbackActivity, or from an accelerometer reading that
 * passes the shake check.
 */
package com.e4a.runtime.components.impl.android.feedbackupdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.e4a.runtime.HostTestCase;
import com.pgyersdk.activity.FeedbackActivity;
import com.pgyersdk.update.PgyUpdateManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class FeedbackUpdateTest extends HostTestCase {

    /**
     * Starts a loopback server on a free port (port 0) that answers /latest.json with the given
     * JSON. It then writes that URL into the app's meta-data under the update-URL key by editing
     * the package info Robolectric keeps. Each call starts a new server and overwrites the URL.
     */
    private void serve(String json) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/latest.json", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the string length, so JSON with
            // non-ASCII text is sent whole.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString(PgyUpdateManager.UPDATE_URL,
                        "http://127.0.0.1:" + server.getAddress().getPort() + "/latest.json");
    }

    @Test
    public void updateCheckRaisesTheServedRelease() throws Exception {
        serve("{\"downloadURL\":\"http://127.0.0.1/app.apk\",\"versionCode\":\"1\",\"versionName\":\"1.0\","
                + "\"releaseNote\":\"same\"}");
        new u84b2u516cu82f1u66f4u65b0Impl(activity).检查更新2();
        // With versionCode "1" the check must report no update: the event is false followed by
        // four empty strings. With versionCode "7" it is true, then the URL, "7", "2.0" and the
        // note in that order, and a dialog must be showing.
        assertTrue(idleUntil(() -> events.size() == 1));
        assertArrayEquals(new Object[]{false, "", "", "", ""}, events.get(0));

        // This second serve replaces the meta-data URL, so the next check reads the new server's
        // versionCode 7.
        serve("{\"downloadURL\":\"http://127.0.0.1/app.apk\",\"versionCode\":\"7\",\"versionName\":\"2.0\","
                + "\"releaseNote\":\"newer\"}");
        new u84b2u516cu82f1u66f4u65b0Impl(activity).检查更新2();
        assertTrue(idleUntil(() -> events.size() == 2));
        assertArrayEquals(new Object[]{true, "http://127.0.0.1/app.apk", "7", "2.0", "newer"}, events.get(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackOpensAsDialogOrActivityAndOnShake() throws Exception {
        u84b2u516cu82f1u66f4u65b0Impl feedback = new u84b2u516cu82f1u66f4u65b0Impl(activity);
        // Arguments (1, false) must show a dialog; (2, true) must start FeedbackActivity instead.
        feedback.打开反馈(1, false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        feedback.打开反馈(2, true);
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        feedback.摇一摇方式打开反馈(true, 950, 2, false);
        // Shake opening is turned on with an accelerometer already registered. The host is then
        // driven through pause and onResume before any sensor event is sent.
        host.pause().resume();
        // A reading of only standard gravity on z must start nothing. A reading that adds 30 on x
        // must start FeedbackActivity.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{30, 0, 9.8f}).build());
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
