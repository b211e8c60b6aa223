/*
 * Returns a string's Java hashCode as its key; a null string throws NullPointerException.
 */
package com.e4a.runtime.components.impl.android.common;

/** 字符串哈希, 供解码辅助类计算键值 */
public class CodeHelper {
    public static int keyOf(String s) {
        return s.hashCode();
    }
}
