/*
 * Holds the same decoding pair as its sibling decoders: decodeShorts XORs a slice of shorts with
 * one key into chars, and decodeString reads the input as character pairs indexed in an alphabet,
 * packs each pair into a byte and XORs the bytes with a per-call digit key. getKey XORs a constant
 * with a CodeHelper hash.
 */
package com.e4a.runtime.components.impl.android.codecs;

import com.e4a.runtime.components.impl.android.util.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

/**
 * 字符串解码辅助类
 */
public class XorDecoderD {

    public static int shift = 34;

    /**
     * short[] → String 转换：逐个元素与密钥异或后还原为字符
     */
    public static String decodeShorts(short[] data, int start, int length, int kcode) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // 按索引取出 short
            short encoded = data[start + i];
            // 异或密钥还原原始字符
            int decoded = encoded ^ kcode;
            result[i] = (char) decoded;
        }
        return new String(result);
    }

    /**
     * 十六进制常量与字符串哈希异或得到的键值
     */
    public static int getKey() {
        return 0x1ABDFF ^ CodeHelper.hashString(NPStringFog.decode(""));
    }

    /**
     * hex 字符串解码后与随机密钥异或
     */
    public static String decodeString(String v) {
        // 创建解码所需的字母表与密钥
        String magic1 = NPStringFog.decode("");
        String key = "";
        for (int i = 0; i < 15; i++) {
            magic1 += Integer.toHexString(i);
            key += i ^ ((int)(Math.random() * 10));  // 异或随机噪声
        }

        // hex 字符串 → byte 数组
        ByteArrayOutputStream out = new ByteArrayOutputStream(v.length() / 2);
        // The input must have even length, since charAt(i + 1) throws on an odd final character,
        // and a null input fails at v.length().
        for (int i = 0; i < v.length(); i += 2) {
            int high = magic1.indexOf(v.charAt(i));
            int low = magic1.indexOf(v.charAt(i + 1));
            // With positions 3 and 10 this writes (3 << 4) | 10 = 0x3A; a character absent from
            // the alphabet gives -1, and write keeps only the low 8 bits.
            out.write((high << 4) | low);
        }
        byte[] bytes = out.toByteArray();

        // 循环异或解码
        int index = 0;
        int byteCount = bytes.length;
        int keyLength = key.length();
        while (index < byteCount) {
            bytes[index] ^= key.charAt(index % keyLength);
            index++;
        }

        // byte 数组 → String
        return new String(bytes);
    }
}
