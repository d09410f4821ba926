/*
 * Turns one batch of cached Stat rows into a single JSON request stamped with the current time,
 * and passes it to the RequestSink given at construction.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/** 把从缓存取出的一批统计拼成一个请求交给 sink */
public final class StatCache {

    private final RequestSink sink;

    public StatCache(RequestSink sink) {
        this.sink = sink;
    }

    public void write(List<Stat> items) {
        // A null or empty batch sends nothing.
        if (items == null || items.isEmpty()) {
            return;
        }
        JSONObject json = StatUtils.buildStatsJson(items, TimeCompat.currentTimeMillis());
        // A null result from StatUtils also means no request is sent.
        if (json != null) {
            sink.sendRequest(json);
        }
    }
}
