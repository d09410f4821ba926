package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

/**
 * A callback that processes chunks of bytes and produces a result.
 */
@Beta
@GwtIncompatible
public interface ByteProcessor<T> {
  /**
   * Called for each chunk of bytes.
   *
   * @param buf the byte array that was read
   * @param off the offset into {@code buf} that the bytes were read from
   * @param len the number of bytes that were read
   */
  @CanIgnoreReturnValue
  boolean processBytes(byte[] buf, int off, int len) throws IOException;

  /** Return the result produced by this processor. */
  T getResult();
}
