/*
 * Downloads a URL to a file on a new thread for each call, using one shared OkHttp client, and
 * then reports the file or null. The image and video methods run the same download. The callback
 * runs on that background thread, not on the main thread.
 */
package com.quavafen.wallpaper.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 壁纸文件下载：下载到 savePath，完成后回调文件（失败回调 null）
 */
public class FileDownloadUtil {

    public interface Callback {
        void onResult(File file);
    }

    private static final OkHttpClient client = new OkHttpClient();

    public static void downloadImage(String url, String savePath, Callback callback) {
        download(url, savePath, callback);
    }

    public static void downloadVideo(String url, String savePath, Callback callback) {
        download(url, savePath, callback);
    }

    private static void download(String url, String savePath, Callback callback) {
        new Thread(() -> {
            File file = new File(savePath);
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status or a missing body reports null without creating the file.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onResult(null);
                    return;
                }
                // Missing parent directories are created first; if that fails, opening the stream
                // throws and the catch block reports null.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
            } catch (Exception e) {
                // A network or write failure deletes the partial file, so a truncated download is
                // reported as null rather than as a file.
                file.delete();
                callback.onResult(null);
                return;
            }
            // Reached only after both streams and the response have closed, so the file is
            // complete when it is handed over.
            callback.onResult(file);
        }).start();
    }
}
