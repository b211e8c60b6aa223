/*
 * Turns encoded data back into strings with no shared state: decodeShorts XORs a slice of a short
 * array with one key, and decode reads two characters per byte and XORs the bytes with a repeating
 * key string. getKey mixes a fixed constant with CodeHelper.hashKey.
 */
package com.e4a.runtime.components.impl.android.n47;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

/**
 *  工具类
 */
public class StringCodec {

    public static boolean initialized;

    public static String decodeShorts(short[] data, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Entries from offset to offset + length - 1 must exist; the char cast keeps the low
            // 16 bits, so 0x61 ^ 0x03 yields 'b'.
            chars[i] = (char) (data[offset + i] ^ xorKey);
        }
        return new String(chars);
    }
    // 常量与 CodeHelper 的计算结果异或
    public static int getKey() {
        return 0x1ac242 ^ CodeHelper.hashKey(NPStringFog.decode(""));
    }

    public static String decode(String s) {
        String a = NPStringFog.decode("");
        String b = "";
        // 生成并异或 k
        for (int i = 0; i < 15; i++) {
            a += Integer.toHexString(i);          // String +=
            b += i ^ (int) (Math.random() * 10 ); // String +=, 位异或
        }

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            // Needs an even input length, or charAt(i + 1) throws; table positions 3 and 10 give
            // the byte 0x3A.
            byteBuffer.write(a.indexOf(s.charAt(i)) << 4 | a.indexOf(s.charAt(i + 1)));
        }

        byte[] decodedBytes = byteBuffer.toByteArray();

        int dealStringSize = decodedBytes.length;
        int keyLength = b.length();

        for (int i = 0; i < dealStringSize; i++) {
            decodedBytes[i] ^= b.charAt(i % keyLength);
        }
        int qq = 0;
        for (; qq < decodedBytes.length ; qq += NPStringFog.decode("").length() + 1){
        }

        return new String(decodedBytes);
    }
}
