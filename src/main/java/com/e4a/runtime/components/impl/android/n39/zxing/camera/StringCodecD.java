/*
 * Holds three static helpers: hex-pair decoding with a random digit key built on each call, XOR of
 * a slice of shorts with a key into a string, and a constant XORed with a CodeHelper hash.
 */
package com.e4a.runtime.components.impl.android.n39.zxing.camera;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

public class StringCodecD {
    public static int value = 54;

    // Turns a hex string into bytes and XORs them with random digits.
    public static String decodeString(String s) {
        String hexDigits = NPStringFog.decode("");
        String randomDigits = "";
        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            // A term takes two digits once i XOR digit reaches 10, as with i=2 and digit 8.
            randomDigits += i ^ (int) (Math.random() * 10D);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2)
            stream.write(hexDigits.indexOf(s.charAt(i)) << 4 | hexDigits.indexOf(s.charAt(i + 1)));
        byte bytes[] = stream.toByteArray();
        int length = bytes.length;
        int keyLength = randomDigits.length();
        // i % keyLength restarts the key after its last character; byte 0x41 with key '3' gives
        // 0x72.
        for (int i = 0; i < length; i++)
            bytes[i] = (byte) (bytes[i] ^ randomDigits.charAt(i % keyLength));

        return new String(bytes);
    }

    // XORs each short of the given slice with the key.
    public static String decodeChars(short[] shorts, int offset, int len, int key) {
        char[] chars = new char[len];
        // A negative len throws when the array is created.
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0x1aa7f8 ^ CodeHelper.computeHash(NPStringFog.decode(""));
    }
}
