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

    /** The bytes as hex digits, each byte's pair followed by the separator but the last; lower-case digits when asked. */
    public static String encodeToString(byte[] data, String separator, boolean lowerCase) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                out.append(separator);
            }
            out.append(HexUtils.toHexString(new byte[]{data[i]}, lowerCase));
        }
        return out.toString();
    }

    public static String encodeBytes(byte[] data, boolean lowerCase) {
        return HexUtils.toHexString(data, lowerCase);
    }
}
