/*
 * Writes one long value to some sink, which may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface LongWriter {
  void write(long v) throws IOException;
}
