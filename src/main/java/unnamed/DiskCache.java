package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface DiskCache {

    /**
     * Returns the root directory of this cache.
     */
    File getDirectory();

    File get(String key);

    /**
     * Adds specified data to the cache.
     */
    boolean putStream(String key, InputStream is, com.nostra13.universalimageloader.utils.IoUtils.CopyListener options) throws IOException;


    boolean putBitmap(String key, Bitmap bitmap) throws IOException;

    /**
     * Removes the cache entry.
     */
    boolean remove(String key);

    /**
     * Closes disk cache
     */
    void close();

    /**
     * Clears the cache.
     */
    void clear();
}
