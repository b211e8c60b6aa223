package com.pgyersdk.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement of the distribution SDK's update listener: what an update check reports, how its
 * release info is read, and the download, handed to Android's DownloadManager.
 */
public abstract class UpdateManagerListener {
    public abstract void onNoUpdateAvailable();

    public abstract void onUpdateAvailable(String result);

    /** The release info (JSON with downloadURL, versionCode, versionName, releaseNote) as an AppBean. */
    public static AppBean getAppBeanFromString(String result) {
        try {
            JSONObject json = new JSONObject(result);
            return new AppBean(json.optString("downloadURL"), json.optString("versionCode"),
                    json.optString("versionName"), json.optString("releaseNote"));
        } catch (JSONException e) {
            return new AppBean("", "", "", "");
        }
    }

    public static long startDownloadTask(Context ctx, String url) {
        DownloadManager manager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return manager.enqueue(request);
    }
}
