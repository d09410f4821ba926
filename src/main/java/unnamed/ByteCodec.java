package unnamed;

import android.util.Base64;

/** Base64 text to bytes and back, with Android's Base64 flags. */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }

    public static byte[] encode(byte[] data, int flags) {
        return Base64.encode(data, flags);
    }
}
