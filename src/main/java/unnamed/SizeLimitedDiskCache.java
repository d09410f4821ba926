/*
 * Implements the app's DiskCache by delegating each call to a Universal-Image-Loader LruDiskCache.
 * That cache evicts the least recently used files once the total size or the file count passes the
 * limits given at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** A disk cache limited in total size and file count, dropping the least recently used files (Universal-Image-Loader's LruDiskCache). */
public class SizeLimitedDiskCache implements DiskCache {
    private final LruDiskCache cache;

    public SizeLimitedDiskCache(File cacheDir, File reserveCacheDir, FileNameGenerator keyGenerator, long maxSize, int maxFileCount) throws IOException {
        // The method reference adapts the app's FileNameGenerator to the library's own interface.
        // The constructor throws IOException when the library cannot set up the cache.
        cache = new LruDiskCache(cacheDir, reserveCacheDir, keyGenerator::generate, maxSize, maxFileCount);
    }

    @Override
    public File getDirectory() {
        return cache.getDirectory();
    }

    @Override
    public File get(String key) {
        return cache.get(key);
    }

    @Override
    public boolean putStream(String key, InputStream is, IoUtils.CopyListener listener) throws IOException {
        // Returns the library's save result; the listener receives copy progress and can stop the
        // copy.
        return cache.save(key, is, listener);
    }

    @Override
    public boolean putBitmap(String key, Bitmap bitmap) throws IOException {
        return cache.save(key, bitmap);
    }

    @Override
    public boolean remove(String key) {
        return cache.remove(key);
    }

    @Override
    public void close() {
        cache.close();
    }

    @Override
    public void clear() {
        cache.clear();
    }
}
