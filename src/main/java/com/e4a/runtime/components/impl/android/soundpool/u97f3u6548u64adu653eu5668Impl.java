/*
 * Wraps an Android SoundPool as a component: 初始化播放器 must run first to create the pool, 载入音效 loads
 * a sample from a file path or an APK asset, and finished loads return through onLoadComplete as
 * an event. 播放音效 records the stream id per sample in streamIds for 停止播放 and 暂停播放, and the pool is
 * released when the main activity is destroyed.
 */
package com.e4a.runtime.components.impl.android.soundpool;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;

import java.io.IOException;

import obfuse.NPStringFog;

/**
* 音效播放器组件实现类
*/
public class u97f3u6548u64adu653eu5668Impl extends ComponentImpl implements u97f3u6548u64adu653eu5668,SoundPool.OnLoadCompleteListener,mainActivity.OnDestroyListener{
    public u97f3u6548u64adu653eu5668Impl(ComponentContainer container) {
        super(container);
        mainActivity.getContext().addOnDestroyListener(this);
    }
    /**
     * Null until 初始化播放器; playing, stopping, pausing or loading a non-empty path before then throws
     * NullPointerException.
     */
    private SoundPool soundPool;
    // 声音id -> 最近一次播放的流id, 停止/暂停按流id进行
    private final SparseIntArray streamIds = new SparseIntArray();
    @Override
    public void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // status is ignored, so failed loads fire the same event as successful ones.
        载入完毕(sampleId);
    }

    @Override
    public void 停止播放(int 播放文件id) {
        // A sample never played gives 0 from streamIds.
        soundPool.stop(streamIds.get(播放文件id));
    }

    @Override
    public void 初始化播放器(int 最大音频数量) {
        soundPool =new SoundPool(最大音频数量, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);
    }

    @Override
    public void 播放音效(int 播放文件id, int 循环几次) {
        // Loop -1 repeats forever and 0 plays once; the new stream id replaces the previous one,
        // so only the latest stream can be stopped or paused.
        streamIds.put(播放文件id, soundPool.play(播放文件id,1, 1, 1, 循环几次, 1));
    }

    @Override
    public void 暂停播放(int 播放文件id) {
        soundPool.pause(streamIds.get(播放文件id));
    }

    @Override
    public void 载入完毕(int 声音id) {
        EventDispatcher.dispatchEvent(this, NPStringFog.decode(""),new Object[]{声音id});
    }
    @Override
    public  int 载入音效(String 文件路径) {
        // Stays -1 for an empty path or when opening the asset throws IOException.
        int soundId= -1;
        if (文件路径.length()>0){
            if (文件路径.startsWith(NPStringFog.decode(""))){
                soundId=soundPool.load(文件路径,1);
            }else {
                try {
                    AssetManager am=mainActivity.getContext().getResources().getAssets();
                    AssetFileDescriptor descriptor=am.openFd(文件路径);
                    soundId=soundPool.load(descriptor,1);
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
        return soundId;
    }

}
