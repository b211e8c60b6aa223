/*
 * Decodes data by XOR in two ways: xorToString works over a slice of 16-bit values with one key,
 * and decryptHex works over bytes rebuilt from pairs of cipher characters. keyMask mixes a
 * constant with a CodeHelper checksum.
 */
package com.e4a.runtime.components.impl.android.n70;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import obfuse.NPStringFog;

public class HexXorCodecC {
    public static int offset = -15;

    public static String xorToString(short[] data, int off, int length, int keyChar) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (data[off + i] ^ keyChar);
        }
        return new String(chars);
    }

    public static int keyMask() {
        return 0xffe55020 ^ CodeHelper.checksum(NPStringFog.decode(""));
    }

    public static String decryptHex(String hexCipher) {
        String decKey = NPStringFog.decode("");
        String decHex = "";
        for (int i = 0; i < 15; i++) {
            decKey = decKey + Integer.toHexString(i);
            decHex = decHex + (i ^ (int) (Math.random() * 10));
        }

        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(
                hexCipher.length() / 2);
        // Reads two characters per step, so an odd-length cipher throws on charAt(i + 1), and an
        // empty one yields an empty string; each character's position in decKey is one nibble,
        // e.g. positions 10 and 3 give byte 0xA3.
        for (int i = 0; i < hexCipher.length(); i += 2) {
            int hi = decKey.indexOf(hexCipher.charAt(i));
            int lo = decKey.indexOf(hexCipher.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] dec = bos.toByteArray();

        // XOR 解密key bytes%len
        int len = dec.length;
        int keyLen = decHex.length();
        for (int i = 0; i < len; i++) {
            // The compound XOR narrows the result back to a byte, and the modulo wraps the key
            // index so a short key repeats over long data.
            dec[i] ^= decHex.charAt(i % keyLen);
        }
        return new String(dec);
    }
}
