/*
 * Wraps a StatCacheWriter built over the given sink: report caches events, flush writes them out,
 * and handleResponse schedules the next flush.
 */
package unnamed;

import org.json.JSONObject;

/** 一个统计出口的事件先进缓存（StatCacheWriter），flush 时成批写给出口 */
public final class RequestDispatcher {

    private final StatCacheWriter writer;

    public RequestDispatcher(RequestSink sink) {
        writer = new StatCacheWriter(sink, null);
    }

    public void report(String event, JSONObject param) {
        writer.saveStat(event, param);
    }

    public void flush() {
        writer.flushStats();
    }

    /** 一批发送成功后，接着写出期间新攒下的 */
    public void handleResponse(JSONObject sent) {
        // The sent batch is not read; only the schedule of the next flush is set.
        writer.scheduleFlush(1);
    }
}
