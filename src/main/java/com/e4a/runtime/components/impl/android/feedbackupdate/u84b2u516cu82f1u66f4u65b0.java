/*
 * Declares the eight operations of the feedback and update component, all returning void; Example
 * calls 初始化 first, then 打开反馈 and 检查更新2.
 */
package com.e4a.runtime.components.impl.android.feedbackupdate;

/**
 * 组件接口: 由 u84b2u516cu82f1u66f4u65b0Impl 实现
 */
public interface u84b2u516cu82f1u66f4u65b0 {
    void 初始化();
    void 打开反馈(int 打开方式, boolean 沉浸模式);
    void 摇一摇方式打开反馈(boolean 是否开启该功能, int 灵敏度, int 弹出方式, boolean 是否打开沉浸模式);
    void 是否有更新(boolean 是否有新版本更新, String 下载链接, String 版本号, String 版本名称, String 更新信息);
    void 检查更新1();
    void 检查更新2();
    void 设置反馈对话框样式(String 标题背景色, String 标题文字颜色);
    void 设置反馈窗口样式(String 标题背景色, String 标题按钮点击颜色, String 滑动条背景色);
}
