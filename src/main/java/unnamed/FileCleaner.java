/*
 * Process-wide singleton that tracks file paths awaiting cleanup. markPending adds an existing
 * file's absolute path to a concurrent set. removeFromPending takes that path out again and then
 * runs deletePendingFiles, which works on a separate synchronized list of paths. removeTempFile
 * records files whose names end with either of two decoded suffixes in PreferenceStore, using the
 * application context.
 */
package unnamed;

import android.os.Build;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class FileCleaner {

    private static final String EMPTY = "";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance; the
     * second null check inside the lock stops two threads from each creating one.
     */
    private volatile static FileCleaner instance;
    private Set<String> pendingPaths;
    private List<String> pendingFiles;

    private FileCleaner() {
        // ConcurrentHashMap.newKeySet needs API level 24 (N); older devices get a set backed by
        // ConcurrentHashMap through Collections.newSetFromMap instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.pendingPaths = ConcurrentHashMap.newKeySet();
        } else {
            this.pendingPaths = Collections.newSetFromMap(new ConcurrentHashMap<>());
        }
        this.pendingFiles = new Vector<>();
    }

    public static FileCleaner getInstance() {
        if (null == instance) {
            synchronized (FileCleaner.class) {
                if (null == instance) {
                    instance = new FileCleaner();
                }
            }
        }
        return instance;
    }

    public void removeFromPending(File file) {
        // A null or missing file is only logged; the pending set is left untouched and no deletion
        // runs.
        if (file == null || !file.exists()) {
            LogUtils.logw(StringDecoder.decode(""), new StringBuilder()
                .append(StringDecoder.decode(""))
                .append((file != null) ? file.getName() : StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .toString());
            return;
        }
        LogUtils.logi(StringDecoder.decode(""),
                      StringDecoder.decode("") + file.getName());
        this.pendingPaths.remove(file.getAbsolutePath());
        this.deletePendingFiles();
    }

    public void removeTempFile(File file) {
        String fileName = file.getName();
        if (fileName.endsWith(StringDecoder.decode("")) || fileName.endsWith(StringDecoder.decode(""))) {
            PreferenceStore.getInstance(SceneAdSdk.getSafeApplication()).addPath(file);
            LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + file.getName() + StringDecoder.decode(""));
        }
    }

    public void markPending(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        pendingPaths.add(file.getAbsolutePath());
        LogUtils.logi(StringDecoder.decode(""),
                      StringDecoder.decode("") + file.getName());
    }

    public void deletePendingFiles() {
        if (pendingFiles.size() == 0) {
            return;
        }
        // Works on a snapshot copy, deleting only paths that exist and are writable; afterwards
        // every snapshot path is removed from the list, whether or not its delete succeeded.
        List<String> deletable = new ArrayList<>(pendingFiles);
        for (String path : deletable) {
            File file = new File(path);
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
        }
        LogUtils.logi(StringDecoder.decode(""),
                      StringDecoder.decode("") + deletable.size());
        pendingFiles.removeAll(deletable);
    }
}
