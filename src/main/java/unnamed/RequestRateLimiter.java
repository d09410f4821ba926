/*
 * Counts in-flight and recently finished requests of one event type so that they can be capped
 * within a sliding time window. reportError marks a name/id pair as pending, recordEvent moves
 * that pair into a list of timestamped finishes, and queryCount prunes finishes older than the
 * window and compares finished plus pending against the limit. All three do nothing until
 * configure is given a positive window and a positive limit.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RequestRateLimiter implements EventLogger {
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Because this is a set, reporting the same name/id pair twice counts it only once.
     */
    private Set pendingKeys = new HashSet();
    private LinkedList<Long> finishTimes = new LinkedList<>();
    private boolean enabled = false;

    // 移除统计窗口之外的完成记录
    private void pruneExpired() {
        Long peekFirst = this.finishTimes.peekFirst();
        // Finish times are appended in order, so pruning from the head stops at the first one
        // still inside the window.
        while (peekFirst != null && SystemClock.elapsedRealtime() - peekFirst.longValue() >= this.windowSeconds * 1000) {
            this.finishTimes.poll();
            peekFirst = this.finishTimes.peekFirst();
        }
    }

    private String buildKey(String name, String id) {
        return name + StringDecoder.decode("") + id;
    }

    @Override
    public void recordEvent(String name, String id, String type, int code, String message) {
        if (this.enabled) {
            if (StringDecoder.decode("").equals(type)) {
                // Only a key previously marked pending records a finish time; unknown keys are
                // ignored.
                if (this.pendingKeys.remove(buildKey(name, id))) {
                    this.finishTimes.offer(Long.valueOf(SystemClock.elapsedRealtime()));
                }
            }
        }
    }

    @Override
    public int queryCount(String name, String type, String id, boolean ignore, boolean extra) {
        if (!this.enabled) {
            return 0;
        }
        if (StringDecoder.decode("").equals(type) && !ignore) {
            pruneExpired();
            // Example: with a 60 s window and a limit of 5, three finishes in the last minute plus
            // two pending give 5, which returns 6; four in total returns 0.
            int size = this.finishTimes.size() + this.pendingKeys.size();
            StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(""));
            stringBuffer.append(name);
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(this.finishTimes.size());
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(this.pendingKeys.size());
            stringBuffer.append(StringDecoder.decode(""));
            if (size >= this.maxCount) {
                stringBuffer.append(StringDecoder.decode(""));
                TraceLog.getInstance().log(StringDecoder.decode(""), stringBuffer.toString());
                return 6;
            }
            TraceLog.getInstance().log(StringDecoder.decode(""), stringBuffer.toString());
            return 0;
        }
        return 0;
    }

    @Override
    public void reportError(String name, String id, String type) {
        if (this.enabled) {
            if (StringDecoder.decode("").equals(type)) {
                this.pendingKeys.add(buildKey(name, id));
            }
        }
    }

    public void configure(int windowSeconds, int maxCount) {
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // Either value at zero or below disables the limiter, so every later query returns 0.
        this.enabled = (windowSeconds <= 0 || maxCount <= 0) ? false : true;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(windowSeconds);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(maxCount);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(this.enabled ? "" : ""));
        stringBuilder.append(StringDecoder.decode(""));
        TraceLog.getInstance().log(StringDecoder.decode(""), stringBuilder.toString());
    }
}
