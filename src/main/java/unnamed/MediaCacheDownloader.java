/*
 * Downloads media into a folder under the app cache directory and can pause and resume every
 * running download. startDownload creates a task from HttpDownloadEngine, records it in
 * activeTasks and starts it. pauseAll pauses running tasks, saves each one's URL, file name and
 * first segment in pausedTasks, then clears activeTasks. resumeAll restarts each saved entry
 * through startDownload. These three methods are synchronized on the class because they share the
 * static lists.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MediaCacheDownloader {

    private static final String reservedName = StringDecoder.decode("");
    /**
     * Name of the sub-folder that getDownloadDir appends to the cache directory.
     */
    private static final String downloadFolderName = StringDecoder.decode("");
    /**
     * Holds the tasks started since the last pauseAll; only pauseAll removes entries, by clearing
     * the whole list, so finished tasks stay until then.
     */
    private static final List<DownloadTask> activeTasks = new ArrayList<>();
    private static final List<PausedTask> pausedTasks = new ArrayList<>();

    /**
     * Null or empty URLs give null. Otherwise the name is the MD5 of the whole URL plus the suffix
     * that starts at the last occurrence of a decoded marker, so the same URL always maps to the
     * same file name.
     */
    public static String buildCacheFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String ext = url.substring(url.lastIndexOf(StringDecoder.decode("")));
        return EncodeUtils.getMD5(url) + ext;
    }

    public static synchronized void startDownload(final String url, final String fileName, final DownloadTask.TaskAction action) {
        DownloadTask task = HttpDownloadEngine.getInstance().createTask(url);
        activeTasks.add(task);
        // The file is written under the download directory with the given name, and the task is
        // set to resume, with retry count 3 and progress interval 1000.
        task.setPath(resolveDownloadPath(fileName))
                .setUrl(url)
                .setResumable(true)
                .setRetryCount(3)
                .setProgressInterval(1000)
                .setCompleteAction(completedTask -> {
                    // The action may be null, for example when resumeAll finds the weak reference
                    // already cleared.
                    if (action != null) {
                        action.execute(completedTask);
                    }
                })
                .setListener(new NoOpDownloadListener() {
                    @Override
                    public void onError(DownloadTask task, Throwable error) {
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + error.getMessage());
                        LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                        // The same action also runs on error, so it marks the end of the download
                        // rather than its success.
                        if (action != null) {
                            action.execute(task);
                        }
                    }

                    @Override
                    public void onStarted(DownloadTask task) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }

                    @Override
                    public void onRetry(DownloadTask task, Throwable error, int attemptCount, int maxAttempts) {
                        LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + attemptCount + StringDecoder.decode("") + Thread.currentThread());
                    }

                    @Override
                    public void onBlockComplete(DownloadTask task, int completedBlocks, int totalBlocks) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }

                    @Override
                    public void onConnected(DownloadTask task, int headerCount, int totalBlocks) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode("") + totalBlocks + StringDecoder.decode("") + headerCount);
                    }

                    @Override
                    public void onCompleted(DownloadTask task) {
                        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + task.getTag() + StringDecoder.decode(""));
                    }
                });
        task.start();
    }

    public static synchronized void pauseAll() {
        for (DownloadTask task : activeTasks) {
            // Only running tasks are saved; the others are dropped when activeTasks is cleared, so
            // resumeAll never restarts them.
            if (task.isRunning()) {
                task.pause();
                PausedTask paused = new PausedTask();
                paused.setUrl(task.getUrl());
                // Only the file name is kept, because startDownload rebuilds the full path from
                // it.
                paused.setFileName(new File(task.getPath()).getName());
                // The first segment of a SegmentedDownloadTask is kept as the action to reuse on
                // resume. Because the reference is weak, the segment can be collected, and
                // resumeAll then passes null.
                if (task instanceof SegmentedDownloadTask && ((SegmentedDownloadTask) task).getSegments() != null && ((SegmentedDownloadTask) task).getSegments().size() > 0) {
                    paused.setListenerRef(new WeakReference<>(((SegmentedDownloadTask) task).getSegments().get(0)));
                }
                pausedTasks.add(paused);
            }
        }
        activeTasks.clear();
    }

    public static synchronized void resumeAll() {
        for (PausedTask paused : pausedTasks) {
            DownloadTask.TaskAction action = paused.getListenerRef() != null ? paused.getListenerRef().get() : null;
            LogUtils.logi(null, StringDecoder.decode("") + paused.getUrl() + StringDecoder.decode("") + paused.getFileName());
            // startDownload takes the same class lock, and Java locks are re-entrant, so this
            // nested call is allowed; each restarted task is added to activeTasks again.
            startDownload(paused.getUrl(), paused.getFileName(), action);
        }
        pausedTasks.clear();
    }

    public static String resolveDownloadPath(String fileName) {
        // For example, file a.mp4 gives <cacheDir>/<folder>/a.mp4; this method does not create the
        // folder.
        return getDownloadDir() + File.separator + fileName;
    }

    public static String resolveCachePath(String url) {
        return resolveDownloadPath(buildCacheFileName(url));
    }

    public static String getDownloadDir() {
        return getAppCacheDir() + File.separator + downloadFolderName;
    }

    public static String getAppCacheDir() {
        return AppContextProvider.getSafeApplication().getCacheDir().getAbsolutePath();
    }

    /**
     * Saved state of a paused download; only pauseAll creates it, through the private constructor.
     */
    public static final class PausedTask {
        private String url;
        private String fileName;
        private WeakReference<DownloadTask.TaskAction> listenerRef;

        private PausedTask() {
        }

        public WeakReference<DownloadTask.TaskAction> getListenerRef() {
            return listenerRef;
        }

        public void setListenerRef(WeakReference<DownloadTask.TaskAction> listenerRef) {
            this.listenerRef = listenerRef;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
