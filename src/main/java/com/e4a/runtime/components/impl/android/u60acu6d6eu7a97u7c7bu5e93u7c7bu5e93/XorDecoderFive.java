package com.e4a.runtime.components.impl.android.u60acu6d6eu7a97u7c7bu5e93u7c7bu5e93;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

public class XorDecoderFive {
    public static boolean active = true;

    public static String decodeString(String input) {
        int index = 0;
        String hexTable = NPStringFog.decode("");
        String keyStream = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            keyStream += (i ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        // An empty input skips the loop and yields an empty string; an odd length throws at
        // charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            int high = hexTable.indexOf(input.charAt(i));
            int low = hexTable.indexOf(input.charAt(i + 1));
            stream.write((high << 4) | low);
        }

        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int keyLen = keyStream.length();

        for (int i = 0; i < length; i++) {
            bytes[i] ^= keyStream.charAt(i % keyLen);
        }
        for (; index < bytes.length; index += NPStringFog.decode("").length() + 1) {
        }

        return new String(bytes);
    }

    public static String decodeChars(short[] data, int start, int count, int xorValue) {
        char[] buffer = new char[count];
        for (int i = 0; i < count; i++) {
            // A negative short is sign-extended before the XOR and the cast keeps its low 16 bits;
            // start + count beyond data.length throws.
            buffer[i] = (char) (data[start + i] ^ xorValue);
        }
        return new String(buffer);
    }

    public static int getOffset() {
        return 0x1ac99d ^ CodeHelper.computeValue(NPStringFog.decode(""));
    }
}
