package unnamed;

import com.google.common.io.ByteSource;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An {@link OutputStream} that starts buffering to a byte array, but switches to file buffering
 * once the data reaches a configurable size.
 *
 * <p>Temporary files created by this stream may live in the local filesystem until either:
 *
 * <ul>
 * <li>{@link #reset} is called (removing the data in this stream and deleting the file), or...
 * <li>the {@link #getByteSource} view is finalized while resetOnFinalize is set,
 * during which all data is removed and the file is deleted.
 * </ul>
 *
 * <p>To have the temp file deleted when the byte source is garbage collected, set {@linkplain
 * #FileBackedOutputStream(int, boolean) resetOnFinalize} to true (not the default), and make sure
 * to call {@link #reset} when all bytes have been read from the stream.
 */
@Beta
@GwtIncompatible
public final class FileBackedOutputStream extends OutputStream {

    private final int fileThreshold;
    private final boolean resetOnFinalize;
    private final ByteSource byteSource;


    private File file;
    private OutputStream delegate;
    private ExposedByteArrayOutputStream memoryBuffer;

    /**
     * Creates a new instance that uses the given file threshold, and does not reset the data when the
     * {@code ByteSource} returned by {@link #getByteSource} is finalized.
     *
     * @param fileThreshold the number of bytes before the stream should switch to buffering to a file
     */
    public FileBackedOutputStream(int fileThreshold) {
        this(fileThreshold, false);
    }

    /**
     * Creates a new instance that uses the given file threshold, and optionally resets the data when
     * the {@code ByteSource} returned by {@link #getByteSource} is finalized.
     *
     * @param fileThreshold   the number of bytes before the stream should switch to buffering to a file
     * @param resetOnFinalize if true, the {@link #reset} method will be called when the {@code
     *                        ByteSource} returned by {@link #getByteSource} is finalized.
     */
    public FileBackedOutputStream(int fileThreshold, boolean resetOnFinalize) {
        this.fileThreshold = fileThreshold;
        this.resetOnFinalize = resetOnFinalize;
        memoryBuffer = new ExposedByteArrayOutputStream();
        delegate = memoryBuffer;
        if (resetOnFinalize) {
            byteSource = new ByteSource() {
                @Override
                public InputStream openStream() throws IOException {
                    return FileBackedOutputStream.this.openInputStream();
                }

                @Override
                public void finalize() {
                    try {
                        FileBackedOutputStream.this.reset();
                    } catch (Throwable t) {
                        t.printStackTrace(System.err);
                    }
                }
            };
        } else {
            byteSource = new ByteSource() {
                @Override
                public InputStream openStream() throws IOException {
                    return FileBackedOutputStream.this.openInputStream();
                }
            };
        }
    }

    /**
     * Returns a source for an {@link InputStream} that provides the bytes written to this stream.
     */
    public ByteSource getByteSource() {
        return byteSource;
    }

    private synchronized InputStream openInputStream() throws IOException {
        if (file != null) {
            return new FileInputStream(file);
        } else {
            return new ByteArrayInputStream(memoryBuffer.getBuffer(), 0, memoryBuffer.getCount());
        }
    }

    /**
     * Calls {@link #close}, and then resets this object back to its initial
     * state, for reuse. If data was buffered to a file, it will be deleted.
     *
     * @throws IOException if an I/O error occurred while deleting the file buffer
     */
    public synchronized void reset() throws IOException {
        try {
            close();
        } finally {
            if (memoryBuffer == null) {
                memoryBuffer = new ExposedByteArrayOutputStream();
            } else {
                memoryBuffer.reset();
            }
            delegate = memoryBuffer;
            if (file != null) {
                File deleteMe = file;
                file = null;
                if (!deleteMe.delete()) {
                    throw new IOException("Could not delete: " + deleteMe);
                }
            }
        }
    }

    @Override
    public synchronized void write(int b) throws IOException {
        update(1);
        delegate.write(b);
    }

    @Override
    public synchronized void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public synchronized void write(byte[] bytes, int off, int len)
            throws IOException {
        update(len);
        delegate.write(bytes, off, len);
    }

    @Override
    public synchronized void close() throws IOException {
        delegate.close();
    }

    @Override
    public synchronized void flush() throws IOException {
        delegate.flush();
    }

    /**
     * Checks if writing {@code len} bytes would go over threshold, and switches to file buffering if
     * so.
     */
    private void update(int len) throws IOException {
        if (file == null && (memoryBuffer.getCount() + len > fileThreshold)) {
            File temp = File.createTempFile("FileBackedOutputStream", null);
            if (resetOnFinalize) {
                temp.deleteOnExit();
            }
            FileOutputStream transfer = new FileOutputStream(temp);
            transfer.write(memoryBuffer.getBuffer(), 0, memoryBuffer.getCount());
            transfer.flush();

            // We've successfully transferred the data; switch to writing to file
            delegate = transfer;
            file = temp;
            memoryBuffer = null;
        }
    }

    /**
     * Returns the file holding the data (possibly null).
     */
    @VisibleForTesting
    public synchronized File getFile() {
        return file;
    }

    /**
     * {@link ByteArrayOutputStream} that exposes its internals.
     */
    public static class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
        private ExposedByteArrayOutputStream() {
        }

        /**
         * Returns the current size of the buffer.
         *
         * @return the value of the {@code count} field, which is the number of valid bytes in this
         * output stream.
         * @see ByteArrayOutputStream#count
         */
        public int getCount() {
            return count;
        }

        /**
         * Returns the underlying byte[] buffer.
         *
         * @return the current buffer.
         * @see ByteArrayOutputStream#buf
         */
        public byte[] getBuffer() {
            return buf;
        }
    }

}
