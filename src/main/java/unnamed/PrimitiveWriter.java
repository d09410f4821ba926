/*
 * Declares a sink for booleans, bytes, byte arrays and ranges, characters, numbers, character
 * sequences, charset-encoded strings and byte buffers, and leaves the encoding to implementations.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Sink for primitive values. Every method returns this writer so that calls can be chained.
 */
@Beta
@CanIgnoreReturnValue
public interface PrimitiveWriter {

  PrimitiveWriter writeBoolean(boolean v);

  PrimitiveWriter writeByte(byte v);

  PrimitiveWriter writeBytes(byte[] b);

  /**
   * The range is given as a start index and a length, not an end index.
   */
  PrimitiveWriter writeByteRange(byte[] b, int start, int len);

  PrimitiveWriter writeChar(char v);

  PrimitiveWriter writeCharSequence(CharSequence v);

  PrimitiveWriter writeShort(short v);

  PrimitiveWriter writeInt(int v);

  PrimitiveWriter writeLong(long v);

  PrimitiveWriter writeFloat(float v);

  PrimitiveWriter writeDouble(double v);

  /**
   * The charset is passed with each call, so one writer can mix encodings.
   */
  PrimitiveWriter writeString(CharSequence v, Charset charset);

  PrimitiveWriter writeByteBuffer(ByteBuffer byteBuffer);
}
