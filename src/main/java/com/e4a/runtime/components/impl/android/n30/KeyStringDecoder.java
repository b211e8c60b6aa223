/*
 * Recovers strings either by XORing a masked short slice into chars or by parsing hex pairs into
 * bytes and XORing them with a digit key made during the call. No fields are touched by these
 * methods.
 */
package com.e4a.runtime.components.impl.android.n30;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

/**
 * 字符串解码器
 */
public class KeyStringDecoder {

    public static boolean enabled = true;

    /**
     * Char i is mask ^ data[offset + i]; mask 0x61 and short 0 give 'a'. An offset plus count
     * beyond the array throws ArrayIndexOutOfBoundsException.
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
            // Random digit XOR j appended as decimal text gives a key of 15 to 30 characters that
            // is rebuilt per call.
            keyChars += (int) (Math.random() * 10D) ^ j;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Byte value = (hex index of char i << 4) | hex index of char i + 1; indices 1 and 11
            // give 0x1B.
            outputStream.write(hexChars.indexOf(encoded.charAt(i)) << 4 | hexChars.indexOf(encoded.charAt(i + 1)));
        }
        byte[] tmpArr = outputStream.toByteArray();
        int n = tmpArr.length;
        int keyLength = keyChars.length();
        for (int i = 0; i < n; i++) {
            // The key index wraps by modulo; with a 20-char key, byte 23 uses key char 3.
            tmpArr[i] ^= keyChars.charAt(i % keyLength);
        }
        // 循环体为空，不修改 tmpArr
        for (int o = 0; o < tmpArr.length; o += obfuse.NPStringFog.decode("").length() + 1) {
        }
        return new String(tmpArr);
    }

    public static int seed() {
        return 0x1aa75c ^ CodeHelper.calculate(obfuse.NPStringFog.decode(""));
    }

}
