package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/** A memory cache of bitmaps up to a size in bytes, dropping the least recently used (Universal-Image-Loader's LruMemoryCache). */
public class LruMemoryCache implements BitmapCache {
    private final com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache cache;

    public LruMemoryCache(int maxSize) {
        cache = new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(maxSize);
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }

    @Override
    public Bitmap remove(String key) {
        return cache.remove(key);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Collection<String> keys() {
        return cache.keys();
    }
}
