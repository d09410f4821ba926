/*
 * Starts, pauses and tracks HTTP downloads by a caller-chosen key, and records the keys of started
 * downloads in a file so they can be read back later. startDownload builds a task through
 * HttpDownloadEngine, stores it in the task map, starts it and hands the key to persistPendingKey,
 * which adds it to an ordered set and writes the whole set as a JSON array on a global worker
 * thread under a file lock. loadPendingKeys reads that array back; clearTasks pauses every task
 * and drops both collections, which are recreated lazily.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.FileUtil;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 下载任务管理器
 */
public class DownloadTaskManager {

    /**
     * Null until the first startDownload and again after clearTasks; a second download under the
     * same key replaces the earlier entry in the map.
     */
    private Map<String, DownloadTask> tasks;

    /**
     * Insertion-ordered and free of duplicates, so each key appears once in the written array, in
     * the order it was first started.
     */
    private Set<String> pendingKeys;

    private static final String RECORD_FILE_NAME = StringDecoder.decode("");

    public DownloadTaskManager() {
        pendingKeys = new LinkedHashSet<>();
    }


    private void persistPendingKey(final String key) {
        if (pendingKeys == null) {
            pendingKeys = new LinkedHashSet<>();
        }
        pendingKeys.add(key);

        // The set is read when the worker runs, not when it is queued, so keys added in between
        // are written too.
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                RandomAccessFile raf;
                File recordFile = new File(IConstants.Path.APP_PATH, StringDecoder.decode(""));

                try {
                    raf = new RandomAccessFile(recordFile, StringDecoder.decode(""));
                    FileChannel fileChannel = raf.getChannel();
                    FileLock fileLock = null;
                    // 获取文件锁，失败时等待后重试
                    while (true) {
                        try {
                            if ((fileLock = fileChannel.tryLock()) != null) {
                                break;
                            }
                        } catch (IOException e) {
                            LogUtils.loge(StringDecoder.decode(""), e);
                        }

                        try {
                            synchronized (this) {
                                wait(500);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    synchronized (this) {
                        // The whole set is written from the start of the file as UTF-8 JSON, so
                        // keys a then b give ["a","b"].
                        byte[] byteContent = new JSONArray(pendingKeys).toString().getBytes(StandardCharsets.UTF_8.name());
                        raf.write(byteContent);
                    }

                    fileLock.release();
                    fileChannel.close();
                    raf.close();
                } catch (IOException e) {
                    LogUtils.loge(StringDecoder.decode(""), e);
                }
            }
        });
    }

    /**
     * 暂停下载任务
     */
    public void pauseTask(String key) {
        // A null map, an empty key or an unknown key makes this a no-op; a paused task stays in
        // the map.
        if (this.tasks == null || TextUtils.isEmpty(key)) {
            return;
        }

        DownloadTask downloadTask = this.tasks.get(key);
        if (downloadTask == null) {
            return;
        } else {
            downloadTask.pause();
        }
    }

    /**
     * 停止下载任务并清理、释放资源
     */
    public void clearTasks() {
        // Only the in-memory state is dropped; the record file is left as it was.
        if (this.tasks != null) {
            Collection<DownloadTask> downloadTasks = this.tasks.values();
            for (DownloadTask t : downloadTasks) {
                if (t != null) {
                    t.pause();
                }
            }

            this.tasks.clear();
            this.tasks = null;
        }

        if (this.pendingKeys != null) {
            this.pendingKeys.clear();
            this.pendingKeys = null;
        }
    }

    /**
     * 开始下载
     */
    public void startDownload(String url, String path, String key, DownloadTaskListener listener) {
        // Any empty argument makes the call return without creating a task or recording the key.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path) || TextUtils.isEmpty(key)) {
            return;
        }

        // The key doubles as the task's tag.
        DownloadTask task = HttpDownloadEngine.getInstance().create(url)
                .setPath(path)
                .setTag(key)
                .setProgressCallbackCount(100)
                .setAutoRetryTimes(5)
                .setListener(listener);

        if (tasks == null) {
            tasks = new Hashtable<>();
        }
        tasks.put(key, task);
        task.start();

        // 保存到文件，用于持久化此key
        persistPendingKey(key);
    }

    /**
     * 读取文件中保存的下载中的keys
     */
    public Set<String> loadPendingKeys(Context context) {
        // Returns null, not an empty set, when the context is null or the checked permission is
        // not granted, so callers can tell a refused read from an empty record.
        if (context == null || ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Set<String> pendingKeys = new LinkedHashSet<>();
        File configFile = new File(IConstants.Path.APP_PATH, RECORD_FILE_NAME);
        if (configFile.exists() && configFile.isFile()) {
            String content = FileUtils.readFile(configFile.getPath());
            try {
                // An empty or malformed file makes the JSONArray constructor throw; the error is
                // logged and the empty set is returned.
                JSONArray array = new JSONArray(content.trim());
                for (int i = 0; i < array.length(); i++) {
                    pendingKeys.add(array.optString(i));
                }
            } catch (JSONException e) {
                LogUtils.loge(StringDecoder.decode(""), e);
            }
        }
        return pendingKeys;
    }
}
