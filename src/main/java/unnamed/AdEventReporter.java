/*
 * Passes each event name and its JSON properties straight to StatisticsManager for the stored
 * application context, through one shared instance that is created on first use.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/** 广告层的埋点：事件交给自己的统计服务（先入缓存，再上传） */
public class AdEventReporter {

    /**
     * volatile lets the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile AdEventReporter instance;
    private final Context context;

    private AdEventReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating an instance; the context from the first call is the one kept.
                if (instance == null) {
                    instance = new AdEventReporter(context);
                }
            }
        }
        return instance;
    }

    public void report(String eventName, JSONObject properties) {
        StatisticsManager.getIns(context).doStatistics(eventName, properties);
    }
}
