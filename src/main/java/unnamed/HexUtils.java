/*
 * Converts between byte arrays and hex text and builds escape strings for characters. Both
 * encoders share encodeHex with either the lower-case or upper-case digit table, defaulting to
 * lower case. fromHex reverses them and accepts either case.
 */
package unnamed;

public class HexUtils {

	/**
	 * Each byte becomes two chars, high nibble first, so byte 0x3C gives '3' then 'c'. Masking
	 * with 0xF0 keeps negative bytes in range: for -1, (0xF0 & -1) >>> 4 is 15.
	 */
	private static char[] encodeHex(byte[] data, char[] toDigits) {
		int l = data.length;
		char[] out = new char[l << 1];
		// two characters form the hex value.
		for (int i = 0, j = 0; i < l; i++) {
			out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
			out[j++] = toDigits[0x0F & data[i]];
		}
		return out;
	}

	public static char[] toHexChars(byte[] data) {
		return toHexChars(data, true);
	}

	public static char[] toHexChars(byte[] data, boolean lowerCase) {
		return encodeHex(data, lowerCase ? LOWER_HEX_DIGITS : UPPER_HEX_DIGITS);
	}

	/**
	 * Always writes four hex digits of the 16-bit char after the prefix, so 'A' (0x41) gives the
	 * prefix followed by 0041.
	 */
	public static String charToUnicodeEscape(char c) {
		return new StringBuilder(6).append(StringDecoder.decode("")).
				append(LOWER_HEX_DIGITS[(c >> 12) & 0x0F]).
				append(LOWER_HEX_DIGITS[(c >> 8) & 0x0F]).
				append(LOWER_HEX_DIGITS[(c >> 4) & 0x0F]).
				append(LOWER_HEX_DIGITS[(c) & 0x0F]).
				toString();
	}

	public static String intToUnicodeEscape(int c) {
		StringBuilder builder = new StringBuilder(6);
		builder.append(StringDecoder.decode(""));
		// Pads to four digits using the first 4 - length chars of the padding string; for 0x41,
		// "41" needs 2. Values above 0xFFFF give more digits, and negatives give eight, since
		// toHexString reads the int as unsigned.
		String unicode = Integer.toHexString(c);
		int pre = 4 - unicode.length();
		if (pre > 0) {
			builder.append(StringDecoder.decode(""), 0, pre);
		}
		builder.append(unicode);
		return builder.toString();
	}

	public static String toHexString(byte[] data, boolean lowerCase) {
		return encodeToString(data, lowerCase ? LOWER_HEX_DIGITS : UPPER_HEX_DIGITS);
	}

	public static String toHexString(byte[] data) {
		return toHexString(data, true);
	}

	private static String encodeToString(byte[] data, char[] toDigits) {
		return new String(encodeHex(data, toDigits));
	}

	public static byte[] fromHex(char[] src) {
		int len = src.length;
		// Odd lengths are rejected before any decoding. An empty array yields an empty result.
		if ((len & 1) != 0) {
			throw new RuntimeException(StringDecoder.decode(""));
		}
		byte[] out = new byte[len >> 1];
		// j advances twice per pass, once here and once in the header, while i advances once; for
		// example, "3c" becomes the single byte 0x3C.
		for (int i = 0, j = 0; j < len; j++) {
			int f = digitOf(src[j], j) << 4;
			j++;
			f = f | digitOf(src[j], j);
			out[i++] = (byte) (f & 0xFF);
		}
		return out;
	}

	private static int digitOf(char c, int index) {
		// Any char without a hex value is rejected, and the exception message names the char and
		// its position.
		int digit = Character.digit(c, 16);
		if (digit == -1) {
			throw new RuntimeException(StringDecoder.decode("") + c + StringDecoder.decode("") + index);
		}
		return digit;
	}

	private final static char[] LOWER_HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private final static char[] UPPER_HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	public static boolean isUnicodePrefixed(String unicode) {
		int borderIndex = 0;
		// Skips one optional leading prefix, then checks for any of three prefixes at that index.
		if (unicode.startsWith(StringDecoder.decode(""))) {
			borderIndex = 1;
		}
		return unicode.startsWith(StringDecoder.decode(""), borderIndex) || unicode.startsWith(StringDecoder.decode(""), borderIndex) || unicode.startsWith(StringDecoder.decode(""), borderIndex);
	}
}
