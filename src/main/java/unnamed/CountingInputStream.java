/*
 * Wraps an input stream and keeps a running total of the bytes actually consumed through it,
 * adding to it only after each read or skip succeeds. mark saves the current total and reset
 * restores it, so the count follows the wrapped stream's position across a mark/reset cycle.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

@GwtIncompatible
@Beta
public final class CountingInputStream extends FilterInputStream {
    private long count;
    /**
     * Count at the last mark; -1 means mark was never called, which reset reports as an error.
     */
    private long markCount;

    public CountingInputStream(InputStream in) {
        super(Preconditions.checkNotNull(in));
        this.markCount = -1L;
    }

    public long getCount() {
        return this.count;
    }

    @Override
    public int read() throws IOException {
        int result = this.in.read();
        if (result != -1) {
            ++this.count;
        }

        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = this.in.read(b, off, len);
        if (result != -1) {
            this.count += (long) result;
        }

        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        long result = this.in.skip(n);
        this.count += result;
        return result;
    }

    @Override
    public synchronized void mark(int readlimit) {
        this.in.mark(readlimit);
        this.markCount = this.count;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        } else if (this.markCount == -1L) {
            throw new IOException("Mark not set");
        } else {
            // Resets the wrapped stream first so the count is left unchanged if that throws; e.g.
            // mark at 10, read 5 (count 15), reset brings the count back to 10.
            this.in.reset();
            this.count = this.markCount;
        }
    }
}
