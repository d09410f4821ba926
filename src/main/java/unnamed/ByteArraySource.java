/*
 * Serves a fixed in-memory byte array as an HttpProxySource. seek must run before read, since it
 * builds the stream that read consumes, and close releases nothing.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements HttpProxySource {
    private final byte[] data;

    private ByteArrayInputStream stream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public long length() throws ProxyCacheException {
        return data.length;
    }

    @Override
    public void seek(long position) throws ProxyCacheException {
        // Each seek builds a fresh stream over the whole array, so it can move backwards. For data
        // of length 10, seek(4) makes the next read start at index 4.
        stream = new ByteArrayInputStream(data);
        stream.skip(position);
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        return stream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws ProxyCacheException {

    }

}
