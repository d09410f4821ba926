/*
 * Builds file and folder paths under external Downloads, Pictures and DCIM and the app's internal
 * and external cache folders, joining the parts with File.separator and StringDecoder.decode
 * segments. The private downloadDirectory helpers create their folder with mkdirs on every call
 * before returning it, and so do the Pictures and DCIM methods. The cache-path methods only build
 * strings. Several methods also save or read a path through MMVK.INSTANCE under the decoded keys.
 */
package unnamed;

import com.blankj.utilcode.util.PathUtils;
import com.quavafen.wallpaper.utils.MMVK;

import java.io.File;

public class StoragePaths {
    /**
     * Keys under which storeFirstPath, storeSecondPath and storeBasePath save values; each is
     * decoded once, when the class loads.
     */
    private static final String KEY_FIRST = StringDecoder.decode("");
    private static final String KEY_SECOND = StringDecoder.decode("");
    private static final String KEY_BASE = StringDecoder.decode("");

    /**
     * Goes through downloadDirectory, so the folder has been created, or creation tried, before
     * the path is returned; the file itself is not created.
     */
    public static String getDownloadPath(String fileName) {
        return downloadDirectory() + File.separator + fileName + StringDecoder.decode("");
    }

    public static String getDownloadSubPath(String fileName) {
        return downloadDirectory2() + File.separator + fileName + StringDecoder.decode("");
    }

    /**
     * No folder is created here, unlike the Downloads-based methods, so callers must create it
     * before writing.
     */
    public static String getInternalCachePath() {
        return PathUtils.getInternalAppCachePath() + File.separator + StringDecoder.decode("");
    }

    public static String getDownloadsFolder() {
        return downloadDirectory3() + File.separator + StringDecoder.decode("");
    }

    /**
     * Same steps as the other downloadDirectory helpers: build the path, call mkdirs, and return
     * the path even when mkdirs returns false because creation failed or the folder already
     * exists.
     */
    private static String downloadDirectory4() {
        String downloadsPath = PathUtils.getExternalDownloadsPath() + File.separator + StringDecoder.decode("");
        new File(downloadsPath).mkdirs();
        return downloadsPath;
    }

    public static String getDownloadsFolderAlt() {
        return downloadDirectory3() + File.separator + StringDecoder.decode("");
    }

    public static String getPicturesFilePath(String fileName) {
        // The Pictures subfolder is created first; getAbsolutePath then gives the full prefix for
        // the returned file path.
        File picturesDir = new File(PathUtils.getExternalPicturesPath() + File.separator + StringDecoder.decode(""));
        picturesDir.mkdirs();
        return picturesDir.getAbsolutePath() + File.separator + fileName + StringDecoder.decode("");
    }

    private static String downloadDirectory3() {
        String downloadsPath = PathUtils.getExternalDownloadsPath() + File.separator + StringDecoder.decode("");
        new File(downloadsPath).mkdirs();
        return downloadsPath;
    }

    public static String getExternalCachePath() {
        return PathUtils.getExternalAppCachePath() + File.separator + StringDecoder.decode("");
    }

    public static String getExternalCacheAltPath() {
        return PathUtils.getExternalAppCachePath() + File.separator + StringDecoder.decode("");
    }

    public static String getDcimFilePath(String fileName) {
        // Two decoded segments nest one folder inside another under DCIM; one mkdirs call creates
        // both levels.
        File dcimDir = new File(PathUtils.getExternalDcimPath() + File.separator + StringDecoder.decode("") + File.separator + StringDecoder.decode(""));
        dcimDir.mkdirs();
        return dcimDir.getAbsolutePath() + File.separator + fileName + StringDecoder.decode("");
    }

    public static String getDownloadsCacheDir() {
        return downloadDirectory3() + File.separator + StringDecoder.decode("");
    }

    public static String getDownloadsNamedFile(String fileName) {
        return downloadDirectory3() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("");
    }

    /**
     * Returns whatever storeBasePath last saved; nothing checks that the folder still exists.
     */
    public static String getStoredBasePath() {
        return MMVK.INSTANCE.getString(KEY_BASE);
    }

    public static String getDownloadsTaggedFile(String fileName) {
        return downloadDirectory3() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("");
    }

    private static String downloadDirectory2() {
        String downloadsPath = PathUtils.getExternalDownloadsPath() + File.separator + StringDecoder.decode("");
        new File(downloadsPath).mkdirs();
        return downloadsPath;
    }

    public static String getDownloadsDir4File(String fileName) {
        return downloadDirectory4() + File.separator + fileName + StringDecoder.decode("");
    }

    public static String getInternalCacheAltPath() {
        return PathUtils.getInternalAppCachePath() + File.separator + StringDecoder.decode("");
    }

    public static String storeFirstPath(String fileName) {
        String path = downloadDirectory() + File.separator + fileName + StringDecoder.decode("");
        // The path is saved before it is returned, so later reads under KEY_FIRST see the same
        // path the caller got.
        MMVK.INSTANCE.putString(KEY_FIRST, path);
        return path;
    }

    public static String getInternalCacheFile(String fileName) {
        return PathUtils.getInternalAppCachePath() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("");
    }

    public static String storeSecondPath(String fileName) {
        String path = downloadDirectory() + File.separator + fileName + StringDecoder.decode("");
        MMVK.INSTANCE.putString(KEY_SECOND, path);
        return path;
    }

    private static String downloadDirectory() {
        String downloadsPath = PathUtils.getExternalDownloadsPath() + File.separator + StringDecoder.decode("");
        new File(downloadsPath).mkdirs();
        return downloadsPath;
    }

    /**
     * Saves the given string as is, without building or creating anything.
     */
    public static void storeBasePath(String basePath) {
        MMVK.INSTANCE.putString(KEY_BASE, basePath);
    }

    public static String getDownloadsCacheFile(String fileName) {
        return downloadDirectory3() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("");
    }

    public static String getExternalCacheFile(String fileName) {
        return PathUtils.getExternalAppCachePath() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("");
    }

    public static String getDownloadsFile(String fileName) {
        return downloadDirectory3() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("");
    }

    public static String getExternalCacheNamedFile(String fileName) {
        return PathUtils.getExternalAppCachePath() + File.separator + StringDecoder.decode("") + fileName + StringDecoder.decode("");
    }
}
