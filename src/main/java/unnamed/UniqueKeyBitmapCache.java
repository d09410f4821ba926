/*
 * Wraps another BitmapCache so that put first removes one existing key the comparator treats as
 * equal to the new key, then stores under the new key. Every other operation passes straight to
 * the delegate.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

/**
 * 保证相同key的bitmap不能同时存在
 */
public class UniqueKeyBitmapCache implements BitmapCache {

    private final BitmapCache delegate;
    private final Comparator<String> keyComparator;

    public UniqueKeyBitmapCache(BitmapCache delegate, Comparator<String> keyComparator) {
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        // The key scan and removal lock on the delegate object; only the first matching key is
        // removed.
        synchronized (delegate) {
            String filterKey = null;
            for (String existingKey : delegate.keys()) {
                if (0 == keyComparator.compare(key, existingKey)) {
                    filterKey = existingKey;
                    break;
                }
            }
            // When no existing key compares equal, put just adds the new entry.
            if (filterKey != null) {
                delegate.remove(filterKey);
            }
        }
        return delegate.put(key, bitmap);
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }

}
