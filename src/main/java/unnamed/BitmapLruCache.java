/*
 * Keeps a side map from each cached bitmap to its byte size so the base cache's eviction hook can
 * pick the largest bitmap, while the values themselves are held only through weak references. put,
 * remove and clear keep that map in step with the base cache, and removeNext scans it and drops
 * the bitmap it picks.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bitmap cache that evicts the largest bitmap first. Bitmaps are held through a {@link WeakReference}.
 */
public class BitmapLruCache extends BaseLruCache {
    /**
     * Synchronized wrapper keyed by the bitmap object itself, so one bitmap stored under two keys
     * has a single size entry.
     */
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache(int size) {
        super(size);
    }

    @Override
    public void clear() {
        bitmapSizes.clear();
        super.clear();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public Bitmap removeNext() {
        final Set<Map.Entry<Bitmap, Integer>> es = bitmapSizes.entrySet();
        Bitmap bitmap = null;
        Integer bitmapSize = null;

        // Iterating a synchronized map's view must hold the map's own lock, or a concurrent put
        // can break the scan; ties keep the first entry seen, and an empty map yields null.
        synchronized (bitmapSizes) {
            for (Map.Entry<Bitmap, Integer> e : es) {

                if (bitmap == null) {
                    bitmap = e.getKey();
                    bitmapSize = e.getValue();
                } else {

                    final Integer size = e.getValue();

                    if (size > bitmapSize) {

                        bitmap = e.getKey();
                        bitmapSize = size;
                    }
                }
            }
        }

        bitmapSizes.remove(bitmap);
        return bitmap;
    }

    @Override
    public boolean put(final String key, final Bitmap value) {
        boolean added = super.put(key, value);

        if (added) {
            bitmapSizes.put(value, sizeOf(value));
        }

        return added;
    }

    @Override
    public int sizeOf(final Bitmap b) {
        // Byte size is row stride times rows, e.g. 400 bytes per row by 100 rows gives 40000.
        return b.getRowBytes() * b.getHeight();
    }

    @Override
    public Bitmap remove(final String key) {
        // Read before super.remove so the bitmap is still reachable for dropping its size entry.
        final Bitmap b = super.get(key);

        if (b != null) {
            bitmapSizes.remove(b);
        }

        return super.remove(key);
    }
}
