/*
 * Abstract request body: subclasses give the source length and stream, openStream wraps the stream
 * in a ProgressInputStream that reports to the decryptor and skips the first skipBytes, and
 * toHttpEntity builds an InputStreamEntity by reflection.
 */
package unnamed;

import java.io.InputStream;

public abstract class DecryptedStreamBody {
    private long skipBytes;
    private LongWriter decryptor;

    public abstract long getSourceLength() throws Throwable;

    public abstract InputStream openSourceStream() throws Throwable;

    public void setSkipBytes(long skipBytes) {
        this.skipBytes = skipBytes;
    }

    public InputStream openStream() throws Throwable {
        InputStream raw = openSourceStream();
        ProgressInputStream wrapped = new ProgressInputStream(raw);
        wrapped.setListener(decryptor);
        if (skipBytes > 0) {
            wrapped.skip(skipBytes);
        }
        return wrapped;
    }

    public Object toHttpEntity() throws Throwable {
        final InputStream stream = openStream();
        // The length must match the skip in openStream: a 1000-byte source with skipBytes 200
        // gives 800.
        final long length = getSourceLength() - skipBytes;
        ReflectUtils.loadClass("org.apache.http.entity.InputStreamEntity");
        return ReflectUtils.newInstance("InputStreamEntity", stream, Long.valueOf(length));
    }

    public void setDecryptor(LongWriter decryptor) {
        this.decryptor = decryptor;
    }
}
