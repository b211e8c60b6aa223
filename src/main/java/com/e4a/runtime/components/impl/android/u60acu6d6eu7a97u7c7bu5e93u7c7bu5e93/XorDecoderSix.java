package com.e4a.runtime.components.impl.android.u60acu6d6eu7a97u7c7bu5e93u7c7bu5e93;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

public class XorDecoderSix {
    public static int count = 9;

    public static String decodeString(String str) {
        String rd = NPStringFog.decode("");
        String re = "";
        for (int c = 0; c < 15; c++) {
            rd += Integer.toHexString(c);
            re += (c ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream ba = new ByteArrayOutputStream(str.length() / 2);
        int c = 0;
        // Steps c by two until it reaches the input length, the same as a for loop; an odd length
        // fails at charAt(c + 1).
        while (true) {
            if (c >= str.length()) {
                break;
            }
            int high = rd.indexOf(str.charAt(c));
            int low = rd.indexOf(str.charAt(c + 1));
            int value = high << 4 | low;
            ba.write(value);

            c = c + 2;
        }
        byte[] b = ba.toByteArray();
        int le = b.length, li = re.length();
        for (int i = 0; i < le; i++) {
            b[i] = (byte) (b[i] ^ re.charAt(i % li));
        }
        return new String(b);
    }

    public static String decodeChars(short[] data, int start, int count, int xorValue) {
        // count sizes the buffer, so a negative count throws NegativeArraySizeException before any
        // element is read.
        char[] buffer = new char[count];
        for (int i = 0; i < count; i++) {
            buffer[i] = (char) (data[start + i] ^ xorValue);
        }
        return new String(buffer);
    }

    public static int getValue() {
        return 0x1abd8b ^ CodeHelper.computeValue(NPStringFog.decode(""));
    }
}
