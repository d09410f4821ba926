/*
 * Reads primitive values from a wrapped stream least significant byte first. Multi-byte reads take
 * single bytes through readByteOrEof, which turns end of stream into EOFException, and pass them
 * in reverse order to Ints.fromBytes or Longs.fromBytes. Narrower and floating-point types are
 * built on top of those reads. readUTF is the exception, since it hands the work to a
 * DataInputStream, and readLine always throws.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Little Endian [1] implementation of {@link DataInput}.
 *
 * <p>[1] Little Endian representation orders the bytes from the least
 * significant to the most significant.
 */
@Beta
@GwtIncompatible
public final class LittleEndianDataInputStream extends FilterInputStream implements DataInput {

  /**
   * Creates a {@code LittleEndianDataInputStream} that wraps the given stream.
   *
   * @param in the stream to delegate to
   */
  public LittleEndianDataInputStream(InputStream in) {
    // A null stream fails here rather than on the first read.
    super(Preconditions.checkNotNull(in));
  }

  /**
   * Reads one byte, throwing an {@link EOFException} at the end of the stream instead of
   * returning -1.
   */
  private byte readByteOrEof() throws IOException, EOFException {
    int b1 = in.read();
    // read returns -1 only at end of stream, otherwise 0 to 255, and the byte cast keeps the bit
    // pattern, so 255 becomes -1.
    if (-1 == b1) {
      throw new EOFException();
    }
    return (byte) b1;
  }

  @Override
  @CanIgnoreReturnValue
  public boolean readBoolean() throws IOException {
    return readUnsignedByte() != 0;
  }

  @Override
  @CanIgnoreReturnValue
  public byte readByte() throws IOException {
    return (byte) readUnsignedByte();
  }

  @Override
  @CanIgnoreReturnValue
  public char readChar() throws IOException {
    return (char) readUnsignedShort();
  }

  @Override
  @CanIgnoreReturnValue
  public double readDouble() throws IOException {
    return Double.longBitsToDouble(readLong());
  }

  @Override
  @CanIgnoreReturnValue
  public float readFloat() throws IOException {
    return Float.intBitsToFloat(readInt());
  }

  @Override
  public void readFully(byte[] b) throws IOException {
    ByteStreams.readFully(this, b);
  }

  @Override
  public void readFully(byte[] b, int off, int len) throws IOException {
    ByteStreams.readFully(this, b, off, len);
  }

  @Override
  @CanIgnoreReturnValue
  public int readInt() throws IOException {
    byte b1 = readByteOrEof();
    byte b2 = readByteOrEof();
    byte b3 = readByteOrEof();
    byte b4 = readByteOrEof();
    // Reversing the bytes gives the big-endian order that fromBytes expects: input bytes 01 02 03
    // 04 give 0x04030201.
    return Ints.fromBytes(b4, b3, b2, b1);
  }

  @Override
  @CanIgnoreReturnValue
  public String readLine() {
    throw new UnsupportedOperationException("readLine is not supported");
  }

  @Override
  @CanIgnoreReturnValue
  public long readLong() throws IOException {
    byte b1 = readByteOrEof();
    byte b2 = readByteOrEof();
    byte b3 = readByteOrEof();
    byte b4 = readByteOrEof();
    byte b5 = readByteOrEof();
    byte b6 = readByteOrEof();
    byte b7 = readByteOrEof();
    byte b8 = readByteOrEof();
    // A stream that ends partway throws EOFException after the bytes already read have been
    // consumed.
    return Longs.fromBytes(b8, b7, b6, b5, b4, b3, b2, b1);
  }

  @Override
  @CanIgnoreReturnValue
  public short readShort() throws IOException {
    // The cast keeps the low 16 bits, so an unsigned 0xFFFF becomes -1.
    return (short) readUnsignedShort();
  }

  @Override
  @CanIgnoreReturnValue
  public String readUTF() throws IOException {
    // Wraps the underlying stream directly, so the two-byte length prefix is read big-endian,
    // unlike every other read here.
    return new DataInputStream(in).readUTF();
  }

  @Override
  @CanIgnoreReturnValue
  public int readUnsignedByte() throws IOException {
    int b1 = in.read();
    if (0 > b1) {
      // We've reached the end of the stream
      throw new EOFException();
    }
    return b1;
  }

  @Override
  @CanIgnoreReturnValue
  public int readUnsignedShort() throws IOException {
    byte b1 = readByteOrEof();
    byte b2 = readByteOrEof();
    // The two high bytes are zero, so the result lies in 0 to 65535: input bytes FF 7F give
    // 0x7FFF, which is 32767.
    return Ints.fromBytes((byte) 0, (byte) 0, b2, b1);
  }

  @Override
  public int skipBytes(int n) throws IOException {
    // it's OK if skip() skips less than requested
    return (int) in.skip(n);
  }
}
