package com.e4a.runtime.components.impl.android.Oku767eu5ea6u89c6u9891u7c7bu5e93;

/**
 * 分段菜单: 播放界面只把它作为字段类型, 没有调用它的成员
 */
class caidan {
}
