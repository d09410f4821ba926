/*
 * Collects written bytes and, on close, publishes its internal buffer and byte count into slot 0
 * of arrays the caller supplies.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteCaptureStream extends ByteArrayOutputStream {
	private final byte[][] buffers;
	private final int[] counts;

	public ByteCaptureStream(final byte[][] buffers, final int[] counts) {
		this.buffers = buffers;
		this.counts = counts;
	}

	@Override
	public void close() throws IOException {
		super.close();
		// buf can be longer than count, so only the first counts[0] bytes are meaningful.
		buffers[0] = buf;
		counts[0] = count;
	}
}
