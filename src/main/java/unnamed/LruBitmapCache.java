/*
 * Size-bounded bitmap cache on top of BaseLruCache that keeps its own insertion-ordered list of
 * bitmaps. removeNext returns the oldest listed bitmap, and values are held through weak
 * references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class LruBitmapCache extends BaseLruCache {

    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());

    public LruBitmapCache(int sizeLimit) {
        super(sizeLimit);
    }

    @Override
    public void clear() {
        bitmaps.clear();
        super.clear();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public Bitmap removeNext() {
        // Takes the head of the list, which is the earliest put that was accepted. On an empty
        // list, LinkedList throws IndexOutOfBoundsException.
        return bitmaps.remove(0);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean added = super.put(key, value);

        if (added) {
            bitmaps.add(value);
        }

        return added;
    }

    @Override
    public int sizeOf(Bitmap value) {
        // The cost in bytes is row bytes times height. For example, 400-byte rows times 50 rows
        // counts as 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is fetched before removal so the same object can also be dropped from the
        // order list.
        Bitmap remove = super.get(key);

        if (remove != null) {
            bitmaps.remove(remove);
        }

        return super.remove(key);
    }
}
