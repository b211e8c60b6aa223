/*
 * Declares the table component's operations: cells are addressed by an int Index and carry text,
 * font size, font colour and background colour. Same-named pairs act as getter with no argument
 * and setter with one, such as 列数() and 列数(int); the rest insert, append, delete and clear cells.
 */
package com.e4a.runtime.components.impl.android.n31;

/**
 * 组件接口: 由 TableComponentImpl 实现
 */
public interface TableComponent {
    int 取单元格字体大小(int Index);
    int 取单元格字体颜色(int Index);
    int 取单元格数();
    String 取单元格文本(int Index);
    int 取单元格背景颜色(int Index);
    int 对齐方式();
    void 对齐方式(int Value);
    void 插入单元格(int Index, String cellText, int textSize, int textColor, int backgroundColor);
    void 添加单元格(String cellText, int textSize, int textColor, int backgroundColor);
    void 清空表格();
    void 监听触摸手势();
    void 绑定弹出菜单();
    void 缩略内容(boolean newsuolve);
    boolean 缩略内容();
    void 置单元格字体大小(int Index, int Size);
    void 置单元格字体颜色(int Index, int Color);
    void 置单元格文本(int Index, String nText);
    void 置单元格背景颜色(int Index, int Color);
    void 置现行选中项(int Item);
    void 触摸手势(int Direction);
    void 列数(int lieshu);
    int 列数();
    void 删除单元格(int xiabiao);
    void 单元格被单击(int Index);
    void 单元格被长按(int Index);
}
