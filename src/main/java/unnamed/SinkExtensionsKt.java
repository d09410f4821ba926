package unnamed;

import com.google.common.hash.Hasher;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/* Static helpers that forward each write to the matching put method of the sink. */
public final class SinkExtensionsKt {
    public static PrimitiveWriter writeByte(Hasher $this$writeByte, byte from) {
        return $this$writeByte.putByte(from);
    }

    public static PrimitiveWriter writeShort(Hasher $this$writeShort, short from) {
        return $this$writeShort.putShort(from);
    }

    public static PrimitiveWriter writeInt(Hasher $this$writeInt, int from) {
        return $this$writeInt.putInt(from);
    }

    public static PrimitiveWriter writeLong(Hasher $this$writeLong, long from) {
        return $this$writeLong.putLong(from);
    }

    public static PrimitiveWriter writeFloat(Hasher $this$writeFloat, float from) {
        return $this$writeFloat.putFloat(from);
    }

    public static PrimitiveWriter writeBoolean(Hasher $this$writeBoolean, boolean from) {
        return $this$writeBoolean.putBoolean(from);
    }

    public static PrimitiveWriter writeChar(Hasher $this$writeChar, char from) {
        return $this$writeChar.putChar(from);
    }

    public static PrimitiveWriter writeDouble(Hasher $this$writeDouble, double from) {
        return $this$writeDouble.putDouble(from);
    }

    public static PrimitiveWriter writeByteArrayRange(Hasher $this$writeByteArrayRange, byte[] bArr, int offset, int byteCount) {
        return $this$writeByteArrayRange.putBytes(bArr, offset, byteCount);
    }

    public static PrimitiveWriter writeByteArray(Hasher $this$writeByteArray, byte[] bArr) {
        return $this$writeByteArray.putBytes(bArr);
    }

    public static PrimitiveWriter writeByteBuffer(Hasher $this$writeByteBuffer, ByteBuffer source) {
        return $this$writeByteBuffer.putBytes(source);
    }

    public static PrimitiveWriter writeUtf8(Hasher $this$writeUtf8, CharSequence from) {
        return $this$writeUtf8.putUnencodedChars(from);
    }

    public static PrimitiveWriter writeString(Hasher $this$writeString, CharSequence string, Charset charset) {
        return $this$writeString.putString(string, charset);
    }
}
