package unnamed;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/* Static helpers that forward each write to the matching put method of the sink. */
public final class SinkExtensionsKt {
    public static PrimitiveSink writeByte(Hasher $this$writeByte, byte from) {
        return $this$writeByte.putByte(from);
    }

    public static PrimitiveSink writeShort(Hasher $this$writeShort, short from) {
        return $this$writeShort.putShort(from);
    }

    public static PrimitiveSink writeInt(Hasher $this$writeInt, int from) {
        return $this$writeInt.putInt(from);
    }

    public static PrimitiveSink writeLong(Hasher $this$writeLong, long from) {
        return $this$writeLong.putLong(from);
    }

    public static PrimitiveSink writeFloat(Hasher $this$writeFloat, float from) {
        return $this$writeFloat.putFloat(from);
    }

    public static PrimitiveSink writeBoolean(Hasher $this$writeBoolean, boolean from) {
        return $this$writeBoolean.putBoolean(from);
    }

    public static PrimitiveSink writeChar(Hasher $this$writeChar, char from) {
        return $this$writeChar.putChar(from);
    }

    public static PrimitiveSink writeDouble(Hasher $this$writeDouble, double from) {
        return $this$writeDouble.putDouble(from);
    }

    public static PrimitiveSink writeByteArrayRange(Hasher $this$writeByteArrayRange, byte[] bArr, int offset, int byteCount) {
        return $this$writeByteArrayRange.putBytes(bArr, offset, byteCount);
    }

    public static PrimitiveSink writeByteArray(Hasher $this$writeByteArray, byte[] bArr) {
        return $this$writeByteArray.putBytes(bArr);
    }

    public static PrimitiveSink writeByteBuffer(Hasher $this$writeByteBuffer, ByteBuffer source) {
        return $this$writeByteBuffer.putBytes(source);
    }

    public static PrimitiveSink writeUtf8(Hasher $this$writeUtf8, CharSequence from) {
        return $this$writeUtf8.putUnencodedChars(from);
    }

    public static PrimitiveSink writeString(Hasher $this$writeString, CharSequence string, Charset charset) {
        return $this$writeString.putString(string, charset);
    }
}
