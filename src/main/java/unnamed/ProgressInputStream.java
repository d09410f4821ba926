/*
 * Wraps another stream and counts the bytes handed out by the read calls, passing the running
 * total to an optional listener after each read that returns data. For example, reads of 100 and
 * then 50 bytes report 100 and then 150. All other calls go straight to the wrapped stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Проксирующий InputStream, позволяющий отследить процесс чтения
 */
public class ProgressInputStream extends InputStream {

	private LongWriter listener;
	private long bytesRead;
	private InputStream source;

	public ProgressInputStream(InputStream source) {
		this.source = source;
	}

	@Override
	public int available() throws IOException {
		return source.available();
	}

	@Override
	public void close() throws IOException {
		source.close();
	}

	@Override
	public void mark(int i) {
		source.mark(i);
	}

	@Override
	public boolean markSupported() {
		return source.markSupported();
	}

	public void setListener(LongWriter listener) {
		this.listener = listener;
	}

	@Override
	public int read() throws IOException {
		int read = source.read();
		// A result of -1 means end of stream and is not counted.
		if (read >= 0) {
			bytesRead += 1;
			if (listener != null) {
				listener.write(bytesRead);
			}
		}
		return read;
	}

	@Override
	public synchronized void reset() throws IOException {
		source.reset();
		// The count restarts at 0 rather than at the marked position, and skip never adds to it.
		bytesRead = 0;
	}

	@Override
	public long skip(long l) throws IOException {
		return source.skip(l);
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		int read = source.read(buffer, offset, length);
		if (read > 0) {
			bytesRead += read;
			if (listener != null) {
				listener.write(bytesRead);
			}
		}
		return read;
	}

}
