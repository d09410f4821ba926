/*
 * Starts the guide when the app goes to the background. init registers activity lifecycle
 * callbacks on the Application that count started activities. When the count drops to zero, start2
 * is called. isEligible limits this to configs that both auto-refresh and are visible.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 应用退到后台时触发的引导控制器（与 CompositeModule 里的网络、广播两种触发并列）
 */
public final class GuideLifecycleModule extends GuideController {

    /**
     * Counts activities between onStart and onStop. It only sees activities started after init,
     * and it is touched only from lifecycle callbacks on the main thread.
     */
    private int startedActivities;

    public GuideLifecycleModule(@NonNull GuideState guideState) {
        super(guideState);
    }

    @Override
    public void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Example: A starts (1), B starts (2), A stops (1), B stops (0), and only that
                // last stop triggers.
                startedActivities++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivities--;
                // Zero means no activity is visible, so the app has gone to the background.
                // Rotating a single activity stops it before the new one starts, so a rotation
                // also reaches zero here.
                if (startedActivities == 0) {
                    start2();
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    @Override
    public boolean isEligible(GuideAdConfig config) {
        // Both flags must be set. A config that is visible but does not auto-refresh never
        // triggers this module.
        return config.isAutoRefresh() && config.isVisible();
    }

    @Override
    public String getGuideName() {
        return StringDecoder.decode("");
    }
}
