/*
 * Returns String.hashCode, so equal strings always give equal keys, and a null string throws
 * NullPointerException.
 */
package com.e4a.runtime.components.impl.android.util;

/** 字符串哈希, 供解码辅助类计算键值 */
public class CodeHelper {
    public static int hashString(String s) {
        return s.hashCode();
    }
}
