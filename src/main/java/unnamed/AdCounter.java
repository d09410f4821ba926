/*
 * Keeps process-wide counters, switches, tracking strings and two lookup maps as public static
 * fields. Any class reads and writes them directly, with no locking. They return to their initial
 * values only when the process restarts or when a caller assigns them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内的广告计数与页面状态
 */
public class AdCounter {

    // 本次启动已展示的插屏广告次数（启动页清零）
    public static int count = 0;

    // 插屏广告次数达到该值后弹出引导
    public static int threshold = 1;

    // 插屏广告与天气推送开关
    public static boolean enabled = true;

    // 是否有广告正在展示
    public static boolean adShowing = false;

    // 设置页是否显示农历、节假日开关
    public static boolean lunarEnabled = true;
    public static boolean holidayEnabled = true;

    // 埋点属性值
    public static String eventValue = "";
    public static String sourceTag = "";
    public static String trackingValue = "";
    public static String pageSource = "";
    public static String sdkVersion = "";

    // 日期 -> 是否不在时段内
    public static final Map<String, Boolean> counts = new HashMap<>();

    // 城市 adCode -> 是否夜间
    public static final Map<String, Boolean> nightStates = new HashMap<>();
}
