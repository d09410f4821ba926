package unnamed;

import android.util.Log;

import java.util.HashMap;

/** Passes log lines of registered tags to the Android log, from the level each tag was registered with up. */
public final class LogDispatcher {
    private static final LogDispatcher INSTANCE = new LogDispatcher();

    private final HashMap<String, Integer> levels = new HashMap<>();

    public static LogDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String key, int level) {
        levels.put(key, level);
    }

    public void onTaskUpdate(String tag, int priority, int flags, String extra, String message) {
        Integer level;
        synchronized (this) {
            level = levels.get(tag);
        }
        if (level != null && priority >= level) {
            Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), tag, message);
        }
    }
}
