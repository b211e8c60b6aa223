package com.e4a.runtime.components.impl.android.u5c0fu6bdbu722cu866bu6807u7b7eu7279u6548u7c7bu5e93;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

import obfuse.NPStringFog;

public class XorDecoderFour {
    public static int shift = -91;

    public static String decodeString(String str) {
        String rd = NPStringFog.decode("");
        String re = "";
        for (int c = 0; c < 15; c++) {
            rd += Integer.toHexString(c);
            re += (c ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream ba = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            int high = rd.indexOf(str.charAt(i));
            int low = rd.indexOf(str.charAt(i + 1));
            // Places the first character's table position in the upper four bits, e.g. positions 4
            // and 10 give 0x4A, and write keeps only the low eight bits.
            int value = high << 4 | low;
            ba.write(value);
        }
        byte[] b = ba.toByteArray();
        int le = b.length, li = re.length();
        for (int i = 0; i < le; i++) {
            b[i] = (byte) (b[i] ^ re.charAt(i % li));
        }
        return new String(b);
    }

    public static String decodeChars(short[] chars, int offset, int count, int key) {
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            result[i] = (char) (chars[offset + i] ^ key);
        }
        return new String(result);
    }

    public static int getCode() {
        return 0xffe558ee ^ CodeHelper.computeValue(NPStringFog.decode(""));
    }
}
