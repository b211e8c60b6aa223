/*
 * Turns encoded data back into text in two ways. decodeShorts XORs each short of an array slice
 * with a mask to get one char. decodeHex reads hex digit pairs as bytes, XORs them with a key
 * string it builds, and makes a String from the result.
 */
package com.e4a.runtime.components.impl.android.n28;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

/**
 * 字符串解码器
 */
public class HexStringDecoder {

    public static int key = -59;

    /**
     * Reads count shorts starting at offset and XORs each with mask, keeping 16 bits as a char;
     * e.g. mask 0x41 and short 0x20 give 'a' (0x61). A count of zero gives an empty string, and a
     * slice past the array end throws ArrayIndexOutOfBoundsException.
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
        return 0x1aa7b6 ^ CodeHelper.calculate(obfuse.NPStringFog.decode(""));
    }

    public static String decodeHex(String encoded) {
        String hexChars = obfuse.NPStringFog.decode("");
        String keyChars = "";
        for (int j = 0; j < 15; j++) {
            hexChars += Integer.toHexString(j);
            // The cast binds before ^, so each step appends the decimal text of a random 0-9 XORed
            // with j, which is one or two digits; e.g. 3 ^ 12 = 15 appends "15".
            keyChars += (int) (Math.random() * 10D) ^ j;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);
        // Two characters make one byte: (index of first << 4) | index of second, so indices 3 and
        // 10 give 0x3A. An odd-length input throws StringIndexOutOfBoundsException on charAt(i +
        // 1).
        for (int i = 0; i < encoded.length(); i += 2) {
            outputStream.write(hexChars.indexOf(encoded.charAt(i)) << 4 | hexChars.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = outputStream.toByteArray();
        // 只在 filler 为空时退出
        String filler = obfuse.NPStringFog.decode("");
        while (filler.length() > 0) {
            filler = obfuse.NPStringFog.decode("");
            if (filler.length() == 0) {
                filler = obfuse.NPStringFog.decode("");
            }
        }
        int n1 = bytes.length;
        int keyLength = keyChars.length();

        for (int i1 = 0; i1 < n1; ++i1) {
            // The key repeats by index modulo its length; e.g. byte 0x41 with key char '7' (0x37)
            // becomes 0x76.
            bytes[i1] = (byte) (bytes[i1] ^ keyChars.charAt(i1 % keyLength));
        }
        // 循环体为空，不修改 bytes
        for (int i2 = 0; i2 < bytes.length; i2 += obfuse.NPStringFog.decode("").length() + 1) {
        }

        return new String(bytes);
    }
}
