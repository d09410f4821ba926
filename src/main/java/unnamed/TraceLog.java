/*
 * One shared instance; log passes the tag and message unchanged to LogUtils.logd.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/** 请求限流等的跟踪日志 */
public final class TraceLog {

    private static final TraceLog INSTANCE = new TraceLog();

    public static TraceLog getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        LogUtils.logd(tag, msg);
    }
}
