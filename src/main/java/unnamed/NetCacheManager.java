/*
 * Fetches text by HTTP GET through the shared Volley request queue, with an in-memory cache per
 * URL. fetchString first answers from the map when an entry is younger than the caller's duration.
 * Otherwise it queues a UTF8StringRequest; on success that request notifies the listener and
 * stores the body with the current time. Every outcome, including an empty URL, reaches the
 * listener through notifySuccess or notifyFailure, which post to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetWorker;
import com.obraren.sceneadsdk.base.net.UTF8StringRequest;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络缓存管理器
 */
public class NetCacheManager {
    /**
     * This field is volatile so that double-checked getInstance cannot hand another thread a
     * partly built instance.
     */
    private static volatile NetCacheManager instance;
    private Context appContext;
    private Map<String, CacheEntry> cache = new ConcurrentHashMap<>();

    private NetCacheManager(Context context) {
        // Only the application context is kept, not the context the first caller passed in.
        appContext = context.getApplicationContext();
    }

    public static NetCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NetCacheManager.class) {
                if (instance == null) {
                    instance = new NetCacheManager(context);
                }
            }
        }
        return instance;
    }

    public void fetchString(final String url, long duration,
                            final ICommonRequestListener<String> listener) {
        if (TextUtils.isEmpty(url)) {
            notifyFailure(listener, StringDecoder.decode(""));
            return;
        }
        // 1.内存缓存存在, 直接返回
        final CacheEntry ce = cache.get(url);
        if (ce != null) {
            long diff = System.currentTimeMillis() - ce.timestamp;
            // An entry is served only if it is non-empty and younger than duration. With duration
            // 60000, an entry stored 30000 ms ago is returned, while one stored 90000 ms ago is
            // fetched again. A duration of zero or less always fetches.
            if (diff < duration && !TextUtils.isEmpty(ce.content)) {
                notifySuccess(listener, ce.content);
                return;
            }

        }
        // 2.否则请求网络
        RequestQueue queue = NetWorker.getRequestQueue(appContext);

        UTF8StringRequest request = new UTF8StringRequest(Request.Method.GET, url,

        new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                notifySuccess(listener, response);
                // The old entry is replaced only on success. A failed request leaves it in the
                // map.
                cache.put(url, new CacheEntry(System.currentTimeMillis(),
                        response));
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                notifyFailure(listener, error.getMessage());

            }
        });

        queue.add(request);
    }

    private void notifySuccess(
            final ICommonRequestListener<String> listener, final String info) {
        // A null listener drops the result. Otherwise the callback is posted, so even a cache hit
        // reaches the listener on the UI thread rather than inside fetchString.
        if (listener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(info);
                }
            });
        }
    }

    private void notifyFailure(
            final ICommonRequestListener<String> listener, final String error) {
        if (listener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    listener.onFail(error);
                }
            });
        }
    }

    public static final class CacheEntry {
        public long timestamp;
        public String content;

        public CacheEntry(long ts, String content) {
            timestamp = ts;
            this.content = content;
        }
    }
}
