/*
 * Offers two string decoders that keep no state between calls. decodeShorts XORs a short slice
 * with a mask. decodeHex turns hex pairs into bytes, XORs them with a random digit key and wraps
 * them in a String.
 */
package com.e4a.runtime.components.impl.android.n31;

import com.e4a.runtime.components.impl.android.n73.CodeHelper;

import java.io.ByteArrayOutputStream;

/**
 * 字符串解码器
 */
public class HexKeyDecoder {

    public static int key = -68;

    /**
     * Builds a char array of length count from data[offset..offset+count) XOR mask; e.g. mask 0x22
     * turns 0x43 into 'a'.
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
        // Result is a fixed constant XORed with CodeHelper.calculate of a decoded string.
        return 0x1ac5db ^ CodeHelper.calculate(obfuse.NPStringFog.decode(""));
    }


   public static String decodeHex(String encoded) {
		String hexChars = obfuse.NPStringFog.decode("");
		String keyChars = "";
		// mm is reused as the counter of the key loop, the hex loop and the final loop, and each
		// loop resets it to 0.
		int mm = 0;
		for (mm = 0; mm < 15; mm++) {
			hexChars += Integer.toHexString(mm);
			keyChars += (mm ^ (int) (Math.random() * 10));
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(
				encoded.length() / 2);
		for (mm = 0; mm < encoded.length(); mm += 2) {
			// Parentheses make the shift happen before the OR; hex indices 6 and 1 give 0x61.
			int charIndex = (hexChars.indexOf(encoded.charAt(mm)) << 4)
					| hexChars.indexOf(encoded.charAt(mm + 1));
			outputStream.write(charIndex);
		}
		byte[] tmpArr = outputStream.toByteArray();

		int length = tmpArr.length;
		int keyLength = keyChars.length();
		for (int i = 0; i < length; i++) {
			// Key chars are ASCII digits, so the byte cast keeps them whole; '9' (0x39) XOR 0x58
			// gives 0x61.
			byte key = (byte) keyChars.charAt(i % keyLength);
			tmpArr[i] ^= key;
		}
		// 循环体为空，不修改 tmpArr
		for (mm = 0; mm < tmpArr.length; mm += obfuse.NPStringFog.decode("").length() + 1) {
		}
		return new String(tmpArr);

	}

}
