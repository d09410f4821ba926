/*
 * Turns every typed put call into a sequence of putByte calls, which subclasses supply, so a
 * concrete hasher only has to consume single bytes. Multi-byte values are written least
 * significant byte first, and floating-point values go through their raw bit patterns. Arrays,
 * buffers and character sequences are walked byte by byte or char by char unless a subclass
 * overrides the bulk methods. Each method returns this for chaining.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Hasher;

import com.google.common.hash.Funnel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@CanIgnoreReturnValue
public abstract class AbstractHasher implements Hasher {
   @Override
   public final Hasher putFloat(float value) {
      return this.putInt(Float.floatToRawIntBits(value));
   }

   @Override
   public Hasher putBytes(ByteBuffer buffer) {
      if (buffer.hasArray()) {
         // An array-backed buffer hands its slice over in one call, so subclass bulk overrides
         // apply.
         this.putBytes(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
         ((Buffer) buffer).position(buffer.limit());
      } else {
         for (int remaining = buffer.remaining(); remaining > 0; remaining--) {
            this.putByte(buffer.get());
         }
      }

      return this;
   }

   @Override
   public Hasher putInt(int value) {
      // For 0x12345678 the bytes fed are 0x78, 0x56, 0x34, 0x12.
      this.putByte((byte) value);
      this.putByte((byte) (value >>> 8));
      this.putByte((byte) (value >>> 16));
      this.putByte((byte) (value >>> 24));
      return this;
   }

   @Override
   public final Hasher putBoolean(boolean value) {
      return this.putByte(value ? (byte) 1 : 0);
   }

   @Override
   public Hasher putBytes(byte[] bytes, int offset, int length) {
      // Rejects a negative offset or an end beyond the array. An offset plus length that overflows
      // becomes smaller than offset and is rejected as well.
      Preconditions.checkPositionIndexes(offset, offset + length, bytes.length);

      for (int i = 0; i < length; i++) {
         this.putByte(bytes[offset + i]);
      }

      return this;
   }

   @Override
   public Hasher putLong(long value) {
      // Shifts by 0, 8, … 56, which gives eight bytes, low first.
      for (int i = 0; i < 64; i += 8) {
         this.putByte((byte) ((int) (value >>> i)));
      }

      return this;
   }

   @Override
   public Hasher putUnencodedChars(CharSequence charSequence) {
      int len = charSequence.length();

      for (int i = 0; i < len; i++) {
         this.putChar(charSequence.charAt(i));
      }

      return this;
   }

   @Override
   public Hasher putShort(short value) {
      this.putByte((byte) value);
      this.putByte((byte) (value >>> 8));
      return this;
   }

   @Override
   public final Hasher putDouble(double value) {
      return this.putLong(Double.doubleToRawLongBits(value));
   }

   @Override
   public Hasher putBytes(byte[] bytes) {
      return this.putBytes(bytes, 0, bytes.length);
   }

   @Override
   public Hasher putChar(char value) {
      this.putByte((byte) value);
      this.putByte((byte) (value >>> 8));
      return this;
   }

   @Override
   public <T> Hasher putObject(T instance, Funnel<? super T> funnel) {
      funnel.funnel(instance, this);
      return this;
   }

   @Override
   public Hasher putString(CharSequence charSequence, Charset charset) {
      return this.putBytes(charSequence.toString().getBytes(charset));
   }
}
