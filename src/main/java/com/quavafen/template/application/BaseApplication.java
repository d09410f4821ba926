/*
 * Registers activity lifecycle callbacks in the main process only. Each created activity is pushed
 * onto a shared stack manager, the resumed one becomes current, and destroyed ones are removed. A
 * count of started activities detects going to background (count reaches 0, stop time recorded)
 * and returning to foreground (count reaches 1). On a return after at least one background period,
 * it navigates to a fixed route with no transition animation, unless the activity's class name
 * matches an exclusion or the ad gate is blocked.
 */
package com.quavafen.template.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ActivityStackManager;
import unnamed.StringDecoder;
import unnamed.AdGate;
import unnamed.PackageUtils;
import unnamed.ExcludedActivities;
import unnamed.DebugLog2;

public class BaseApplication extends MultiDexApplication {

    private int activityCount;
    private long startTime = System.currentTimeMillis();
    /**
     * -1 means the app has never gone to background, and the foreground redirect requires any
     * other value, so a cold start never triggers it.
     */
    private long stopTime = -1L;
    private long timeoutInterval = 60000L;
    public String processName = "";

    @Override
    public void onCreate() {
        super.onCreate();
        processName = PackageUtils.getCurrentProcessName();
        DebugLog2.setEnabled(false);
        // Comparing the process name with the package name limits callback registration to the
        // main process; other processes of the same app skip it.
        if (getPackageName().equals(processName)) {
            registerActivityCallbacks();
        }
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // 将创建的Activity添加到管理器栈中
                ActivityStackManager.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Start and stop calls keep activityCount equal to the number of started
                // activities. Switching from A to B goes 1, then 2 (B started), then 1 (A
                // stopped), so it never reaches 0 and no foreground event fires.
                activityCount++;
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + activity.getLocalClassName());
                if (activityCount == 1) {
                    // The stack manager stays disabled while the app is in foreground and is
                    // re-enabled when the count drops back to 0 in onActivityStopped.
                    ActivityStackManager.getInstance().setDisabled(true);
                    //前台
                    startTime = System.currentTimeMillis();
                    // 曾进入过后台且当前页面不在排除列表中时，跳转到指定路由
                    if (!activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !activity.getLocalClassName().contains(StringDecoder.decode(""))
                            && !ExcludedActivities.isExcludedActivity(activity)
                            && stopTime != -1L) {
                        // Even when every exclusion passes, the route opens only if the ad gate is
                        // not blocked; withTransition(0, 0) suppresses the enter and exit
                        // animations.
                        if (!AdGate.isBlocked()) {
                            ARouter.getInstance().build(StringDecoder.decode(""))
                                    .withTransition(0, 0)
                                    .navigation(activity);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                if (activityCount == 0) {
                    // Recording the stop time here sets stopTime to something other than -1, which
                    // enables the redirect on the next return to foreground.
                    stopTime = System.currentTimeMillis();
                    ActivityStackManager.getInstance().setDisabled(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Pairs with the push in onActivityCreated so that destroyed activities do not
                // remain in the stack.
                ActivityStackManager.getInstance().removeFromStackSafely(activity);
            }
        });
    }
}
