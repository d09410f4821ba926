/*
 * Measures how long activities stay in the foreground and uploads each interval as an
 * ActivityActiveTimeStamp record through BaseInfoItem.upload. onActivityResumed stores resumeTime
 * in whole seconds. onActivityPaused builds "package|activity:resume,pause" from it, uploads it
 * and clears resumeTime, so a pause with no resume since the last upload sends nothing. For
 * example, a resume at 500 s and a pause at 542 s send "pkg|Main:500,542".
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.xiaomi.xmpush.thrift.d;
import com.xiaomi.xmpush.thrift.k;

public class ActivityTimeTracker implements Application.ActivityLifecycleCallbacks {
    private Context context;

    private String resumeTime = "";

    private String currentActivity;

    /**
     * initTime seeds resumeTime, so the first pause can upload even when this tracker was
     * registered after its activity resumed.
     */
    public ActivityTimeTracker(Context context, String initTime) {
        this.context = context;
        resumeTime = initTime;
    }

    private void uploadActivityRecord(String message) {
        k t = new k();
        t.a(message);
        t.a(System.currentTimeMillis());
        t.a(d.ActivityActiveTimeStamp);
        BaseInfoItem.upload(context, t);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (TextUtils.isEmpty(currentActivity)) {
            currentActivity = activity.getLocalClassName();
        }
        resumeTime = String.valueOf((System.currentTimeMillis() / 1000));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String endActivity = activity.getLocalClassName();
        // Skips the upload when no resume time is held, as with a second pause in a row, or when
        // the class name is empty.
        if (TextUtils.isEmpty(resumeTime) || TextUtils.isEmpty(endActivity)) {
            return;
        }
        currentActivity = "";
        if (!TextUtils.isEmpty(currentActivity) && !TextUtils.equals(currentActivity, endActivity)) {
            resumeTime = "";
            return;
        }
        uploadActivityRecord(
                context.getPackageName() + "|" + endActivity + ":" + resumeTime + "," + String.valueOf((System.currentTimeMillis()
                        / 1000)));
        resumeTime = "";
        currentActivity = "";
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
