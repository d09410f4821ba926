/*
 * Caches views by string key through weak references, so the cache never keeps a view alive.
 * release clears every reference and discards the map for good, after which putView does nothing
 * and getView returns null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewCache {

    /**
     * 弱引用保证被释放，根据key保存view
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    /**
     * 所有视图弱引用的释放
     */
    public void release() {
        if (views == null || views.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<String, WeakReference<? extends View>>> iterator = views.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, WeakReference<? extends View>> entry = iterator.next();
            WeakReference<? extends View> value = entry.getValue();
            if (value != null) {
                value.clear();
            }
        }
        views.clear();
        views = null;
    }

    /** 保存View
     *
     * @param key id
     */
    public <T extends View> void putView(String key, T view) {
        if (views == null) {
            return;
        }
        // Stores a fresh reference unless the key already points at this same live view; a
        // collected or different view is replaced.
        WeakReference<T> weakReference = (WeakReference<T>) views.get(key);

        //如果view没有被回收，且key值与对应缓存的值一致时，没必要重复缓存
        if (!(weakReference != null && weakReference.get() != null
                && weakReference.get() == view)) {
            WeakReference<T> contentView = new WeakReference<>(view);
            views.put(key, contentView);
        }
    }

    /**
     * @param key id
     * @return 对应view
     */
    public View getView(String key) {
        if (views == null) {
            return null;
        }

        WeakReference<? extends View> weakReference = views.get(key);
        // Returns null for an unknown key or for a view that has already been collected.
        return weakReference != null ? weakReference.get() : null;
    }
}
