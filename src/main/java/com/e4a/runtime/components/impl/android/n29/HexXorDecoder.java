/*
 * Holds two static decoders that share no state. One turns a masked short slice into chars. The
 * other parses a hex string into bytes, XORs those with a freshly generated digit key, and returns
 * the bytes as a String.
 */
package com.e4a.runtime.components.impl.android.n29;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

/**
 * 字符串解码器
 */
public class HexXorDecoder {

    public static boolean enabled = false;

    /**
     * Each output char is mask ^ data[offset + i]; e.g. mask 0x10 and 0x51 give 'A' (0x41). A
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
        // Returns a fixed constant XORed with the value CodeHelper.calculate gives for a decoded
        // string.
        return 0x1ab2bc ^ CodeHelper.calculate(obfuse.NPStringFog.decode(""));
    }



    public static String decodeHex(String encoded) {
        String hexChars = obfuse.NPStringFog.decode("");
        String keyChars = "";

        // 构建十六进制表和异或密钥表
        for (int j = 0; j < 15; j++) {
            hexChars += Integer.toHexString(j);
            // j ^ random(0-9) lies in 0-15 and is appended as decimal text, so each step adds one
            // or two key characters.
            keyChars += (j ^ (int) (Math.random() * 10D));
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // The first character supplies the high nibble and the second the low one; e.g.
            // indices 15 and 2 give 0xF2.
            int charIndex = hexChars.indexOf(encoded.charAt(i)) << 4 | hexChars.indexOf(encoded.charAt(i + 1));
            outputStream.write(charIndex);
        }

        // 循环异或解密
        byte[] encryptedBytes = outputStream.toByteArray();
        int length = encryptedBytes.length;
        int keyLength = keyChars.length();
        for (int i = 0; i < length; i++) {
            // Key characters are digits, so the byte cast keeps their value; '5' (0x35) XOR 0x50
            // gives 0x65.
            byte key = (byte) keyChars.charAt(i % keyLength);
            encryptedBytes[i] ^= key;
        }
        // 转换为字符串
        return new String(encryptedBytes);
    }

}
