/*
 * Keeps bitmaps in BaseLruCache under weak references, while a synchronized access-ordered
 * LinkedHashMap holds strong ones and tracks recency. get, put and remove keep both maps in step,
 * removeNext pops the least recently accessed entry, and entry size is counted in bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An LRU bitmap cache
 *
 */
public class LruBitmapCache2 extends BaseLruCache {

    private static final int INITIAL_CAPACITY = 10;
    private static final float LOAD_FACTOR = 1.1f;

    /**
     * Order mapping
     */
    private final Map<String, Bitmap> orderedMap;


    public LruBitmapCache2(int maxSize) {
        super(maxSize);
        orderedMap = Collections.synchronizedMap(
                new LinkedHashMap<String, Bitmap>(INITIAL_CAPACITY, LOAD_FACTOR, true));
    }

    @Override
    public void clear() {
        orderedMap.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        // mark this item as recently-used
        orderedMap.get(key);
        return super.get(key);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public Bitmap removeNext() {
        // Iterating a synchronizedMap requires holding its lock, or another thread could change it
        // during the walk.
        synchronized (orderedMap) {
            Bitmap eldest = null;
            Iterator<Map.Entry<String, Bitmap>> iterator = orderedMap.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, Bitmap> eldestEntry = iterator.next();
                eldest = eldestEntry.getValue();
                iterator.remove();
            }

            return eldest;
        }
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // A key enters the order map only when the base cache accepts it.
        if (super.put(key, value)) {
            orderedMap.put(key, value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Size in bytes: a bitmap 100 rows high with 400 bytes per row counts as 40,000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap remove(String key) {
        // Removes the key from both maps so recency order matches the base cache.
        orderedMap.remove(key);
        return super.remove(key);
    }

}
