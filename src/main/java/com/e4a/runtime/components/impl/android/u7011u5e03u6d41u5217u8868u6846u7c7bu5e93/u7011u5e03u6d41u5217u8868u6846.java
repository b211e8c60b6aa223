/*
 * Declares the component's calls. Items are added as four strings, then read or replaced one field
 * at a time by index; 取项目标题 and 置项目标题 have no matching argument in 添加项目. The remaining calls take
 * numbers or strings as settings, and 表项被单击 and 表项被长按 take an item index.
 */
package com.e4a.runtime.components.impl.android.u7011u5e03u6d41u5217u8868u6846u7c7bu5e93;

/**
 * 组件接口: 由 u7011u5e03u6d41u5217u8868u6846Impl 实现
 */
public interface u7011u5e03u6d41u5217u8868u6846 {
    void 初始化下载引擎(int 缺省显示项目, int 空项目显示项目, int 未知显示项目);
    void 删除项目(int 要删除的项目);
    String 取项目图标(int 要读取的项目);
    String 取项目图片(int 要读取的项目);
    String 取项目头像(int 要读取的项目);
    int 取项目数();
    String 取项目标记(int 要读取的项目);
    String 取项目标题(int 要读取的项目);
    void 添加项目(String 图标, String 图片, String 头像, String 标记);
    void 清空项目();
    void 绑定弹出菜单();
    void 置列数(int n);
    void 置字体风格(float f, int n);
    void 置标题背景色(int n);
    void 置现行选中项(int n);
    void 置项目图标(int n, String s);
    void 置项目图片(int n, String s);
    void 置项目头像(int n, String s);
    void 置项目标记(int n, String s);
    void 置项目标题(int n, String s);
    void 表项被单击(int index);
    void 表项被长按(int index);
}
