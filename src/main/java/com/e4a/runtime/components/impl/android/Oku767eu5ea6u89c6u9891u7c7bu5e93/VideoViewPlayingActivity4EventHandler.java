/*
 * Runs EVENT_PLAY for VideoViewPlayingActivity4 on its background looper. It stops the player,
 * blocks on SYNC_Playing until a callback marks it idle, then applies the header, path and saved
 * position and starts, marking the status as preparing.
 */
package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import obfuse.NPStringFog;

class VideoViewPlayingActivity4EventHandler extends Handler {
    final VideoViewPlayingActivity4 host;

    public VideoViewPlayingActivity4EventHandler(VideoViewPlayingActivity4 activity, Looper looper) {
        super(looper);
        host = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case VideoViewPlayingActivity4.EVENT_PLAY:
                if (host.mPlayerStatus != VideoViewPlayingActivity4.PLAYER_STATUS.PLAYER_IDLE) {
                    host.mVV.stopPlayback();
                }
                // 等待播放器回到空闲状态
                synchronized (host.SYNC_Playing) {
                    // Waits in a loop so a wake-up before the status actually becomes idle simply
                    // waits again.
                    while (host.mPlayerStatus != VideoViewPlayingActivity4.PLAYER_STATUS.PLAYER_IDLE) {
                        try {
                            host.SYNC_Playing.wait();
                            Log.v(NPStringFog.decode(""), "wait player status to idle");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }


                // add ua,cookkie
                if ((host.strUA != null) && (host.strUA.length() > 0)) {
                    host.mVV.setCustomHttpHeader(host.strUA);
                }

                // Set the play path
                host.mVV.setVideoPath(host.mVideoSource);

                // Seeks before start, then clears the position so later restarts begin at 0 unless
                // it is set again.
                if (host.mLastPos > 0) {
                    host.mVV.seekTo(host.mLastPos);
                    host.mLastPos = 0;
                }
                host.mVV.showCacheInfo(false);

                // Shows the buffering spinner, which onPrepared hides.
                host.jinduquanHandler.sendEmptyMessageDelayed(1, 0);

                // start playing

                host.mVV.start();
                // Set after start, so onPrepared later moves the status to prepared.
                host.mPlayerStatus = VideoViewPlayingActivity4.PLAYER_STATUS.PLAYER_PREPARING;
                break;

            default:
                break;
        }
    }
}
