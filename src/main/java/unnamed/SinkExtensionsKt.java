/*
 * Adapters that write primitives, arrays, buffers and character sequences into a hash computation,
 * each returning the sink given back by the underlying put call so that writes can be chained.
 */
package unnamed;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/* Static helpers that forward each write to the matching put method of the sink. */
public final class SinkExtensionsKt {
    public static PrimitiveSink writeByte(Hasher hasher, byte from) {
        return hasher.putByte(from);
    }

    public static PrimitiveSink writeShort(Hasher hasher, short from) {
        return hasher.putShort(from);
    }

    public static PrimitiveSink writeInt(Hasher hasher, int from) {
        return hasher.putInt(from);
    }

    public static PrimitiveSink writeLong(Hasher hasher, long from) {
        return hasher.putLong(from);
    }

    public static PrimitiveSink writeFloat(Hasher hasher, float from) {
        return hasher.putFloat(from);
    }

    public static PrimitiveSink writeBoolean(Hasher hasher, boolean from) {
        return hasher.putBoolean(from);
    }

    public static PrimitiveSink writeChar(Hasher hasher, char from) {
        return hasher.putChar(from);
    }

    public static PrimitiveSink writeDouble(Hasher hasher, double from) {
        return hasher.putDouble(from);
    }

    /**
     * Writes byteCount bytes starting at offset; the range must lie within the array.
     */
    public static PrimitiveSink writeByteArrayRange(Hasher hasher, byte[] bytes, int offset, int byteCount) {
        return hasher.putBytes(bytes, offset, byteCount);
    }

    public static PrimitiveSink writeByteArray(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    /**
     * Consumes the buffer's remaining bytes, advancing its position to its limit.
     */
    public static PrimitiveSink writeByteBuffer(Hasher hasher, ByteBuffer source) {
        return hasher.putBytes(source);
    }

    public static PrimitiveSink writeUtf8(Hasher hasher, CharSequence from) {
        return hasher.putUnencodedChars(from);
    }

    /**
     * Encodes the characters with the given charset before hashing, so the same text under
     * different charsets can hash differently.
     */
    public static PrimitiveSink writeString(Hasher hasher, CharSequence string, Charset charset) {
        return hasher.putString(string, charset);
    }
}
