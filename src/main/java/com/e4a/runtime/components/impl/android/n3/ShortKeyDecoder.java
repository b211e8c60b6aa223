/*
 * Decodes strings from two sources. One is a short array XORed with a caller mask. The other is
 * hex text, turned into bytes that are XORed with a key string of random digits built inside the
 * call.
 */
package com.e4a.runtime.components.impl.android.n3;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

/**
 * 字符串解码器
 */
public class ShortKeyDecoder {

    public static int key = 0x22;

    /**
     * Loops until i reaches count, XORing mask into each short; e.g. mask 0x30 on 0x51 gives 'a'
     * (0x61). count 0 returns "".
     */
    public static String decodeShorts(short[] data, int offset, int count, int mask) {
        int i = 0;
        char[] chars = new char[count];
        while (true) {
            if (i >= count)
                return new String(chars);
            chars[i] = (char) (mask ^ data[offset + i]);
            i++;
        }
    }

    public static int seed() {
        return 0xffe53740 ^ CodeHelper.calculate(obfuse.NPStringFog.decode(""));
    }



    public static String decodeHex(String encoded) {
        String hexChars = obfuse.NPStringFog.decode("");
        String keyChars = "";
        for (int j = 0; j < 15; j++) {
            hexChars += Integer.toHexString(j);
            // Each round appends the decimal text of (random 0-9) ^ j; e.g. j = 9 and random 6 add
            // "15".
            keyChars += (int) (Math.random() * 10D) ^ j;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Reads characters two at a time, so input length must be even or charAt(i + 1)
            // throws.
            outputStream.write(hexChars.indexOf(encoded.charAt(i)) << 4 | hexChars.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = outputStream.toByteArray();
        int length = bytes.length;
        int keyLength = keyChars.length();
        for (int i = 0; i < length; i++) {
            // Compound ^= narrows back to byte implicitly; e.g. 0x7A ^ '1' (0x31) stores 0x4B.
            bytes[i] ^= keyChars.charAt(i % keyLength);
        }
        // 循环体为空，不修改 bytes
        for (int n = 0; n < bytes.length; n += obfuse.NPStringFog.decode("").length() + 1) {
        }
        return new String(bytes);
    }

}
