/*
 * Describes an HTTP byte range for a download connection and writes it as a Range header. Factory
 * builds four shapes: an empty range that can switch the request to HEAD, a fixed range,
 * open-ended ranges ending at OPEN_END, and a suffix range. applyTo writes nothing for the suffix
 * range.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.net.ProtocolException;

public class HttpRange {
    /**
     * Marks the suffix shape; the constructor allows it only when start and end are both 0.
     */
    private final boolean suffix;
    /**
     * Set only by the no-argument constructor used by Factory.empty.
     */
    private final boolean useHead;

    public final long start;
    public final long end;
    public final long currentOffset;
    public final long contentLength;

    /**
     * Used as end to mean the range runs to the end of the resource.
     */
    public static final int OPEN_END = -1;

    private HttpRange() {
        start = 0;
        currentOffset = 0;
        end = 0;
        contentLength = 0;
        suffix = false;
        useHead = true;

    }

    private HttpRange(long start, long currentOffset, long end, long contentLength) {
        this(start, currentOffset, end, contentLength, false);
    }

    private HttpRange(long start, long currentOffset, long end, long contentLength,
                      boolean suffix) {
        // Throws IllegalArgumentException when a suffix range is asked for with a non-zero start
        // or end.
        if ((start != 0 || end != 0) && suffix) {
            throw new IllegalArgumentException();
        }

        this.start = start;
        this.currentOffset = currentOffset;
        this.end = end;
        this.contentLength = contentLength;

        this.suffix = suffix;

        this.useHead = false;
    }

    public void applyTo(HttpConnection connection) throws ProtocolException {
        if (suffix) {
            // skip suffix range
            return;
        }

        // The HEAD method is used only when both this is the empty range and the trial-connection
        // HEAD property is on.
        if (useHead && com.liulishuo.filedownloader.util.FileDownloadProperties.getImpl().trialConnectionHeadMethod) {
            connection.setRequestMethod("HEAD");
        }

        // The header starts at currentOffset, not start: currentOffset 100 with end OPEN_END gives
        // bytes=100-, and with end 499 it gives bytes=100-499.
        connection.addHeader("Range", end == OPEN_END ?
                FileDownloadUtils.formatString("bytes=%d-", currentOffset) :
                FileDownloadUtils.formatString("bytes=%d-%d", currentOffset, end));
    }

    @Override
    public String toString() {
        return FileDownloadUtils.formatString("range[%d, %d) current offset[%d]", start, end, currentOffset);
    }

    public static class Factory {
        public static HttpRange empty() {
            return new HttpRange();
        }

        public static HttpRange range(long start, long currentOffset, long end, long contentLength) {
            return new HttpRange(start, currentOffset, end, contentLength);
        }

        public static HttpRange suffixRange() {
            return new HttpRange(0, 0, 0,
                    0, true);
        }

        public static HttpRange withContentLength(long contentLength) {
            return new HttpRange(0, 0, OPEN_END, contentLength);
        }

        /**
         * An open-ended range that resumes at offset.
         */
        public static HttpRange fromStart(long start, long offset, long contentLength) {
            return new HttpRange(start, offset, OPEN_END, contentLength);
        }
    }
}
