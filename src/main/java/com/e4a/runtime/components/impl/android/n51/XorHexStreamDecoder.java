/*
 * Decodes encoded strings in two ways with no shared state: decode reads e two characters per byte
 * and XORs the bytes with a key string that repeats by index, and decodeShorts XORs a short slice
 * with one key; getKey XORs a fixed constant with CodeHelper.hashKey.
 */
package com.e4a.runtime.components.impl.android.n51;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

public class XorHexStreamDecoder {

    public static boolean ready;

    public static String decode(String e) {
        String hexDigits = NPStringFog.decode("");
        String key = "";
        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }


        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(e.length() / 2);
        for (int i = 0; i < e.length(); i += 2) {
            // e must have even length; table positions 2 and 5 form the byte 0x25.
            byteBuffer.write(hexDigits.indexOf(e.charAt(i)) << 4 | hexDigits.indexOf(e.charAt(i + 1)));
        }
        byte[] data = byteBuffer.toByteArray();

        int length = data.length;
        int keyLength = key.length();
        for (int i = 0; i < length; i++) {
            data[i] ^= key.charAt(i % keyLength);
        }
        return new String(data);
    }

    // ================= 辅助方法 =================
    public static int getKey() {
        return 0xffe53a9b ^ CodeHelper.hashKey(NPStringFog.decode(""));
    }

    public static String decodeShorts(short[] arr, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits of each XOR survive the char cast.
            chars[i] = (char) (arr[offset + i] ^ xorKey);
        }
        return new String(chars);
    }
}
