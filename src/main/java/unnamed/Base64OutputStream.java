package unnamed;

import com.baidu.tts.loopj.Base64DataException;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A OutputStream that encodes or decodes Base64 data.
 */
public class Base64OutputStream extends FilterOutputStream {

    private static byte[] EMPTY_BUFFER = new byte[0];

    private byte[] buffer = null;
    private int bufferPos = 0;
    private final int flags;
    private final Base64Codec.Base64Buffer encoder;

    /**
     * Performs Base64 encoding on the data written to the stream,
     * writing the encoded data to another OutputStream.
     * @param output The OutputStream to write encoded data.
     * @param flags Bit flags for controlling the coder.
     */
    public Base64OutputStream(OutputStream output, int flags) {
        this(output, flags, true);
    }

    /**
     * Performs Base64 encoding or decoding on the data written to the stream,
     * writing the result to another OutputStream.
     * @param output The OutputStream to write the result to.
     * @param flags Bit flags for controlling the coder.
     * @param encode Indicates whether this OutputStream should encode
     *        or decode the data written to it.
     */
    public Base64OutputStream(OutputStream output, int flags, boolean encode) {
        super(output);
        this.flags = flags;
        if (encode) {
            encoder = new Base64Codec.Base64Encoder(flags, null);
        } else {
            encoder = new Base64Codec.Base64Decoder(flags, null);
        }
    }

    /**
     * Writes the specified byte to this output stream.
     *
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void write(int oneByte) throws IOException {
        if (buffer == null) {
            buffer = new byte[1024];
        }
        if (bufferPos >= buffer.length) {
            encodeBytes(buffer, 0, bufferPos, false);
            bufferPos = 0;
        }
        buffer[bufferPos++] = (byte) oneByte;
    }

    /**
     * Writes <code>len</code> bytes from the specified byte array buffer,
     * starting at <code>offset</code>, to this output stream.
     *
     * @param buffer the data.
     * @param offset the start offset in the data.
     * @param len the number of bytes to write.
     * @throws IOException if an I/O error occurs.
     */
    @Override
    public void write(byte[] buffer, int offset, int len) throws IOException {
        if (len <= 0) return;
        flushBuffer();
        encodeBytes(buffer, offset, len, false);
    }

    /**
     * Processes any pending data in the internal buffer.
     */
    private void flushBuffer() throws IOException {
        if (bufferPos > 0) {
            encodeBytes(buffer, 0, bufferPos, false);
            bufferPos = 0;
        }
    }

    /**
     * Closes the stream, processing any remaining buffered data.
     */
    @Override
    public void close() throws IOException {
        IOException ex = null;
        try {
            flushBuffer();
            encodeBytes(EMPTY_BUFFER, 0, 0, true);
        } catch (IOException exception) {
            // save exception to be rethrown later
            ex = exception;
        }
        try {
            // flag 0x10 keeps the underlying stream open
            if ((flags & 0x10) == 0) {
                out.close();
            } else {
                out.flush();
            }
        } catch (IOException exception) {
            // Keep the first exception if there was one.
            if (ex == null) ex = exception;
        }
        if (ex != null) throw ex;
    }

    private byte[] ensureCapacity(byte[] buffer, int capacity) {
        return (buffer == null || buffer.length < capacity) ? new byte[capacity] : buffer;
    }

    private void encodeBytes(byte[] buffer, int vp, int len, boolean finish) throws IOException {
        encoder.output = ensureCapacity(encoder.output, encoder.maxOutputSize(len));

        if (!encoder.process(buffer, vp, len, finish)) {
            throw new Base64DataException("bad base-64");
        }
        out.write(encoder.output, 0, encoder.op);
    }
}
