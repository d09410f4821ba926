/*
 * A template for block-wise stream conversion: transform asks for each block's size, splits it
 * into chunk-sized units passed to writeUnit, and repeats until a CEStreamExhausted signals the
 * end. Subclasses supply the sizes and override the hooks; the string, byte-array and ByteBuffer
 * helpers run transform into an in-memory buffer.
 */
package unnamed;

import Decoder.CEStreamExhausted;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

public abstract class StreamTransformer {
    /**
     * Only CEStreamExhausted ends the loop, after onEnd runs; other IOExceptions propagate without
     * onEnd. With the default writeUnit the first unit throws, so only onStart and onEnd take
     * effect.
     */
    public void transform(InputStream inputStream, OutputStream outputStream) throws IOException {
        PushbackInputStream in = new PushbackInputStream(inputStream);
        onStart(in, outputStream);
        while (true) {
            try {
                int firstChunk = readBlockSize(in, outputStream);
                int totalLength = 0;
                while (true) {
                    // Full chunks go out while one more still falls short of the block: block 10
                    // and chunk 4 write 4 and 4 here, then 2 below; block 8 writes 4 here and the
                    // last 4 below. A chunk size of 0 with a positive block never leaves this loop
                    // unless writeUnit throws.
                    if (totalLength + getChunkSize() >= firstChunk) {
                        break;
                    }
                    writeUnit(in, outputStream, getChunkSize());
                    getChunkSize();
                    totalLength += getChunkSize();
                }
                if (totalLength + getChunkSize() == firstChunk) {
                    writeUnit(in, outputStream, getChunkSize());
                    getChunkSize();
                } else {
                    writeUnit(in, outputStream, firstChunk - totalLength);
                }
                onBlockEnd(in, outputStream);
            } catch (CEStreamExhausted e) {
                onEnd(in, outputStream);
                return;
            }
        }
    }

    public ByteBuffer stringToByteBuffer(String param) throws IOException {
        return ByteBuffer.wrap(stringToBytes(param));
    }

    public int readBlockSize(PushbackInputStream in, OutputStream out) throws IOException {
        return getBlockSize();
    }

    public ByteBuffer streamToByteBuffer(InputStream inputStream) throws IOException {
        return ByteBuffer.wrap(streamToBytes(inputStream));
    }

    /**
     * Reads byte by byte into buffer from offset; returns -1 only if the stream ends before any
     * byte, otherwise the count read, below length when the stream ends early.
     */
    public int readInto(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = 0;
        for (int j = 0; j < length; j++) {
            int read = inputStream.read();
            if (read == -1) {
                return bytesRead == 0 ? -1 : bytesRead;
            }
            buffer[j + offset] = (byte) read;
            bytesRead++;
        }
        return bytesRead;
    }

    public byte[] stringToBytes(String param) throws IOException {
        byte[] bytes = new byte[param.length()];
        // This String.getBytes overload keeps only the low eight bits of each char, so characters
        // above 0xFF lose their high byte.
        param.getBytes(0, param.length(), bytes, 0);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        transform(byteArrayInputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public byte[] streamToBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        transform(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public void writeUnit(PushbackInputStream in, OutputStream out, int unitSize) throws IOException {
        throw new CEStreamExhausted();
    }

    public void onStart(PushbackInputStream in, OutputStream out) throws IOException {
    }

    public void onEnd(PushbackInputStream in, OutputStream out) throws IOException {
    }

    public abstract int getBlockSize();

    public abstract int getChunkSize();

    public void onBlockEnd(PushbackInputStream in, OutputStream out) throws IOException {
    }
}
