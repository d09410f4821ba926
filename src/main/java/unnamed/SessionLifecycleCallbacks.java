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
        InfocReporter reporter = InfocReporter.getInstance();
        String localClassName = activity.getLocalClassName();
        InfocLog.logDebug("======== onPause name:" + localClassName);
        reporter.lastPauseTime = System.currentTimeMillis();
        if (DebugUtils.isEnabled()) {
            ContentValues values = new ContentValues();
            values.put("resume_time", Long.valueOf(reporter.lastResumeTime));
            values.put("pause_time", Long.valueOf(reporter.lastPauseTime));
            values.put("activity_name", localClassName);
            InfocEvent event = new InfocEvent();
            event.eventType = 7;
            event.eventCode = "86";
            event.values = values;
            InfocReporter.getInstance().report(event);
        }
        InfocLog.logDebug("onPause 事件尝试检查缓存数据:" + localClassName);
        reporter.post(new InfocReporter.CacheCheckTask(reporter));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        InfocLog.logDebug(" onActivityResumed name:" + activity.getLocalClassName());
        InfocReporter reporter = InfocReporter.getInstance();
        InfocLog.logDebug("======== onResume name:" + activity.getLocalClassName());
        reporter.lastResumeTime = System.currentTimeMillis();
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
