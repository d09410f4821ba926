/*
 * Statistics entry points: init stores the channel and context, clears the config cache and
 * collects app information. report converts an ad event and sends it under a fixed event name.
 */
package unnamed;

import android.content.Context;

public class StatisticsManager2 {

    /**
     * 上报广告事件
     */
    public static void reportUroiAd(StatisticsEvent event) {
        StatisticsSender.send("statisticssdk_uroi_ad", event.toMap());
    }

    /**
     * SDK初始化
     *
     * @param context 上下文
     * @param channel 渠道
     */
    public static void init(final Context context, final String channel) {
        // String concatenation turns a null channel into the text "null".
        Constants4.empty = "" + channel;
        ContextHolder.init(context);
        ConfigCache.clear();
        AppInfoCollector.collect();
    }

    public static void report(AdEvent adEvent) {
        StatisticsEvent event = StatisticsEvent.of(adEvent);
        reportUroiAd(event);
    }
}
