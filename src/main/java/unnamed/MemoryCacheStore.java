/*
 * Static concurrent map; get gives null for a missing key and throws for a null key.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** 进程内的对象缓存（按键取） */
public class MemoryCacheStore {

    private static final ConcurrentHashMap<String, Object> CACHE = new ConcurrentHashMap<>();

    public static Object get(String key) {
        return CACHE.get(key);
    }
}
