/*
 * Measures how long a com.baidu.mobads.sdk.api.AppActivity lives and reports that time as a
 * statistics event. Once registered as activity lifecycle callbacks, it stores the creation time
 * under that class name. On destruction it sends the elapsed milliseconds through
 * ContentStatistics, together with the static config. The config is read at destruction time, so
 * the value most recently passed to setConfig is the one attached. The other lifecycle callbacks
 * do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.network.stat.ContentStatistics;

import java.util.HashMap;
import java.util.Map;

public final class ContentLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The key is the class name, not the instance, so overlapping instances share one slot and a
     * later creation overwrites the earlier start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    /**
     * Static and shared by every tracker instance; it is attached to each report.
     */
    private static ContentConfig config;

    public static void setConfig(ContentConfig config) {
        ContentLifecycleTracker.config = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        if (activity instanceof com.baidu.mobads.sdk.api.AppActivity) {
            activityStartTimes.put(com.baidu.mobads.sdk.api.AppActivity.class.getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof com.baidu.mobads.sdk.api.AppActivity) {
            Long startTime = activityStartTimes.get(com.baidu.mobads.sdk.api.AppActivity.class.getName());
            // With no recorded start, startTime falls back to 0, and the duration then equals the
            // current epoch time in milliseconds.
            if (startTime == null) {
                startTime = 0L;
            }
            long browseDuration = System.currentTimeMillis() - startTime;
            ContentStatistics.newRequest("Hummer_LP_info_impression")
                    .config(config)
                    .put("browse_duration", browseDuration)
                    .request();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }
}
