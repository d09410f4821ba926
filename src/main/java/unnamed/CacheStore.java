/*
 * Keeps one process-wide map from plugin version names to stored values. The map is loaded from
 * CacheStorage on first use and written back through it each time a count is put. The instance is
 * reached only through getInstance. The constructor seeds zero values, and putCount and getCache
 * lock on the instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class CacheStore {

    private HashMap<String, Object> cache;

    private CacheStore() {
        cache = loadCache();
        if (cache == null) {
            cache = new HashMap<>();
        }

        // 先默认值为 0
        ArrayList<PluginVersion> pluginVersions = PluginManager.getPluginVersions();
        if (pluginVersions != null && !pluginVersions.isEmpty()) {
            for (PluginVersion version : pluginVersions) {
                // Only absent names get 0, so counts read back from storage survive; the seeded
                // zeros are not written until the next putCount.
                if (!cache.containsKey(version.getVersionName())) {
                    cache.put(version.getVersionName(), 0);
                }
            }
        }
    }

    private HashMap<String, Object> loadCache() {
        HashMap<String, Object> cache = null;
        try {
            // Any failure, including errors, is printed and turned into null, which the
            // constructor replaces with an empty map.
            cache = CacheStorage.read();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return cache;
    }

    private static CacheStore instance;

    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore();
                }
            }
        }
        return instance;
    }

    private void saveCache(HashMap<String, Object> hashMap) {
        try {
            CacheStorage.write(hashMap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized HashMap<String, Object> getCache() {
        return cache;
    }

    /**
     * 保存插件对应的数值并写入缓存
     */
    public synchronized void putCount(PluginVersion version, int count) {
        if (version != null) {
            cache.put(version.getVersionName(), count);
            saveCache(cache);
        }
    }
}
