/*
 * Contract for a string-keyed bitmap cache, where put reports success.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    Bitmap get(String key);
    boolean put(String key, Bitmap bitmap);
    Bitmap remove(String key);
    void clear();
    Collection<String> keys();
}
