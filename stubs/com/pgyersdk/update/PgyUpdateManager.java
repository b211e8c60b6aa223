package com.pgyersdk.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pgyersdk.javabean.AppBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Replacement of the distribution SDK's update check: reads the latest release's info from the
 * address that the manifest's meta-data PGYER_UPDATE_URL names, compares its version code with the
 * installed app's, and tells the listener (with none, shows its own dialog).
 */
public class PgyUpdateManager {
    public static final String UPDATE_URL = "PGYER_UPDATE_URL";

    public static void register(final Context ctx) {
        register(ctx, new UpdateManagerListener() {
            @Override
            public void onNoUpdateAvailable() {
            }

            @Override
            public void onUpdateAvailable(String result) {
                final AppBean app = getAppBeanFromString(result);
                new AlertDialog.Builder(ctx)
                        .setTitle(app.getVersionName())
                        .setMessage(app.getReleaseNote())
                        .setPositiveButton("Download", (d, w) -> startDownloadTask(ctx, app.getDownloadURL()))
                        .setNegativeButton("Later", null)
                        .show();
            }
        });
    }

    public static void register(final Context ctx, final UpdateManagerListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String info = null;
            boolean newer = false;
            try {
                PackageManager pm = ctx.getPackageManager();
                Bundle meta = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
                int installed = pm.getPackageInfo(ctx.getPackageName(), 0).versionCode;
                info = read(meta.getString(UPDATE_URL));
                newer = Integer.parseInt(UpdateManagerListener.getAppBeanFromString(info).getVersionCode()) > installed;
            } catch (Exception e) {
                newer = false;
            }
            final String result = info;
            final boolean available = newer;
            main.post(() -> {
                if (available) {
                    listener.onUpdateAvailable(result);
                } else {
                    listener.onNoUpdateAvailable();
                }
            });
        }).start();
    }

    private static String read(String address) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
