package com.e4a.runtime.components.impl.android.feedbackupdate;

/**
 * 组件接口: 由 u84b2u516cu82f1u66f4u65b0Impl 实现
 */
public interface u84b2u516cu82f1u66f4u65b0 {
    void 初始化();
    void 打开反馈(int bStyle, boolean a2);
    void 摇一摇方式打开反馈(boolean a1, int a2, int a3, boolean a4);
    void 是否有更新(boolean a1, String a2, String a3, String a4, String a5);
    void 检查更新1();
    void 检查更新2();
    void 设置反馈对话框样式(String styleString, String styleString2);
    void 设置反馈窗口样式(String a1, String a2, String a3);
}
