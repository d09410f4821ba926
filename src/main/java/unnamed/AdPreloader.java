/*
 * Starts a pre-download of ad resources once the app has been in use for enough days. It reads the
 * day count since first run and, past the threshold, requests a PreloadConfig asynchronously. On
 * success it turns the config into entries and hands them to the download manager on a global
 * worker thread after a fixed delay. No state is kept between calls, and every outcome is logged.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.predownload.PreloadConfig;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.List;

/**
 * 预下载管理器
 */
public class AdPreloader {

    /**
     * Compared with the day count from PrefTimeUtils: at 23 days the method logs and returns
     * before any request, and at 24 it goes on.
     */
    public static final int MIN_RUN_DAYS = 24;

    /**
     * Thirty seconds, in milliseconds, between a successful config and queuing the downloads on
     * the worker thread.
     */
    private static final int PRELOAD_DELAY_MS = 30000;

    private static final int PRELOAD_BATCH_SIZE = 3;

    public static void preload(Context context) {
        int daysSinceFirst = PrefTimeUtils.getDaysSinceFirst(context);
        if (daysSinceFirst < MIN_RUN_DAYS) {
            LogUtils.logw(null, StringDecoder.decode("") + daysSinceFirst);
            return;
        }
        PreloadConfigLoader.getInstance().requestConfig(context, new ICommonRequestListener<PreloadConfig>() {

            @Override
            public void onSuccess(PreloadConfig result) {
                List preloadEntries = PreloadEntry.fromPreloadConfig(result);
                LogUtils.logi(null, StringDecoder.decode("") + preloadEntries.size());
                // With an empty entry list nothing is scheduled, so the download manager is never
                // touched.
                if (preloadEntries.size() > 0) {
                    LogUtils.logi(null, StringDecoder.decode(""));
                    ThreadUtils.runInGlobalWorkThreadDelay(() ->
                            ZhikeDownloadManager.getInstance(context).enqueueDownloads(preloadEntries, PRELOAD_BATCH_SIZE), PRELOAD_DELAY_MS);
                } else {
                    LogUtils.logi(null, StringDecoder.decode(""));
                }
            }

            @Override
            public void onFail(String error) {
                LogUtils.logi(null, StringDecoder.decode("") + error);
            }
        });
    }
}
