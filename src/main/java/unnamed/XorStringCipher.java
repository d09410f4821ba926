/*
 * Obscures strings by XORing their UTF-8 bytes with a repeating key and encoding the result
 * through ByteCodec with Base64.NO_WRAP; getString reverses getText when given the same key.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class XorStringCipher implements KeyValueStore2 {

	/**
	 * Works in place on src and returns the same array; key characters cycle, so key ab over three
	 * bytes uses a, b, a, and only each char's low eight bits reach the byte.
	 */
	private static byte[] xorBytes(byte[] src, String key) {
		int srcLength = src.length;
		int keyLength = key.length();
		int i = 0;
		int j = 0;
		while (i < srcLength) {
			if (j >= keyLength) {
				j = 0;
			}
			char keyChar = key.charAt(j);
			src[i] ^= keyChar;  //将键值的值动态按位异或

			i++;
			j++;

		}
		return src;
	}

	// 先解码再按位异或还原字符串
	@Override
	public String getString(String str, String key) {
		String result;
		try {
			byte[] data = ByteCodec.decode(str, Base64.NO_WRAP);
			data = xorBytes(data, key);
			result = new String(data, CHARSET_NAME);
		} catch (UnsupportedEncodingException e) {
			byte[] data = ByteCodec.decode(str, Base64.NO_WRAP);
			data = xorBytes(data, key);
			result = new String(data);
		}
		return result;
	}

	/**
	 * 判断字符串编码后的长度是否达到 65535
	 * @param str
	 * @param key
	 * @return
	 */
	@Override
	public boolean getBoolean(String str, String key) {
		// Estimates the encoded length as four thirds of the char count: 49152 chars give 65536
		// and true, while 49151 give 65534 and false.
		if (str != null && ((str.length() * 4) / 3) >= 65535) {
			return true;
		} else {
			return false;
		}
	}

	// 先按位异或再编码
	@Override
	public String getText(String str, String key) {
		String result = null;
		try {
			byte[] data = str.getBytes(CHARSET_NAME);
			data = xorBytes(data, key);
			data = ByteCodec.encode(data, Base64.NO_WRAP);
			result = new String(data);
		} catch (UnsupportedEncodingException e) {
			byte[] data = str.getBytes();
			data = xorBytes(data, key);
			data = ByteCodec.encode(data, Base64.NO_WRAP);
			result = new String(data);
		}
		return result;
	}

	private static final String CHARSET_NAME = "UTF-8";
}
