/*
 * Manages plugin files on disk for an Android app: it picks storage directories, fetches plugin
 * packages and checks them against an expected digest, and copies bundled asset files into a cache
 * directory. getPluginDir and getCacheDir both build on getStoragePaths, preferring the app's
 * external downloads directory and falling back to internal files storage, and they create the
 * chosen directory when it is absent. downloadPlugin reuses an existing file whose digest matches
 * the expected value. Otherwise it downloads to a path carrying tempSuffix through a registered
 * listener, and strips that suffix via resolvePath only after the digest check passes.
 * copyAssetsAsync runs on a worker thread and only in the main process: it first prunes cache
 * entries not named among the assets, then copies the missing ones, and it posts its Runnable to
 * the UI thread once the copy attempt ends.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 插件文件工具
 */
public class PluginFileUtils {

    /**
     * Only static members are exposed, so the class is never instantiated.
     */
    private PluginFileUtils() {
    }

    /**
     * Serves two roles: it is the subdirectory name under a storage root for plugin files, and it
     * is the asset folder listed and opened through AssetManager in copyAssetsAsync.
     */
    private static final String assetSubDir = StringDecoder.decode("");
    private static final String cacheSubDir = StringDecoder.decode("");
    /**
     * Appended to in-progress download paths and later removed by resolveFinalPath, so a partially
     * written file never sits at the final name that downloadPlugin checks.
     */
    private static final String tempSuffix = StringDecoder.decode("");
    /**
     * Added to a downloaded file name when the URL's last segment lacks the expected extension
     * marker.
     */
    public static final String defaultExtension = StringDecoder.decode("");

    /**
     * 静默关闭
     */
    private static void closeQuietly(Closeable closeable) {
        // Accepts null and prints close failures instead of throwing, so finally blocks can close
        // several streams in a row.
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取插件库文件存放目录
     *
     * @param context 上下文
     * @return 插件基础文件存放的目录路径
     */
    public static String getPluginDir(Context context) {
        // paths[0] is the external directory or an empty string, and paths[1] is always the
        // internal files directory.
        String[] paths = getStoragePaths(context);
        String finalPath;
        String filesDir = PluginFileUtils.assetSubDir;
        if (!TextUtils.isEmpty(paths[0])) {
            //优先使用外置存储
            finalPath = paths[0] + File.separator + filesDir;
            File file = new File(finalPath);
            if (!file.exists()) {
                // The result of mkdir is not checked; if creation fails, canRead below returns
                // false for the missing directory and the internal path is used instead.
                file.mkdir();
            }
            //如果外置目录不可读
            if (!file.canRead()) {
                // The internal fallback is used without a further readability check.
                finalPath = paths[1] + File.separator + filesDir;
                file = new File(finalPath);
                if (!file.exists()) {
                    file.mkdir();
                }
            }
        } else {
            finalPath = paths[1] + File.separator + filesDir;
            File file = new File(finalPath);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + finalPath);

        return finalPath;
    }

    /**
     * 是否是主进程调用
     */
    public static boolean isMainProcess(Context context) {
        // Android names the default main process after the package, so equality identifies it.
        String curProcessName = AppUtils.getCurProcessName(context);
        String packageName = context.getPackageName();
        return TextUtils.equals(curProcessName, packageName);
    }

    /**
     * 获取缓存目录
     */
    public static String getCacheDir(Context context) {
        String[] paths = getStoragePaths(context);
        String finalPath;
        String filesDir = PluginFileUtils.cacheSubDir;
        if (!TextUtils.isEmpty(paths[0])) {
            //优先使用外置存储
            finalPath = paths[0] + File.separator + filesDir;
            File file = new File(finalPath);
            if (!file.exists()) {
                file.mkdir();
            }
            //如果外置目录不可读
            if (!file.canRead()) {
                finalPath = paths[1] + File.separator + assetSubDir;
                file = new File(finalPath);
                if (!file.exists()) {
                    file.mkdir();
                }
            }
        } else {
            // With no external storage, the internal root is tried first and re-resolved below if
            // that directory is unreadable.
            finalPath = paths[1] + File.separator + filesDir;
            File file = new File(finalPath);
            if (!file.exists()) {
                file.mkdir();
            }
            //如果目录不可读
            if (!file.canRead()) {
                finalPath = paths[1] + File.separator + assetSubDir;
                file = new File(finalPath);
                if (!file.exists()) {
                    file.mkdir();
                }
            }
        }
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + finalPath);

        return finalPath;
    }

    /**
     * 计算文件的MD5
     */
    public static String computeMd5(File file) {
        FileInputStream fis = null;
        try {
            // Reads in 8192-byte chunks so that large files are never loaded whole into memory.
            byte[] buffer = new byte[8192];
            int len;
            // The algorithm is named by a decoded string; an unsupported name throws, is caught
            // below, and yields an empty result.
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            fis = new FileInputStream(file);
            while ((len = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Java bytes are signed, so masking maps them to 0..255; for example, byte -1
                // becomes 255, which renders as "ff".
                int value = b & 0xFF;
                // toHexString gives only one digit for values below 0x10 (for example, 10 gives
                // "a"), so a prefix string is appended before it.
                if (value < 0x10) {
                    sb.append(StringDecoder.decode(""));
                }
                sb.append(Integer.toHexString(value));
            }
            return sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }
        // Reached after any exception. Callers get an empty string rather than null, so they can
        // call toLowerCase on it without a null check.
        return "";
    }

    /**
     * 移除后缀，使之最终可用
     */
    private static String resolveFinalPath(String fileName) {
        File download = new File(fileName);
        //移除临时后缀
        if (download.exists() && download.canWrite()) {
            // String.replace removes every occurrence of tempSuffix in the path, not only a
            // trailing one.
            String path = fileName.replace(tempSuffix, "");
            File newFile = new File(path);
            download.renameTo(newFile);
            download = newFile;
        }
        // If the file is missing or not writable, the original path is returned unchanged.
        return download.getAbsolutePath();
    }

    /**
     * 下载插件库
     */
    public static void downloadPlugin(Context context, PluginListBean bean, final DownloadCallback callback) {
        String url = bean.getUrl();
        final String md5 = bean.getMd5();
        String id = bean.getId();
        // The file name is whatever follows the last slash; a URL without a slash gives i = -1, so
        // the whole URL is used, and a trailing slash gives an empty name.
        int i = url.lastIndexOf('/');
        String filenameWithExtension = url.substring(i + 1);
        //增加默认扩展名
        if (TextUtils.isEmpty(filenameWithExtension)) {
            if (callback != null) {
                // The failure callback here receives a decoded string rather than the plugin id.
                callback.onFailure(StringDecoder.decode(""));
            }
            return;
        } else if (filenameWithExtension.indexOf(StringDecoder.decode("")) == -1) {
            filenameWithExtension += defaultExtension;
        } else if (filenameWithExtension.endsWith(StringDecoder.decode(""))) {
            // Every occurrence of the matched marker is replaced, not only the trailing one.
            filenameWithExtension = filenameWithExtension.replace(StringDecoder.decode(""), defaultExtension);
        }

        String fileName = PluginFileUtils.getPluginDir(context) + File.separator + filenameWithExtension;
        File file = new File(fileName);

        // An existing final file is reused only if its digest matches case-insensitively, reported
        // with isDownloadSuccess false; on a mismatch it is deleted and downloaded again.
        if (file.exists()) {
            //存在就校验md5是否相等，相等就直接返回成功
            LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + file.getName());
            String fileMd5 = PluginFileUtils.computeMd5(file);
            // bean.getMd5() must be non-null, here and in the listener, because toLowerCase is
            // called on it.
            if (md5.toLowerCase().equals(fileMd5.toLowerCase())) {
                if (callback != null) {
                    LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + file.getName());
                    callback.onSuccess(id, fileName, false);
                }
                return;
            } else {
                LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + file.getName());
                file.delete();
            }
        }

        fileName = fileName + tempSuffix;
        File tempFile = new File(fileName);
        // A stale temporary file from an earlier attempt is removed before the new download
        // starts.
        if (tempFile.exists() && tempFile.canWrite()) {
            tempFile.delete();
        }
        //使用回调接口的方式简化操作
        ListenerRegistry downLoader = PluginFactory.create(context, bean, fileName);
        downLoader.addListener(new PluginDownloadListener() {
            // 添加一个监听器
            @Override
            public void onSuccess(String id, String filename) {
                File downloaded = new File(filename);
                String downloadedMd5 = PluginFileUtils.computeMd5(downloaded);
                // A digest mismatch deletes the downloaded file and reports failure with the
                // downloader's id.
                if (!md5.toLowerCase().equals(downloadedMd5.toLowerCase())) {
                    downloaded.delete();
                    if (callback != null) {
                        callback.onFailure(id);
                    }
                    return;
                }
                //在回调中重命名
                String theFile = resolvePath(filename);
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + (theFile));
                if (callback != null) {
                    // true tells the caller that this file came from a fresh download rather than
                    // from the cache.
                    callback.onSuccess(id, theFile, true);
                }
            }

            @Override
            public void onFailure(String id) {
                if (callback != null) {
                    callback.onFailure(id);
                }
            }
        });

        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + bean.getUrl());
        downLoader.clearListeners();
    }

    /**
     * 下载回调
     */
    public interface DownloadCallback {
        /**
         * 下载成功回调
         */
        public void onSuccess(String id, String localPath, boolean isDownloadSuccess);

        /**
         * 下载失败回调
         */
        public void onFailure(String id);
    }

    /**
     * 获取存储路径
     */
    public static String[] getStoragePaths(Context context) {
        String[] paths = new String[2];
        // getExternalFilesDir returns null when shared storage is unavailable, which is recorded
        // as an empty string.
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalFilesDir == null) {
            paths[0] = "";
        } else {
            paths[0] = externalFilesDir.getAbsolutePath();
        }
        paths[1] = context.getFilesDir().getAbsolutePath();
        return paths;
    }

    /**
     * 复制指定文件夹下所有的文件到指定路径
     */
    public static void copyAssets(final Context context) {
        // Same as copyAssetsAsync with no completion callback.
        copyAssetsAsync(context, null);
    }

    /**
     * 清除过期文件
     */
    private static void cleanOldFiles(Context context, String[] assetFiles) {
        // Uses the same directory resolution as the copy target, so cleanup and copying act on one
        // folder.
        String baseDir = getCacheDir(context);
        File file = new File(baseDir);
        // Returns without deleting anything if the directory is missing, is not a directory, or is
        // not writable.
        if (!file.exists() || !file.isDirectory() || !file.canWrite()) {
            return;
        }

        if (file.list().length <= 0) {
            return;
        }

        File[] childFiles = file.listFiles();

        // A null or empty asset list deletes everything in the cache directory. copyAssetsAsync
        // calls this before its own null check, so a null listing also wipes the cache.
        if (assetFiles == null || assetFiles.length == 0) {
            //直接删除当前目录下所有文件
            for (File childFile : childFiles) {
                // File.delete does not remove non-empty subdirectories, so those stay.
                childFile.delete();
            }
            LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            //删除多余的文件
            List<File> oldFiles = new ArrayList<>();
            StringBuilder deleteFiles = new StringBuilder();
            for (File childFile : childFiles) {

                // A file is kept if its name matches any asset name or the reserved decoded name;
                // for example, with assets {a, b} and cache entries {a, c}, only c is deleted.
                boolean isOldFile = true;
                for (String assetFile : assetFiles) {
                    if (StringDecoder.decode("").equals(childFile.getName()) || childFile.getName().equals(assetFile)) {
                        //需要保留的文件
                        isOldFile = false;
                        break;
                    }
                }
                if (isOldFile) {
                    // Stale files are collected first and deleted in a second pass, which also
                    // builds the logged list of names.
                    oldFiles.add(childFile);
                }
            }

            for (File oldFile : oldFiles) {
                deleteFiles.append(oldFile.getName());
                // A separator string follows each deleted name in the log text.
                deleteFiles.append(StringDecoder.decode(""));
                oldFile.delete();
            }

            if (oldFiles.size() > 0) {
                LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + deleteFiles.toString());
            } else {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    /**
     * Public entry point to resolveFinalPath.
     */
    public static String resolvePath(String cacheFile) {
        //去除临时后缀
        return resolveFinalPath(cacheFile);
    }

    /**
     * 异步复制指定文件夹下的文件到指定路径
     */
    public static void copyAssetsAsync(final Context context, final Runnable runnable) {
        // All file input and output happens on an executor thread, off the caller's thread.
        CommonCachedExecutors.runInThread(() -> {
            // Outside the main process this returns before the try block, so the runnable is never
            // posted.
            if (!isMainProcess(context)) {
                return;
            }
            AssetManager am = context.getAssets();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                //首先得到资产文件中的文件
                String[] assets = am.list(assetSubDir);
                //清除过期文件
                cleanOldFiles(context, assets);

                // Checked after cleanup, so a null listing has already cleared the cache by this
                // point.
                if (assets == null) {
                    return;
                }

                String toFilePath = getCacheDir(context);
                for (String temp : assets) {

                    String targetPath = toFilePath + File.separator + temp;
                    File file2 = new File(targetPath);
                    // Existing targets are matched by name only and are never overwritten, even if
                    // their content differs.
                    if (file2.exists()) {
                        //目标文件已经存在
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + file2.getAbsolutePath() + StringDecoder.decode(""));
                        continue;
                    }
                    //先创建一个空文件
                    file2.createNewFile();
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + (file2.getAbsolutePath()));
                    is = am.open(assetSubDir + File.separator + temp);
                    fos = new FileOutputStream(file2);
                    // Each asset is copied 1024 bytes at a time.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        //写入操作
                        fos.write(buffer, 0, len);
                    }
                    //刷新缓冲区
                    fos.flush();
                }
            } catch (IOException e) {
                // An IOException ends the whole loop, so later assets are not copied until the
                // next call.
                e.printStackTrace();
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                //无论结果如何都回调
                if (runnable != null) {
                    // Delivered on the UI thread whether the copy succeeded or failed.
                    ThreadUtils.runInUIThread(runnable);
                }
            }
        });
    }
}
