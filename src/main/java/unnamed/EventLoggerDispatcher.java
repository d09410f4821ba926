/*
 * Fans logging calls out to a fixed list holding a RequestRateLimiter and then a
 * RandomSampleFilter. Errors and events go to every listener in that order. Configuration is
 * routed to each listener by its type. Count queries stop at the first listener that reports a
 * positive count.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EventLoggerDispatcher {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance;
     * the public constructor can still create others.
     */
    private static volatile EventLoggerDispatcher instance = null;

    private ArrayList<EventLogger> listeners = new ArrayList<>();

    public EventLoggerDispatcher() {
        // List order matters, because dispatchFirstResult asks the limiter before the filter.
        listeners.add(new RequestRateLimiter());
        listeners.add(new RandomSampleFilter());
    }

    public static EventLoggerDispatcher getInstance() {
        if (instance == null) {

            synchronized (EventLoggerDispatcher.class) {
                if (instance == null) {
                    instance = new EventLoggerDispatcher();
                }
            }
        }
        return instance;
    }

    public void logInfo(String s, String msg) {
        LogUtils.logi(StringDecoder.decode("") + s, msg);
    }

    public void notifyAll(String s, String ec, String err) {
        for (EventLogger listener2 : listeners) {
            listener2.reportError(s, ec, err);
        }
    }

    public void dispatchCounts(int interval, int countsInIntervalLimit, int randomFilterRatio, List<String> errcodeUls) {
        for (EventLogger listener : listeners) {
            // Each listener gets only its own settings: the limiter gets the interval and count
            // limit, the filter gets the ratio and the error-code list.
            if (listener instanceof RequestRateLimiter) {
                ((RequestRateLimiter) listener).configure(interval, countsInIntervalLimit);
            } else if (listener instanceof RandomSampleFilter) {
                ((RandomSampleFilter) listener).setConfig(randomFilterRatio, errcodeUls);
            }

        }
    }

    public void dispatchEvent(String s, String s1, String requestId, int reqType, String extras) {
        for (EventLogger listener : listeners) {
            listener.recordEvent(s, s1, requestId, reqType, extras);
        }
    }

    public int dispatchFirstResult(String requestId, String positionId, String providerId, boolean onlyCheckLog,
                                   boolean excludeFailures) {
        int count;
        // For example, if the limiter returns 0 and the filter 3, the result is 3. If none is
        // positive the result is 0, so negative counts never come back.
        for (EventLogger listener : listeners) {
            count = listener.queryCount(requestId, positionId, providerId, onlyCheckLog, excludeFailures);
            if (count <= 0) continue;
            return count;
        }
        return 0;
    }
}
