package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

/** Size-limited bitmap memory cache: each subclass says a bitmap's size and which bitmap goes first. */
public abstract class BaseLruCache extends LimitedMemoryCache {

    public BaseLruCache(int sizeLimit) {
        super(sizeLimit);
    }

    public abstract int sizeOf(Bitmap value);

    @Override
    protected int getSize(Bitmap value) {
        return sizeOf(value);
    }
}
