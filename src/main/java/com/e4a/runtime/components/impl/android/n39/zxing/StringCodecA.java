/*
 * Decodes hex-pair strings through a random XOR key built on each call, XORs a slice of shorts
 * with a caller key into text, and derives an int key from a hash; the methods share no state.
 */
package com.e4a.runtime.components.impl.android.n39.zxing;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

public class StringCodecA {
    public static boolean flag;

    // Turns a hex string into bytes and XORs them with random digits.
    public static String decodeString(String s) {
        String hexDigits = NPStringFog.decode("");
        String randomDigits = "";
        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            // Each term, i XOR a digit from 0 to 9, adds one or two decimal characters, so the key
            // holds 15 to 28 characters.
            randomDigits += i ^ (int) (Math.random() * 10D);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() / 2);
        // An odd-length s makes charAt(j + 1) throw.
        for (int j = 0; j < s.length(); j += 2)
            stream.write(hexDigits.indexOf(s.charAt(j)) << 4 | hexDigits.indexOf(s.charAt(j + 1)));

        byte bytes[] = stream.toByteArray();
        String filler = NPStringFog.decode("");
        while (filler.length() > 0)
            if ((filler = NPStringFog.decode("")).length() == 0)
                filler = NPStringFog.decode("");

        int length = bytes.length;
        int keyLength = randomDigits.length();
        // The key characters are '0' to '9', so byte 0x41 XORed with '3' (0x33) becomes 0x72.
        for (int i = 0; i < length; i++)
            bytes[i] = (byte) (bytes[i] ^ randomDigits.charAt(i % keyLength));

        for (int pos = 0; pos < bytes.length; pos += NPStringFog.decode("").length() + 1) ;
        return new String(bytes);
    }

    // XORs each short of the given slice with the key.
    public static String decodeChars(short[] shorts, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The char cast keeps the low 16 bits: 0x41 ^ 0x20 gives 'a'.
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        // XORing the result with the same constant gives the hash back.
        return 0x1ab212 ^ CodeHelper.computeHash(NPStringFog.decode(""));
    }
}
