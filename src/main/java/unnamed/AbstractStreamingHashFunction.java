/*
 * Implements the typed hashing entry points by turning every input into bytes, so subclasses only
 * supply the ranged hashBytes over an array. Ints, longs and text are encoded and sent to the
 * byte-array hashBytes overload. ByteBuffers and newHasher() use a BufferedHasher instead. It
 * appends every write to a stream and, on hash(), hands that stream's backing array and count to
 * the enclosing function without copying.
 */
package unnamed;

import com.google.common.hash.Hasher;

import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.Immutable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

@Immutable
public abstract class AbstractStreamingHashFunction extends HashFunctionBase {
  @Override
  public HashCode hashBytes(ByteBuffer input) {
    // The hasher is presized to exactly the buffer's remaining bytes, and reading them moves the
    // buffer's position to its limit.
    return newHasher(input.remaining()).putBufferContents(input).hash();
  }

  @Override
  public HashCode hashInt(int input) {
    // Ints are laid out little-endian, so 1 hashes as the bytes 01 00 00 00.
    return hashBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(input).array());
  }

  @Override
  public HashCode hashLong(long input) {
    return hashBytes(
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(input).array());
  }

  @Override
  public HashCode hashString(CharSequence input, Charset charset) {
    return hashBytes(input.toString().getBytes(charset));
  }

  @Override
  public HashCode hashUnencodedChars(CharSequence input) {
    int len = input.length();
    // Each char takes two little-endian bytes with no charset encoding, so "A" becomes 41 00.
    ByteBuffer b = ByteBuffer.allocate(len * 2).order(ByteOrder.LITTLE_ENDIAN);
    for (int i = 0; i < len; i++) {
      b.putChar(input.charAt(i));
    }
    return hashBytes(b.array());
  }

  @Override
  public abstract HashCode hashBytes(byte[] input, int off, int len);

  @Override
  public Hasher newHasher() {
    return newHasher(32);
  }

  @Override
  public Hasher newHasher(int expectedInputSize) {
    Preconditions.checkArgument(expectedInputSize >= 0);
    return new BufferedHasher(expectedInputSize);
  }

  public static final class BufferExposingByteArrayOutputStream
      extends ByteArrayOutputStream {
    public BufferExposingByteArrayOutputStream(int expectedInput) {
      super(expectedInput);
    }

    public int getCount() {
      return count;
    }

    public byte[] getBuffer() {
      // Only the first getCount() bytes of this array hold data.
      return buf;
    }

    public void appendBuffer(ByteBuffer input) {
      int remaining = input.remaining();
      // Grows the array to exactly the needed size; with count 30, capacity 32 and 10 bytes
      // remaining it becomes 40 long.
      if (count + remaining > buf.length) {
        buf = Arrays.copyOf(buf, count + remaining);
      }
      input.get(buf, count, remaining);
      count += remaining;
    }
  }

  // Collects all input in memory and hashes it in one go on hash()
  public final class BufferedHasher extends AbstractHasher {

    public final BufferExposingByteArrayOutputStream stream;

    public BufferedHasher(int expectedInputSize) {
      this.stream = new BufferExposingByteArrayOutputStream(expectedInputSize);
    }

    @Override
    public PrimitiveWriter putBuffer(ByteBuffer input) {
      return putBufferContents(input);
    }

    @Override
    public HashCode hash() {
      // The stream is not reset, so bytes put after this call are added to those already hashed.
      return AbstractStreamingHashFunction.this.hashBytes(stream.getBuffer(), 0, stream.getCount());
    }

    @Override
    public PrimitiveWriter putBytesRange(byte[] input, int off, int len) {
      return putBytesRangeChecked(input, off, len);
    }

    @Override
    public PrimitiveWriter putByte(byte b) {
      return putByteInternal(b);
    }

    @Override
    public Hasher putBufferContents(ByteBuffer input) {
      stream.appendBuffer(input);
      return this;
    }

    @Override
    public Hasher putBytesRangeChecked(byte[] input, int off, int len) {
      stream.write(input, off, len);
      return this;
    }

    @Override
    public Hasher putByteInternal(byte b) {
      stream.write(b);
      return this;
    }
  }
}
