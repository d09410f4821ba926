/*
 * Keeps one shared instance that prepares MediaPlayer objects for remote URLs and holds them by
 * URL until a caller takes them, while caching of media files is left to MediaCacheDownloader.
 * play prepares a player asynchronously, stores it and schedules a ReleaseTask that drops the
 * entry after the timeout if nobody has taken it. preload, isCached and getCachePath work on the
 * downloader's cached files, and stopAll and release resume or pause all of its downloads.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 媒体播放器缓存
 *
 */
public class MediaPlaybackCache {

    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * 300000 ms is five minutes, the delay after which an untaken player is removed from the map.
     */
    public static final int PLAYER_TIMEOUT_MS = 300000;
    private static MediaPlaybackCache instance;
    // 媒体播放器
    private Map<String, MediaPlayer> players;
    // 音频缓存目录
    private File cacheDir;

    /**
     * Creates the audio cache directory under the app cache directory when it is missing.
     */
    private MediaPlaybackCache(Context context) {
        String rootDir = context.getCacheDir().getAbsolutePath();
        cacheDir = new File(rootDir, StringDecoder.decode(""));
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        players = new HashMap<>();
    }

    /**
     * Only the context of the first call builds the instance, and contexts passed later are
     * ignored.
     */
    public static MediaPlaybackCache getInstance(Context context) {
        if (instance == null) {
            instance = new MediaPlaybackCache(context);
        }
        return instance;
    }


    /**
     * 异步准备指定地址的播放器，并在超时后移除
     * @param context
     * @param url
     */
    public void play(Context context, String url) {
        MediaPlayer mediaPlayer = new PlayerListenerWrapper();
        // API 21 and later describe the audio with AudioAttributes, while older versions set the
        // music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build()
            );
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        Uri uri;
        // canPlay turns true only after setDataSource succeeds, so an IOException leaves the
        // player unprepared and unstored.
        boolean canPlay = false;
        try {
            uri = Uri.parse(url);
            Log.i(null, StringDecoder.decode("") + uri);
            mediaPlayer.setDataSource(context, uri);
            canPlay = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (canPlay) {
            mediaPlayer.prepareAsync();
            // Stored before preparation finishes, so a player that is taken may still be
            // preparing; a second play of the same URL replaces the earlier entry.
            players.put(url, mediaPlayer);
            // The delayed task only removes the map entry and does not call release on the player.
            ThreadUtils.runInUIThreadDelayed(new ReleaseTask(url), PLAYER_TIMEOUT_MS);
        }
    }

    /**
     * 重新继续下载
     */
    public void stopAll() {
        LogUtils.logw(null, StringDecoder.decode(""));
        MediaCacheDownloader.resumeAll();
    }

    /**
     * Removing the entry hands ownership to the caller and leaves nothing for the pending
     * ReleaseTask to remove; an unknown URL gives null.
     */
    public MediaPlayer takePlayer(String s) {
        if (players.containsKey(s)) {
            return players.remove(s);
        }
        return null;
    }

    /**
     * 是否已经预缓存
     *
     * @param url 音频远程路径
     * @return boolean true:已经存在，否则不存在
     */
    public boolean isCached(String url) {
        // Counts as cached only when the resolved file exists and can be read, with no check of
        // its size or completeness.
        String cachePath = MediaCacheDownloader.resolveCachePath(url);
        File cacheFile = new File(cachePath);
        return cacheFile.exists() && cacheFile.canRead();
    }

    public void release() {
        LogUtils.logw(null, StringDecoder.decode(""));
        MediaCacheDownloader.pauseAll();
    }

    public void releasePlayer(String url) {
        players.remove(url);
    }

    public boolean hasPlayer(String url) {
        return players.containsKey(url);
    }

    /**
     * 缓存指定的媒体播放文件
     *
     * @param url 远程链接地址
     */
    public void preload(final String url) {
        LogUtils.logi(null, StringDecoder.decode("") + url);
        String fileName = MediaCacheDownloader.buildCacheFileName(url);
        // The callback is empty, so download progress and completion are not reported to callers.
        MediaCacheDownloader.startDownload(url, fileName, listener -> {
        });
    }

    /**
     * 获取音频文件缓存路径
     *
     * @param path 远程路径
     * @return String
     */
    public String getCachePath(String path) {
        return MediaCacheDownloader.resolveCachePath(path);
    }


    /**
     * Declared as an inner class so that run can call the enclosing instance's releasePlayer.
     */
    public final class ReleaseTask implements Runnable {

        private final String path;

        public ReleaseTask(String path) {
            this.path = path;
            LogUtils.logi(null, StringDecoder.decode(""));
        }

        @Override
        public void run() {
            LogUtils.logi(null, StringDecoder.decode(""));
            releasePlayer(path);
        }
    }
}
