package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

/** FileDownloader's locale-fixed formatting, under the names these copies use. */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static String format(String format, Object... args) {
        return FileDownloadUtils.formatString(format, args);
    }

    public static String formatString(String format, Object... args) {
        return FileDownloadUtils.formatString(format, args);
    }

    public static int generateId(String url, String path) {
        return FileDownloadUtils.generateId(url, path);
    }
}
