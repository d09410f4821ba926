package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface CacheSource {

    void write(byte[] buffer, int length) throws ProxyCacheException;

    /**
     * Returns count of cached bytes.
     */
    long available() throws ProxyCacheException;

    /**
     * Closes current source.
     */
    void close() throws ProxyCacheException;

    /**
     * Reads {@code length} bytes from source to {@code buffer} with specified {@code offset}. It's
     * analog of
     * {@link java.io.InputStream#read(byte[], int, int)}.
     *
     * @param buffer target source.
     * @param offset offset in source from which data should be read.
     * @param length length of data that should be read from source.
     * @return count of read bytes.
     * @throws ProxyCacheException if some error happen while reading from source.
     */
    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    /**
     * Returns <b>true</b> if cache file has been completed
     */
    boolean isCached();

    void complete() throws ProxyCacheException;


}
