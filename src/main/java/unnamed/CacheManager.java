/*
 * Hands out one ScheduledTask per key, created on the first request and reused afterwards, all
 * built on a single process-wide context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class CacheManager {


    private static CacheManager instance;
    private HashMap<String, ScheduledTask> instances = new HashMap<>();
    private static final String keySeparator = StringDecoder.decode("");
    private Context appContext;

    private CacheManager(Context context) {
        // The application context is kept when it is available, so the singleton does not hold on
        // to an Activity; the context passed in is used only when it is null.
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext!=null?applicationContext:context;
    }


    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    public ScheduledTask getCache(String key) {
        // Null or empty keys get no task. The map is locked so that concurrent callers share one
        // task per key, named from the package name, the separator and the key.
        if (TextUtils.isEmpty(key)) return null;
        synchronized (instances) {
            ScheduledTask cache = instances.get(key);
            if (cache==null) {
                cache = new ScheduledTask(appContext,appContext.getPackageName() + keySeparator + key);
                instances.put(key, cache);
            }
            return cache;
        }
    }
}
