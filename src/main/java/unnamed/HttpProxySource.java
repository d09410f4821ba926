/*
 * Defines a readable, seekable byte source with a known length, and any of its operations may fail
 * with ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface HttpProxySource {

    void close() throws ProxyCacheException;
    int read(byte[] bytes) throws ProxyCacheException;
    void seek(long readOffset) throws ProxyCacheException;
    long length() throws ProxyCacheException;
}
