package com.e4a.runtime.components.impl.android.n64;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import obfuse.NPStringFog;

/**
 * HEX XOR 解码工具类。
 */
public class HexXorCodec {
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
        return 0xffe55840 ^ CodeHelper.checksum(NPStringFog.decode(""));
    }

    /**
     * HEX 解密方法。
     *
     * <p>
     * 算法：15层生成 hex 字符表与随机数字 key → hex 密文反解析为 bytes →
     * 逐byte XOR key% len → 输出 String。
     * </p>
     *
     * @param hexCipher
     *            hex加密字符串
     * @return 解密后的文本
     */
    public static String decryptHex(String hexCipher) {
        final int layers = 15;
        String decKey = NPStringFog.decode("");
        String decData = "";
        for (int i = 0; i < layers; i++) {
            decKey = decKey + Integer.toHexString(i); // hex 字符表
            decData = decData + (i ^ (int) (Math.random() * 10)); // 每次调用都不同
        }
        // hex cipher decode -> bytes
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hexCipher.length() / 2);
        for (int i = 0; i < hexCipher.length(); i += 2) {
            int hi = decKey.indexOf(hexCipher.charAt(i));
            int lo = decKey.indexOf(hexCipher.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] dec = bos.toByteArray();
        // XOR with key bytes (byte-level, not char-level)
        int len = dec.length;
        int keyLen = decData.length();
        for (int i = 0; i < len; i++) {
            dec[i] ^= decData.charAt(i % keyLen);
        }
        return new String(dec);
    }
}
