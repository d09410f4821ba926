/*
 * Starts a new reporting session whenever the app returns after more than 30 seconds away, and
 * flushes cached stats on pause. Pause and resume both write timestamps into the shared
 * InfocRuntime singleton, and resume compares its time against the last pause time written there.
 * All other lifecycle callbacks are left empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;

public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private long pausedAt;

    @Override
    public final void onActivityPaused(Activity activity) {
        InfocLog.logDebug(" onActivityPaused name:" + activity.getLocalClassName());
        this.pausedAt = System.currentTimeMillis();
        InfocRuntime reporter = InfocRuntime.getInstance();
        String localClassName = activity.getLocalClassName();
        InfocLog.logDebug("======== onPause name:" + localClassName);
        // This pause time is what onActivityResumed measures the gap from, so it must be set on
        // every pause.
        reporter.lastPauseTime = System.currentTimeMillis();
        // With debugging enabled, each pause also reports a type 7 record for table "86" with the
        // resume time, pause time and activity name.
        if (DebugUtils.isEnabled()) {
            ContentValues values = new ContentValues();
            values.put("resume_time", Long.valueOf(reporter.lastResumeTime));
            values.put("pause_time", Long.valueOf(reporter.lastPauseTime));
            values.put("activity_name", localClassName);
            InfocRecord event = new InfocRecord();
            event.type = 7;
            event.tableId = "86";
            event.values = values;
            InfocRuntime.getInstance().report(event);
        }
        InfocLog.logDebug("onPause 事件尝试检查缓存数据:" + localClassName);
        // The cache check is posted to the reporter instead of run inline, so the pause callback
        // returns without doing that work.
        reporter.post(new InfocRuntime.CacheCheckTask(reporter));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        InfocLog.logDebug(" onActivityResumed name:" + activity.getLocalClassName());
        InfocRuntime reporter = InfocRuntime.getInstance();
        InfocLog.logDebug("======== onResume name:" + activity.getLocalClassName());
        reporter.lastResumeTime = System.currentTimeMillis();
        // The gap is measured against the pause that came before this resume. Example: a pause at
        // 100000 ms and a resume at 140000 ms give 40000 > 30000, so a new session id is made; a
        // resume at 120000 ms keeps the current id.
        if (reporter.lastResumeTime - reporter.lastPauseTime > 30000) {
            reporter.sessionId = StringEncoder.generateSessionId();
            InfocLog.logDebug("setSessionid:" + reporter.sessionId);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
