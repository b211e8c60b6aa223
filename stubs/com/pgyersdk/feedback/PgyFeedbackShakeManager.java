package com.pgyersdk.feedback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Replacement of the distribution SDK's shake detector: an accelerometer listener that opens the
 * feedback (dialog, or activity) when the acceleration departs from gravity by more than the
 * threshold, in hundredths of m/s².
 */
public class PgyFeedbackShakeManager {
    private static int threshold = 950;
    private static SensorManager sensorManager;
    private static SensorEventListener listener;

    public static void setShakingThreshold(int value) {
        threshold = value;
    }

    public static void register(Context ctx) {
        register(ctx, true);
    }

    public static void register(final Context ctx, final boolean dialog) {
        unregister();
        sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float x = event.values[0], y = event.values[1], z = event.values[2];
                double strength = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH) * 100;
                if (strength > threshold) {
                    if (dialog) {
                        PgyFeedback.getInstance().showDialog(ctx);
                    } else {
                        PgyFeedback.getInstance().showActivity(ctx);
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    public static void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
            sensorManager = null;
        }
    }
}
