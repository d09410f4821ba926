/*
 * Incremental Base64 coding over caller-supplied arrays. The caller builds an encoder or a decoder
 * with OR-ed flag bits and an output array sized by maxOutputSize. Each process call is fed the
 * next piece, and output[0, op) must be read before the next call overwrites it. The last call
 * passes finish. Only the encoder reads the padding, wrap and CRLF bits.
 */
package unnamed;

/**
 * Streaming Base64 coders: each call to {@link Base64Buffer#process} takes the next piece of input and
 * writes what it can into {@link Base64Buffer#output}, keeping partial groups for the next call.
 * Flags: 1 no padding, 2 no line wrap, 4 CRLF line ends, 8 URL-safe alphabet.
 */
public final class Base64Codec {
    /**
     * Bits combine with OR; for example 2 | 8 = 10 codes with the URL-safe alphabet and no line
     * breaks.
     */
    private static final int NO_PADDING = 1;
    private static final int NO_WRAP = 2;
    private static final int CRLF = 4;
    private static final int URL_SAFE = 8;
    /** Groups of four characters on one line (76 characters). */
    private static final int LINE_GROUPS = 19;

    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte[] URL_SAFE_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes();

    private Base64Codec() {
    }

    public abstract static class Base64Buffer {
        /**
         * Supplied by the caller and reused, since each process call writes from index 0.
         */
        public byte[] output;
        public int op;

        /** Codes {@code len} bytes of {@code input} from {@code offset}; {@code finish} ends the stream. False on bad input. */
        public abstract boolean process(byte[] input, int offset, int len, boolean finish);

        /** The most output {@code len} more input bytes can give. */
        public abstract int maxOutputSize(int len);
    }

    public static class Base64Encoder extends Base64Buffer {
        private final byte[] alphabet;
        private final boolean padding;
        private final boolean wrap;
        private final boolean crlf;
        /**
         * Holds up to two input bytes left over from one call, which the next call uses first.
         */
        private final byte[] tail = new byte[2];
        private int tailLen;
        private int groupsOnLine;

        public Base64Encoder(int flags, byte[] output) {
            this.output = output;
            alphabet = (flags & URL_SAFE) == 0 ? ALPHABET : URL_SAFE_ALPHABET;
            padding = (flags & NO_PADDING) == 0;
            wrap = (flags & NO_WRAP) == 0;
            crlf = (flags & CRLF) != 0;
        }

        @Override
        public int maxOutputSize(int len) {
            // Allows 1.6 output bytes per input byte plus 10; for 30 bytes with an empty tail, 48
            // + 10 = 58, room for 40 characters and line ends.
            return (len + tailLen) * 8 / 5 + 10;
        }

        @Override
        public boolean process(byte[] input, int offset, int len, boolean finish) {
            op = 0;
            int end = offset + len;
            int p = offset;
            while (tailLen + (end - p) >= 3) {
                // Tail bytes fill the group first: with one byte in the tail, b0 is that byte and
                // b1, b2 come from input, and the loop test ensures the input has them.
                int b0 = tailLen > 0 ? tail[0] : input[p++];
                int b1 = tailLen > 1 ? tail[1] : input[p++];
                int b2 = input[p++];
                tailLen = 0;
                int v = ((b0 & 0xff) << 16) | ((b1 & 0xff) << 8) | (b2 & 0xff);
                putGroup(v, 4);
            }
            while (p < end) {
                tail[tailLen++] = input[p++];
            }
            if (finish) {
                if (tailLen > 0) {
                    // Last partial group: one byte gives two characters and two '=', two bytes
                    // give three characters and one '='; without padding the '=' are left out.
                    int v = (tail[0] & 0xff) << 16;
                    if (tailLen == 2) {
                        v |= (tail[1] & 0xff) << 8;
                    }
                    putGroup(v, tailLen + 1);
                    tailLen = 0;
                }
                // Ends the last line, so wrapped output that is not empty finishes with a line
                // break.
                if (wrap && groupsOnLine > 0) {
                    newLine();
                }
            }
            return true;
        }

        private void putGroup(int v, int chars) {
            for (int i = 0; i < 4; i++) {
                if (i < chars) {
                    // Character i takes six bits of v starting at shift 18 - 6i, so the shifts are
                    // 18, 12, 6 and 0.
                    output[op++] = alphabet[(v >> (18 - 6 * i)) & 0x3f];
                } else if (padding) {
                    output[op++] = '=';
                }
            }
            if (wrap && ++groupsOnLine == LINE_GROUPS) {
                newLine();
            }
        }

        private void newLine() {
            if (crlf) {
                output[op++] = '\r';
            }
            output[op++] = '\n';
            groupsOnLine = 0;
        }
    }

    public static class Base64Decoder extends Base64Buffer {
        private final boolean urlSafe;
        /** Characters of the current group read so far; 4 after padding began, 5 after it ended. */
        private int state;
        /**
         * Bits of the current group, six per character; cleared after each group, so it holds at
         * most 24 bits.
         */
        private int value;

        public Base64Decoder(int flags, byte[] output) {
            this.output = output;
            urlSafe = (flags & URL_SAFE) != 0;
        }

        @Override
        public int maxOutputSize(int len) {
            return len * 3 / 4 + 10;
        }

        private int decode(int c) {
            if (c >= 'A' && c <= 'Z') return c - 'A';
            if (c >= 'a' && c <= 'z') return c - 'a' + 26;
            if (c >= '0' && c <= '9') return c - '0' + 52;
            if (c == (urlSafe ? '-' : '+')) return 62;
            if (c == (urlSafe ? '_' : '/')) return 63;
            return -1;
        }

        @Override
        public boolean process(byte[] input, int offset, int len, boolean finish) {
            op = 0;
            for (int p = offset; p < offset + len; p++) {
                int c = input[p] & 0xff;
                // Whitespace is skipped anywhere, even between characters of one group.
                if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
                    continue;
                }
                if (c == '=') {
                    if (state == 2 || state == 3) {
                        // flushPartial reads state, so it must run before state moves to 4 or 5.
                        flushPartial();
                        state = state == 2 ? 4 : 5;
                    } else if (state == 4) {
                        state = 5;
                    } else {
                        return false;
                    }
                    continue;
                }
                int d = decode(c);
                // A character outside the alphabet, or any data character after padding, fails the
                // whole call.
                if (d < 0 || state >= 4) {
                    return false;
                }
                value = (value << 6) | d;
                if (++state == 4) {
                    output[op++] = (byte) (value >> 16);
                    output[op++] = (byte) (value >> 8);
                    output[op++] = (byte) value;
                    state = 0;
                    value = 0;
                }
            }
            // A partial group stays in state and value for the next call.
            if (!finish) {
                return true;
            }
            // One character alone cannot form a byte, and state 4 means only one of two expected
            // '=' arrived.
            if (state == 1 || state == 4) {
                return false;
            }
            // Input that ends without padding is still accepted: a two- or three-character group
            // is flushed here.
            if (state == 2 || state == 3) {
                flushPartial();
            }
            state = 0;
            value = 0;
            return true;
        }

        /** Writes the bytes of a group of two or three characters. */
        private void flushPartial() {
            // Two characters hold 12 bits and the top 8 form the byte: for values 16 and 16, value
            // is 1040 and 1040 >> 4 = 65. Three characters hold 18 bits, giving two bytes and
            // dropping the low 2.
            if (state == 2) {
                output[op++] = (byte) (value >> 4);
            } else {
                output[op++] = (byte) (value >> 10);
                output[op++] = (byte) (value >> 2);
            }
            value = 0;
        }
    }
}
