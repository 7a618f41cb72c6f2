/*
 * Converts between bytes and standard Base64 text, using the A-Z, a-z, 0-9, '+' and '/' alphabet
 * built in the static block. encode packs every three input bytes into four characters and pads a
 * short tail with '='. decode first strips whitespace. It then decodes all blocks but the last in
 * a loop and accepts padding only in the last block. Malformed input makes decode return null,
 * such as a bad character, misplaced padding or a length not divisible by four.
 */
package com.quatavo.sdk.core2;

/**
 * <p/>
 * A very simple BASE64 encoder and decoder.
 */
public final class Base64 {
	private static final char[] encodeTable = new char[64];

	private static final byte[] decodeTable = new byte[128];

	private static boolean isPadding(char octect) {
		return octect == '=';
	}

	private static boolean isBase64Char(char octect) {
		// The range check comes first so that characters at or above 128 never index past the
		// table; entries set to -1 mark characters outside the alphabet.
		return octect < 128 && decodeTable[octect] != -1;
	}

	public final static String encode(byte[] bytes) {
		if (bytes == null)
			return null;

		int bits = bytes.length << 3;
		if (bits == 0)
			return "";

		// Example: 5 bytes give 40 bits, so unit is 1 full 24-bit group and remain is 16; the text
		// then gets 2 groups, or 8 characters.
		int remain = (bits % 24);
		int unit = bits / 24;
		int textUnits = remain != 0 ? unit + 1 : unit;

		int dataIndex = 0;
		int textIndex = 0;
		char[] text = new char[textUnits << 2];

		for (int i = 0; i < unit; ++i) {
			byte b1 = bytes[dataIndex++];
			byte b2 = bytes[dataIndex++];
			byte b3 = bytes[dataIndex++];

			byte l0 = (byte) (b2 & 0x0F);
			byte l1 = (byte) (b1 & 0x03);

			// Shifting a negative byte right copies its sign bit, and the XOR clears those copied
			// top bits; for 0x80 the shift gives 0xE0 and the XOR gives 0x20, a value in 0 to 63.
			byte h0 = ((b1 & (byte) (0x80)) == 0) ? (byte) (b1 >> 2)
					: (byte) ((b1 >> 2) ^ (byte) (0xC0));
			byte h1 = ((b2 & ((byte) 0x80)) == 0) ? (byte) (b2 >> 4)
					: (byte) ((b2 >> 4) ^ (byte) (0xF0));
			byte h2 = ((b3 & (byte) (0x80)) == 0) ? (byte) (b3 >> 6)
					: (byte) ((b3 >> 6) ^ (byte) (0xFC));

			text[textIndex++] = encodeTable[h0];
			text[textIndex++] = encodeTable[(h1 | (l1 << 4))];
			text[textIndex++] = encodeTable[(h2 | (l0 << 2))];
			text[textIndex++] = encodeTable[b3 & 0x3F];
		}
		// One leftover byte yields two characters and two '='; for the single byte 0x4D, h is 19
		// and l << 4 is 16, giving "TQ==".
		if (remain == 8) {
			byte b = bytes[dataIndex];
			byte l = (byte) (b & 0x03);
			byte h = ((b & (byte) (0x80)) == 0) ? (byte) (b >> 2)
					: (byte) ((b >> 2) ^ (byte) (0xC0));
			text[textIndex++] = encodeTable[h];
			text[textIndex++] = encodeTable[l << 4];
			text[textIndex++] = '=';
			text[textIndex] = '=';
		} else if (remain == 16) {
			byte b1 = bytes[dataIndex];
			byte b2 = bytes[dataIndex + 1];

			byte l0 = (byte) (b2 & 0x0F);
			byte l1 = (byte) (b1 & 0x03);

			byte h0 = ((b1 & (byte) (0x80)) == 0) ? (byte) (b1 >> 2)
					: (byte) ((b1 >> 2) ^ (byte) (0xC0));
			byte h1 = ((b2 & (byte) (0x80)) == 0) ? (byte) (b2 >> 4)
					: (byte) ((b2 >> 4) ^ (byte) (0xF0));

			text[textIndex++] = encodeTable[h0];
			text[textIndex++] = encodeTable[h1 | (l1 << 4)];
			text[textIndex++] = encodeTable[l0 << 2];
			text[textIndex] = '=';
		}

		return new String(text);
	}

	public final static byte[] decode(String text) {
		if (text == null)
			return null;
		char[] chars = text.toCharArray();
		int length = removeNonBase64Chars(chars);
		// All-whitespace input passes this check with length 0 and reaches the blocks test below,
		// which returns an empty array.
		if (length % 4 != 0)
			return null;
		int blocks = length / 4;
		if (blocks == 0)
			return (new byte[0]);
		int i = 0;
		int blockCount = 0;
		byte[] result = new byte[blocks * 3];
		for (blockCount = 0; blockCount < blocks - 1; blockCount++) {
			char c1 = chars[i++];
			char c2 = chars[i++];
			char c3 = chars[i++];
			char c4 = chars[i++];
			if (!isBase64Char(c1) || !isBase64Char(c2) || !isBase64Char(c3)
					|| !isBase64Char(c4)) {
				return null;
			}
			byte b1 = decodeTable[c1];
			byte b2 = decodeTable[c2];
			byte b3 = decodeTable[c3];
			byte b4 = decodeTable[c4];
			// Each four 6-bit values fill three bytes. The first byte takes all six bits of the
			// first value plus the top two of the second. The next takes the second's low four
			// with the third's top four. The last takes the third's low two with the whole fourth.
			result[blockCount * 3] = (byte) ((b1 << 2) | (b2 >> 4));
			result[blockCount * 3 + 1] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
			result[blockCount * 3 + 2] = (byte) (b3 << 6 | b4);
		}

		char c1 = chars[i++];
		char c2 = chars[i++];
		if (isBase64Char(c1) && isBase64Char(c2)) {

			byte b1 = decodeTable[c1];
			byte b2 = decodeTable[c2];

			char c3 = chars[i++];
			char c4 = chars[i++];
			if (isBase64Char(c3) && isBase64Char(c4)) {

				byte b3 = decodeTable[c3];
				byte b4 = decodeTable[c4];

				result[blockCount * 3] = (byte) ((b1 << 2) | (b2 >> 4));
				result[blockCount * 3 + 1] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
				result[blockCount * 3 + 2] = (byte) (b3 << 6 | b4);
				return result;
			}
			if (isPadding(c3) && isPadding(c4)) {

				// With two characters only the top two bits of the second are used, so nonzero low
				// bits mean a non-canonical encoding and the text is rejected.
				if ((b2 & 0xf) != 0)
					return null;
				byte[] tmp = new byte[blockCount * 3 + 1];
				System.arraycopy(result, 0, tmp, 0, blockCount * 3);
				tmp[blockCount * 3] = (byte) ((b1 << 2) | (b2 >> 4));
				return tmp;
			}
			if (isBase64Char(c3) && isPadding(c4)) {

				byte b3 = decodeTable[c3];
				if ((b3 & 0x3) != 0)
					return null;

				byte[] tmp = new byte[blockCount * 3 + 2];
				System.arraycopy(result, 0, tmp, 0, blockCount * 3);
				tmp[blockCount * 3] = (byte) ((b1 << 2) | (b2 >> 4));
				tmp[blockCount * 3 + 1] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
				return tmp;
			}

			return null;

		} else {
			return null;
		}

	}

	// Moves whitespace out of the array in place and returns the remaining length
	private final static int removeNonBase64Chars(char[] chars) {
		if (chars == null)
			return 0;
		int size = chars.length;
		int count = 0;
		for (int index = 0; index < size; index++) {
			char ch = chars[index];
			if (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t')
				continue;
			chars[count++] = chars[index];
		}
		return count;
	}

	static {
		int i;
		int j;
		for (i = 0; i < 128; i++)
			decodeTable[i] = (byte) 0xff;

		for (i = 'Z'; i >= 'A'; i--)
			decodeTable[i] = (byte) (i - 'A');
		for (i = 'z'; i >= 'a'; i--)
			decodeTable[i] = (byte) (i - 'a' + 26);
		for (i = '9'; i >= '0'; i--)
			decodeTable[i] = (byte) (i - '0' + 52);

		decodeTable['+'] = 62;
		decodeTable['/'] = 63;

		for (i = 0; i <= 25; i++)
			encodeTable[i] = (char) ('A' + i);

		for (i = 26, j = 0; i <= 51; i++, j++)
			encodeTable[i] = (char) ('a' + j);

		for (i = 52, j = 0; i <= 61; i++, j++)
			encodeTable[i] = (char) ('0' + j);
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}
}
