package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/** 广告层的埋点：事件交给自己的统计服务（先入缓存，再上传） */
public class EventReporter2 {

    private static volatile EventReporter2 instance;
    private final Context context;

    private EventReporter2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EventReporter2 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter2.class) {
                if (instance == null) {
                    instance = new EventReporter2(context);
                }
            }
        }
        return instance;
    }

    public void report(String eventName, JSONObject properties) {
        StatisticsManager.getIns(context).doStatistics(eventName, properties);
    }
}
