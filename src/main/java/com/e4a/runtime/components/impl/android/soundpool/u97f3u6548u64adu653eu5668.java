/*
 * Declares the sound player's six operations; only 载入音效 returns a value, an int, and Example calls
 * 初始化播放器 before it.
 */
package com.e4a.runtime.components.impl.android.soundpool;

/**
 * 组件接口: 由 u97f3u6548u64adu653eu5668Impl 实现
 */
public interface u97f3u6548u64adu653eu5668 {
    void 停止播放(int 播放文件id);
    void 初始化播放器(int 最大音频数量);
    void 播放音效(int 播放文件id, int 循环几次);
    void 暂停播放(int 播放文件id);
    void 载入完毕(int 声音id);
    int 载入音效(String 文件路径);
}
