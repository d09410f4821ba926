/*
 * Keeps one process-wide list of distinct, non-empty strings, created lazily through
 * double-checked locking on a volatile field. add and contains take no lock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UniqueStringRegistry {

    private static volatile UniqueStringRegistry instance;

    private List<String> entries = new ArrayList<String>();

    private UniqueStringRegistry() {
    }

    public static UniqueStringRegistry getInstance() {
        if (instance == null) {
            synchronized (UniqueStringRegistry.class) {
                if (instance == null) {
                    instance = new UniqueStringRegistry();
                }
            }
        }
        return instance;
    }

    public boolean contains(String entry) {
        return entries != null && entries.contains(entry);
    }

    public void add(String entry) {
        // The duplicate check runs first; TextUtils.isEmpty also rejects null.
        if (!entries.contains(entry) && !TextUtils.isEmpty(entry)) {
            entries.add(entry);
        }
    }

    /**
     * Returns the internal list itself, so changes made through it affect the registry.
     */
    public List<String> getEntries() {
        return entries;
    }
}
