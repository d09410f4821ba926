/*
 * Bitmap cache that counts how often each cached bitmap is read and, when asked for an entry to
 * evict, gives up the least-read one. put starts a bitmap at count 0 once the base class accepts
 * it, each get hit adds one, and remove and clear drop counts along with the base entries. Entries
 * are held through weak references and sized by their pixel bytes.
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
 * BaseLruCache子类，会记录Bitmap的使用次数，并优先删除使用次数少的图片
 */
public class BitmapUsageLruCache extends BaseLruCache {

    /**
     * Read counts keyed by the Bitmap object itself, so a bitmap cached under two keys shares one
     * count, and putting it again resets that count to 0.
     */
    private final Map<Bitmap, Integer> bitmapCounts = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapUsageLruCache(int maxLength) {
        super(maxLength);
    }

    @Override
    public void clear() {
        bitmapCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        // Only bitmaps already in the count map are counted; a hit on an untracked bitmap is
        // returned without adding an entry.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            Integer count = bitmapCounts.get(bitmap);
            if (count != null)
                bitmapCounts.put(bitmap, count + 1);
        }
        return bitmap;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }

    /**
     * Linear scan under the map's own lock for the smallest count: ties keep whichever entry the
     * iteration met first, and an empty map yields null. For example, counts {A:3, B:0, C:1} pick
     * B.
     */
    @Override
    public Bitmap removeNext() {
        final Set<Map.Entry<Bitmap, Integer>> bitmapCountsMapSet = bitmapCounts.entrySet();

        Bitmap leastBitmap = null;
        synchronized (bitmapCounts) {
            Integer leastUsedCount = null;
            for (Map.Entry<Bitmap, Integer> entry : bitmapCountsMapSet) {
                if (leastBitmap == null) {
                    leastBitmap = entry.getKey();
                    leastUsedCount = entry.getValue();
                } else {
                    Integer currentCount = entry.getValue();
                    if (currentCount < leastUsedCount) {
                        leastBitmap = entry.getKey();
                        leastUsedCount = currentCount;
                    }
                }
            }
        }
        // The chosen bitmap stops being tracked before it is returned; remove(null) on an empty
        // result leaves the map unchanged.
        bitmapCounts.remove(leastBitmap);
        return leastBitmap;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            bitmapCounts.put(value, 0);
            return true;
        }
        return false;
    }

    @Override
    public int sizeOf(Bitmap bitmap) {
        // Bytes per row times number of rows, for example 400-byte rows and 100 rows give 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap remove(String key) {
        // Reads through super.get rather than this.get so that looking up the entry being removed
        // does not add to the count it is about to drop.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            bitmapCounts.remove(bitmap);
        }
        return super.remove(key);
    }
}
