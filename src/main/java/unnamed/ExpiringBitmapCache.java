package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * BitmapCache implementation that wraps another BitmapCache implementation and
 * checks expired bitmaps on each cache get() action. If bitmap is expired it will be evicted.
 * <br><br>
 * The class implements timestamp caching internaly
 *
 */
public class ExpiringBitmapCache implements BitmapCache {

  private final BitmapCache delegate;
  private final long expiryMillis;

  private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<String, Long>());

  public ExpiringBitmapCache(BitmapCache delegate, long expirationInSeconds) {
    this.delegate = delegate;
    this.expiryMillis = expirationInSeconds * 1000L;
  }

  @Override public void clear() {
    delegate.clear();
    timestamps.clear();
  }

  @Override public Bitmap get(String key) {
    Long timestamp = timestamps.get(key);
    if (timestamp != null && System.currentTimeMillis() - timestamp > expiryMillis) {
      delegate.remove(key);
      timestamps.remove(key);
    }
    return delegate.get(key);
  }

  @Override public Collection<String> keys() {
    return delegate.keys();
  }

  @Override public boolean put(String key, Bitmap bitmap) {
    boolean putSuccesfull = delegate.put(key, bitmap);
    if (putSuccesfull) {
      timestamps.put(key, System.currentTimeMillis());
    }
    return putSuccesfull;
  }

  @Override public Bitmap remove(String key) {
    timestamps.remove(key);
    return delegate.remove(key);
  }
}
