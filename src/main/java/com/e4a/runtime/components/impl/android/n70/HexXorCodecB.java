/*
 * Turns encoded data back into text in two ways: xorToString XORs a slice of 16-bit values with
 * one key character, and decryptHex maps each pair of cipher characters to a byte by their
 * positions in a generated alphabet, then XORs those bytes with a generated digit key. keyMask
 * combines a fixed constant with a CodeHelper checksum. The methods share no state and need no
 * call order.
 */
package com.e4a.runtime.components.impl.android.n70;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import obfuse.NPStringFog;

public class HexXorCodecB {
    public static boolean flag;

    /** short 数组逐个与 keyChar 异或后转为字符串 */
    public static String xorToString(short[] data, int offset, int length, int keyChar) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[offset + i] ^ keyChar);
        }
        return new String(chars);
    }

    /** 解密值遮罩计算 */
    public static int keyMask() {
        return 0x1ac5f9 ^ CodeHelper.checksum(NPStringFog.decode(""));
    }

    /**
     * HEX 解密方法。算法: 15层生成 hex 字符表与随机数字 key -> hex 密文反解析为 bytes -> 逐byte XOR key ->
     * String
     */
    public static String decryptHex(String hexCipher) {
        final int layers = 15;
        String decKey = NPStringFog.decode("");
        String decData = "";
        for (int i = 0; i < layers; i++) {
            decKey = decKey + Integer.toHexString(i);
            // Each entry is i XOR a random digit 0 to 9, written in decimal, so it is one or two
            // characters; e.g. i=12 and digit 7 give "11", so the key length varies between calls.
            decData = decData + (i ^ (int) (Math.random() * 10));
        }


        // hex 密文 -> bytes
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hexCipher.length() / 2);
        for (int i = 0; i < hexCipher.length(); i += 2) {
            int hi = decKey.indexOf(hexCipher.charAt(i));
            int lo = decKey.indexOf(hexCipher.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] bytes = bos.toByteArray();

        // XOR 解密key bytes%len
        int keyLen = decData.length();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= decData.charAt(i % keyLen);
        }
        return new String(bytes);
    }
}
