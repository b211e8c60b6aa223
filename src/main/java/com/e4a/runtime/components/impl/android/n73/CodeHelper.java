/*
 * All five methods return the string's Java hashCode, so keys from any of them agree for the same
 * input; a null string throws NullPointerException.
 */
package com.e4a.runtime.components.impl.android.n73;

/** 字符串哈希, 供解码辅助类计算键值 */
public class CodeHelper {
    public static int calculate(String s) {
        return s.hashCode();
    }

    public static int hashKey(String s) {
        return s.hashCode();
    }

    public static int checksum(String s) {
        return s.hashCode();
    }

    public static int computeValue(String s) {
        return s.hashCode();
    }

    public static int computeHash(String s) {
        return s.hashCode();
    }
}
