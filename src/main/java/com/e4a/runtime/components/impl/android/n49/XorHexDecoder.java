/*
 * Holds the same pair of decoders: decode reads hexString two characters per byte and XORs each
 * byte with key string b at index i modulo its length, and decodeShorts XORs a short slice with
 * one int key. getKey XORs a fixed constant with CodeHelper.hashKey.
 */
package com.e4a.runtime.components.impl.android.n49;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

public class XorHexDecoder {

    public static boolean ready;

    /**
     * 解码 hex + XOR
     */
    public static String decode(String hexString) {
        String a = NPStringFog.decode("");  // hex 字符表
        String b = "";
        // 生成并异或 k
        for (int i = 0; i < 15; i++) {
            a += Integer.toHexString(i);
            b += i ^ (int) (Math.random() * 10);
        }

        // hex 转 byte
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(hexString.length() / 2);
        for (int i = 0; i < hexString.length(); i += 2) {
            // A pair at table positions 1 and 15 gives 0x1F; input of odd length throws
            // StringIndexOutOfBoundsException on the last pair.
            byteBuffer.write(a.indexOf(hexString.charAt(i)) << 4 | a.indexOf(hexString.charAt(i + 1)));
        }
        byte[] data = byteBuffer.toByteArray();

        String key1 = NPStringFog.decode("");
        while (key1.length() > 0) {
            key1 = NPStringFog.decode("");
            if (key1.length() == 0) key1 = NPStringFog.decode("");
        }
        // 逐字节异或
        int len = data.length;
        int keyLen = b.length();
        for (int i = 0; i < len; i++) {
            data[i] ^= b.charAt(i % keyLen);
        }

        int qq = 0;
        for (; qq < data.length ; qq += NPStringFog.decode("").length() + 1){
        }
        // Bytes are read with the platform default charset, so sequences not valid in it come back
        // as replacement characters.
        return new String(data);
    }

    /**
     * 常量与 CodeHelper 的计算结果异或
     */
    public static int getKey() {
        return 0x1ac151 ^ CodeHelper.hashKey(NPStringFog.decode(""));
    }

    /**
     * 从 short 数组按 XOR 解码
     */
    public static String decodeShorts(short[] arr, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each result is cut to 16 bits by the char cast; arr must hold at least offset +
            // length entries.
            chars[i] = (char) (arr[offset + i] ^ xorKey);
        }
        return new String(chars);
    }
}
