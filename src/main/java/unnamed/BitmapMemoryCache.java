/*
 * Keeps bitmaps in memory under string keys, each wrapped in a Reference that a subclass creates,
 * so a cached bitmap can vanish once its referent is cleared. The map is a synchronized wrapper,
 * and get and remove return null both for an absent key and for a cleared reference.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BitmapMemoryCache implements BitmapCache
{
    private final Map<String, Reference<Bitmap>> cache = Collections.synchronizedMap(new HashMap<>());

    @Override
    public void clear()
    {
        this.cache.clear();
    }

    /**
     * The reference type chosen here decides when the garbage collector may drop a cached bitmap.
     */
    public abstract Reference<Bitmap> createReference(Bitmap bitmap);

    @Override
    public Bitmap get(String uri)
    {
        Reference<Bitmap> reference = this.cache.get(uri);
        Bitmap bitmap = null;
        if (reference != null)
        {
            bitmap = reference.get();
        }
        return bitmap;
    }

    @Override
    public Collection<String> keys()
    {
        // Iterating a synchronized map's key set requires holding its lock. The copy lets callers
        // iterate later without it.
        synchronized (this.cache)
        {
            return new HashSet<>(this.cache.keySet());
        }
    }

    @Override
    public boolean put(String uri, Bitmap bitmap)
    {
        this.cache.put(uri, createReference(bitmap));
        // Always reports success, and any entry already under the same key is replaced.
        return true;
    }

    @Override
    public Bitmap remove(String uri)
    {
        Reference<Bitmap> reference = this.cache.remove(uri);
        Bitmap bitmap = null;
        if (reference != null)
        {
            bitmap = reference.get();
        }
        return bitmap;
    }
}
