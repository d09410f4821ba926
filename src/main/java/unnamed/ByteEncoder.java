package unnamed;

/** Encodes the infoc packet's numbers, high byte first. */
public final class ByteEncoder {
    public static byte[] encodeByte(byte b) {
        return new byte[]{b};
    }

    public static byte[] encodeShort(short s) {
        return new byte[]{(byte) (s >> 8), (byte) s};
    }

    public static byte[] encodeInt(int i) {
        return new byte[]{(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i};
    }

    public static byte[] encodeLong(long l) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (l >> (56 - 8 * i));
        }
        return b;
    }
}
