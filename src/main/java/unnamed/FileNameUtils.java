package unnamed;

/** Names of cache files. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** The base name of the cache file for a URL: the URL's MD5, in lower-case hex. */
    public static String baseName(String url) {
        return Md5Util.md5(url);
    }
}
