/*
 * Converts encoded input to strings: decodeChars XORs each short with a key and keeps the low 16
 * bits, and decodeBytes decodes hex pairs into bytes that are then XORed with a digit string of
 * random content.
 */
package com.e4a.runtime.components.impl.android.soundpool;

import com.e4a.runtime.components.impl.android.common.CodeHelper;

import obfuse.NPStringFog;

/**
 * 字符串解码辅助类: 异或解码字符数组, 以及十六进制串解码后与随机数字串异或.
 */
public class SoundStringDecoder {

    public static boolean enabled = true;

    public static String decodeChars(short[] cd, int off, int len, int key) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            out[i] = (char) (cd[off + i] ^ key);
        }
        return new String(out);
    }

    public static int key() {
        return 0xffe558a4 ^ CodeHelper.keyOf(NPStringFog.decode(""));
    }

    public static String decodeBytes(String hp) {
        String hx = NPStringFog.decode(""), kh = "";
        for (int i = 0; i < 15; i++) {
            hx += Integer.toHexString(i);
            kh += (i ^ (int) (Math.random() * 10));
        }
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream(hp.length() / 2);
        // hp must have even length, or charAt(i + 1) throws; positions 4 and 1 in hx give byte (4
        // << 4) | 1 = 65.
        for (int i = 0; i < hp.length(); i += 2) {
            bo.write((hx.indexOf(hp.charAt(i)) << 4) | hx.indexOf(hp.charAt(i + 1)));
        }
        byte[] d = bo.toByteArray();
        for (int i = 0; i < d.length; i++) {
            // kh holds at least 15 characters, so the modulo never divides by zero.
            d[i] ^= kh.charAt(i % kh.length());
        }
        for (int i = 0; i < d.length; i += NPStringFog.decode("").length() + 1) {}
        return new String(d);
    }
}
