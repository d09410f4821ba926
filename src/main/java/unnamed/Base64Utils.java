/*
 * Converts between byte arrays and Base64 text. decode drops trailing whitespace and '=' and turns
 * each other character into 6 bits. It writes three bytes per four characters and returns null on
 * any byte outside its mapping. encodeToString writes four characters per three bytes with a line
 * break after every 76 characters, then pads the last group with '='.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class Base64Utils {
    private static final byte[] alphabet = new byte[]{(byte) 65, (byte) 66, (byte) 67, (byte) 68, (byte) 69, (byte) 70, (byte) 71, (byte) 72, (byte) 73, (byte) 74, (byte) 75, (byte) 76, (byte) 77, (byte) 78, (byte) 79, (byte) 80, (byte) 81, (byte) 82, (byte) 83, (byte) 84, (byte) 85, (byte) 86, (byte) 87, (byte) 88, (byte) 89, (byte) 90, (byte) 97, (byte) 98, (byte) 99, (byte) 100, (byte) 101, (byte) 102, (byte) 103, (byte) 104, (byte) 105, (byte) 106, (byte) 107, (byte) 108, (byte) 109, (byte) 110, (byte) 111, (byte) 112, (byte) 113, (byte) 114, (byte) 115, (byte) 116, (byte) 117, (byte) 118, (byte) 119, (byte) 120, (byte) 121, (byte) 122, (byte) 48, (byte) 49, (byte) 50, (byte) 51, (byte) 52, (byte) 53, (byte) 54, (byte) 55, (byte) 56, (byte) 57, (byte) 43, (byte) 47};

    private Base64Utils() {
    }

    public static byte[] decode(byte[] data, int len) {
        // Room for three bytes per four input bytes; input shorter than four bytes gives an empty
        // array at once.
        byte[] buffer = new byte[((len / 4) * 3)];
        if (buffer.length == 0) {
            return new byte[0];
        }
        int padding = 0;
        int length = len;
        // Trailing whitespace is dropped and '=' padding counted before the data is decoded
        while (true) {
            // Scans back from the end: each trailing whitespace byte is dropped and each '=' is
            // dropped and counted. The first other byte starts decoding of data[0, length).
            byte b = data[length - 1];
            if (b == 10 || b == 13 || b == 32 || b == 9) {
                length--;
            } else if (b != 61) {
                int accum = 0;
                int index = 0;
                int shift = 0;
                for (int i = 0; i < length; i++) {
                    int base64 = data[i];
                    if (base64 == 10 || base64 == 13 || base64 == 32 || base64 == 9) {
                        continue;
                    }
                    // The three ranges map to 0–25, 26–51 and 52–61, and the two single values to
                    // 62 and 63; any other byte, including one above 127, which is negative as a
                    // signed byte, rejects the whole input.
                    if (base64 >= 65 && base64 <= 90) {
                        base64 -= 65;
                    } else if (base64 >= 97 && base64 <= 122) {
                        base64 -= 71;
                    } else if (base64 >= 48 && base64 <= 57) {
                        base64 += 4;
                    } else if (base64 == 43) {
                        base64 = 62;
                    } else if (base64 == 47) {
                        base64 = 63;
                    } else {
                        return null;
                    }
                    accum = (accum << 6) | (byte) base64;
                    // Every fourth character writes three bytes: values 19, 22, 5 and 46 give
                    // accum 5071214, which splits into 77, 97 and 110; masks keep only the low 24
                    // bits.
                    if (shift % 4 == 3) {
                        buffer[index++] = (byte) ((accum & 16711680) >> 16);
                        buffer[index++] = (byte) ((65280 & accum) >> 8);
                        buffer[index++] = (byte) (accum & 255);
                    }
                    shift++;
                }
                // The characters left before the '=' are shifted up to fill 24 bits: one '='
                // leaves three characters and two bytes, two leave two characters and one byte.
                // With no '=', a trailing partial group writes nothing.
                if (padding > 0) {
                    int padAccum = accum << (padding * 6);
                    buffer[index++] = (byte) ((16711680 & padAccum) >> 16);
                    if (padding == 1) {
                        buffer[index++] = (byte) ((padAccum & 65280) >> 8);
                    }
                }
                byte[] output = new byte[index];
                System.arraycopy(buffer, 0, output, 0, index);
                return output;
            } else {
                padding++;
                length--;
            }
        }
    }

    public static byte[] decode(byte[] data) {
        return decode(data, data.length);
    }

    public static String encodeToString(byte[] data, String charset) throws UnsupportedEncodingException {
        int encodedLength = (data.length * 4) / 3;
        // Slack beyond 4/3 of the length: one slot per 76 characters plus 3; 57 bytes get 76 + 1 +
        // 3 = 80 slots and use 77.
        byte[] encoded = new byte[encodedLength + (encodedLength / 76 + 3)];
        int end = data.length - (data.length % 3);
        int io = 0;
        int lineCount = 0;
        for (int i = 0; i < end; i += 3) {
            encoded[io++] = alphabet[(data[i] & 255) >> 2];
            encoded[io++] = alphabet[((data[i] & 3) << 4) | ((data[i + 1] & 255) >> 4)];
            encoded[io++] = alphabet[((data[i + 1] & 15) << 2) | ((data[i + 2] & 255) >> 6)];
            encoded[io++] = alphabet[data[i + 2] & 63];
            // A line break follows every 76 encoded characters
            if ((io - lineCount) % 76 == 0 && io != 0) {
                // io counts the line breaks already written too, so io - lineCount is the number
                // of characters alone.
                encoded[io] = 10;
                lineCount++;
                io++;
            }
        }
        // Leftover bytes: a single byte of 77 gives alphabet indices 19 and 16 followed by two 61
        // bytes, while two leftover bytes give three characters and one 61.
        switch (data.length % 3) {
            case 1:
                encoded[io++] = alphabet[(data[end] & 255) >> 2];
                encoded[io++] = alphabet[(data[end] & 3) << 4];
                encoded[io++] = 61;
                encoded[io++] = 61;
                break;
            case 2:
                encoded[io++] = alphabet[(data[end] & 255) >> 2];
                encoded[io++] = alphabet[((data[end + 1] & 255) >> 4) | ((data[end] & 3) << 4)];
                encoded[io++] = alphabet[(data[end + 1] & 15) << 2];
                encoded[io++] = 61;
                break;
        }
        // Only the first io bytes become the string; an unknown charset name throws
        // UnsupportedEncodingException.
        return new String(encoded, 0, io, charset);
    }
}
