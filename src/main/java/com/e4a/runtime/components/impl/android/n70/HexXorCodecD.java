/*
 * Rebuilds text from encoded data: xorToString XORs each 16-bit value in a slice with one key
 * character, and decryptHex parses cipher character pairs into bytes through a generated alphabet
 * and XORs them with a generated digit key. keyMask XORs a fixed constant with a CodeHelper
 * checksum.
 */
package com.e4a.runtime.components.impl.android.n70;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import obfuse.NPStringFog;

public class HexXorCodecD {
    public static boolean flag;

    /**
     * Reads data[offset] through data[offset + length - 1], so the slice must fit inside the
     * array; the char cast keeps the low 16 bits, e.g. 0x41 ^ 0x20 gives 'a'.
     */
    public static String xorToString(short[] data, int offset, int length, int keyChar) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (data[offset + i] ^ keyChar);
        }
        return new String(buf);
    }

    public static String decryptHex(String hexCipher) {
        String decKey = NPStringFog.decode("");
        String decHex = "";
        for (int i = 0; i < 15; i++) {
            decKey = decKey + Integer.toHexString(i);
            decHex = decHex + (i ^ (int) (Math.random() * 10));
        }


        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(hexCipher.length() / 2);
        for (int i = 0; i < hexCipher.length(); i += 2) {
            char hiChar = hexCipher.charAt(i);
            char loChar = hexCipher.charAt(i + 1);
            int hi = decKey.indexOf(hiChar);
            int lo = decKey.indexOf(loChar);
            bos.write((hi << 4) | lo);
        }
        byte[] packed = bos.toByteArray();

        // XOR 解密key bytes%len
        int len = packed.length;
        int keyLen = decHex.length();
        for (int i = 0; i < len; i++) {
            packed[i] ^= decHex.charAt(i % keyLen);
        }
        // The bytes become text with the platform default charset.
        return new String(packed);
    }

    public static int keyMask() {
        return 0xffe55142 ^ CodeHelper.checksum(NPStringFog.decode(""));
    }
}
