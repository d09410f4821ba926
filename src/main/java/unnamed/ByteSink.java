/*
 * Contract for a byte destination that takes buffer ranges, flushes and closes, and can set its
 * length and seek to a position, which may also throw IllegalAccessException.
 */
package unnamed;

import java.io.IOException;

public interface ByteSink {
    public void write(byte[] buffer, int offset, int length)
            throws IOException;

    public void flush()
            throws IOException;

    public void close()
            throws IOException;

    public void setLength(long length)
            throws IOException, IllegalAccessException;

    public void seekTo(long position)
            throws IOException, IllegalAccessException;
}
