package com.pgyersdk.javabean;

/**
 * Replacement of the distribution SDK's release info: download address, version code and name, note.
 */
public class AppBean {
    private final String downloadURL;
    private final String versionCode;
    private final String versionName;
    private final String releaseNote;

    public AppBean(String downloadURL, String versionCode, String versionName, String releaseNote) {
        this.downloadURL = downloadURL;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.releaseNote = releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }
}
