/*
 * Gives back strings from a short array masked by XOR, or from a hex string whose bytes are XORed
 * with a key built at call time. The methods share no state.
 */
package com.e4a.runtime.components.impl.android.n28;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

/**
 * 字符串解码器
 */
public class XorStringDecoder {

    public static boolean enabled = true;

    /**
     * Copies count masked shorts from offset into chars; e.g. mask 0x20 turns 0x41 into 'a'. An
     * empty count returns an empty string.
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

    public static String decodeHex(String encoded) {
        String hexChars = obfuse.NPStringFog.decode("");
        String keyChars = "";
        for (int j = 0; j < 15; j++) {
            hexChars += Integer.toHexString(j);
            // Appends (random 0-9) ^ j as decimal text for j 0 to 14, so the key is 15 to 30 digit
            // characters long, built anew on each call.
            keyChars += (int) (Math.random() * 10D) ^ j;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // indexOf gives -1 for a character missing from hexChars, and -1 << 4 ORed in sets the
            // high bits; write keeps only the low eight.
            outputStream.write(hexChars.indexOf(encoded.charAt(i)) << 4 | hexChars.indexOf(encoded.charAt(i + 1)));
        }
        byte[] bytes = outputStream.toByteArray();
        int m = bytes.length;
        int n = keyChars.length();
        for (int i1 = 0; i1 < m; i1++)
            bytes[i1] = (byte) (bytes[i1] ^ keyChars.charAt(i1 % n));
        // 循环体为空，不修改 bytes
        for (int i2 = 0; i2 < bytes.length; i2 += obfuse.NPStringFog.decode("").length() + 1) {
        }
        // Bytes become text through the platform default charset.
        return new String(bytes);
    }

    public static int seed() {
        return 0x1aaf64 ^ CodeHelper.calculate(obfuse.NPStringFog.decode(""));
    }
}
