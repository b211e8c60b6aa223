package com.baidu.cyberplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for a native video renderer's view (not served by any registry, not rebuilt here):
 * it decodes and shows nothing, keeps the player's state and calls its listeners as a player would.
 */
public class BVideoView extends View {
    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(int percent);
    }

    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private String path;
    private boolean playing;
    private int position;

    public BVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
    }

    public void setOnPlayingBufferCacheListener(OnPlayingBufferCacheListener l) {
    }

    public void setDecodeMode(int mode) {
    }

    public void setCustomHttpHeader(String header) {
    }

    public void showCacheInfo(boolean show) {
    }

    public void setVideoPath(String videoPath) {
        path = videoPath;
    }

    /** Starts playback; with no path the player reports an error. */
    public void start() {
        if (path == null || path.isEmpty()) {
            if (onError != null) {
                onError.onError(1, 0);
            }
            return;
        }
        playing = true;
        if (onPrepared != null) {
            onPrepared.onPrepared();
        }
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = path != null;
    }

    /** Stops playback; the player then reports completion, as the activity waits for. */
    public void stopPlayback() {
        playing = false;
        position = 0;
        if (onCompletion != null) {
            onCompletion.onCompletion();
        }
    }

    public void seekTo(int seconds) {
        position = seconds;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return position;
    }

    /** Length in seconds: nothing is decoded here, so 0. */
    public int getDuration() {
        return 0;
    }

    /** Nothing is decoded here, so there is no frame to take. */
    public Bitmap takeSnapshot() {
        return null;
    }
}
