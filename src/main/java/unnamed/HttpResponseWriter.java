/*
 * Serves one proxied HTTP request over a socket. It writes status and header lines first, then
 * streams the body either from the file cache or from a fresh copy of the HTTP source, chosen by
 * how far the requested offset is ahead of the cached data. Cache progress is reported to the
 * optional listener as a percentage.
 */
package unnamed;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Locale;

public class HttpResponseWriter extends ProxyCacheBase {

    /**
     * Fraction of the content length by which a requested offset may exceed the cached bytes and
     * still be served from cache.
     */
    private static final float SEEK_TOLERANCE = 0.2f;

    private FileOperationCallback listener;
    private final FileCache cache;
    private final HttpSource source;

    public HttpResponseWriter(HttpSource source, FileCache cache) {
        super(source, cache);
        this.cache = cache;
        this.source = source;
    }

    public void processRequest(HttpRequest request, Socket socket) throws IOException, ProxyCacheException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        String responseHeaders = buildResponseHeaders(request);
        out.write(responseHeaders.getBytes("UTF-8"));

        long offset = request.offset;
        if (isCacheUsable(request)) {
            writeCachedData(out, offset);
        } else {
            writeSourceData(out, offset);
        }
    }

    private boolean isCacheUsable(HttpRequest request) throws ProxyCacheException {
        long contentLength = source.length();
        boolean sourceAvailable = contentLength > 0;
        long cacheAvailable = cache.available();

        // The cache is used when the source length is unknown, when no range was requested, or
        // when the offset is close enough. With length 1000, 300 bytes cached and offset 450, the
        // limit is 300 + 200 = 500, so the cache is used; offset 600 goes to the source.
        return !sourceAvailable || !request.rangeRequested || request.offset <= cacheAvailable + (contentLength * SEEK_TOLERANCE);
    }

    private void writeCachedData(OutputStream out, long offset) throws ProxyCacheException, IOException {
        byte[] buffer = new byte[8192];
        int readBytes;

        // Reads through readFromCache from ProxyCacheBase, moving the offset forward by each chunk
        // until it returns -1.
        while ((readBytes = readFromCache(buffer, offset, buffer.length)) != -1) {
            out.write(buffer, 0, readBytes);
            offset += readBytes;
        }

        out.flush();
    }

    private void writeSourceData(OutputStream out, long offset) throws ProxyCacheException, IOException {
        // Reads from a separate copy of the source, which is closed in finally even when writing
        // fails.
        HttpSource sourceCopy = new HttpSource(source);

        try {
            // The offset is cast to int before skipping.
            sourceCopy.skip((int) offset);

            byte[] buffer = new byte[8192];
            int readBytes;

            while ((readBytes = sourceCopy.read(buffer)) != -1) {
                out.write(buffer, 0, readBytes);
            }

            out.flush();
        } finally {
            sourceCopy.close();
        }
    }

    private String buildResponseHeaders(HttpRequest request) throws IOException, ProxyCacheException {
        String mime = source.getMime();

        boolean mimeKnown = !TextUtils.isEmpty(mime);

        // Uses the cached size once the cache is complete, and the source length otherwise.
        long length = cache.isCompleted() ? cache.available() : source.length();

        boolean lengthKnown = length >= 0;

        // For a range request the body length is what remains after the offset: length 1000 and
        // offset 200 give Content-Length 800 and Content-Range bytes 200-999/1000.
        long contentLength = request.rangeRequested ? length - request.offset : length;

        boolean addRangeHeader = request.rangeRequested && lengthKnown;

        // An unknown (negative) length leaves out both Content-Length and Content-Range, and an
        // empty MIME type leaves out Content-Type.
        String headers = (request.rangeRequested ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n")
                + "Accept-Ranges: bytes\n"
                + (lengthKnown ? formatString("Content-Length: %d\n", contentLength) : "")
                + (addRangeHeader ? formatString("Content-Range: bytes %d-%d/%d\n", request.offset, length - 1, length) : "")
                + (mimeKnown ? formatString("Content-Type: %s\n", mime) : "")
                + "\n";

        return headers;
    }

    private String formatString(String format, Object... args) {
        // Locale.US keeps the numbers in ASCII digits whatever the device locale.
        return String.format(Locale.US, format, args);
    }

    @Override
    public void onCachePercentChanged(int percents) {
        if (listener != null) {
            listener.onFileProcessed(cache.file, source.getUrl(), percents);
        }
    }

    public void setListener(FileOperationCallback listener) {
        this.listener = listener;
    }
}
