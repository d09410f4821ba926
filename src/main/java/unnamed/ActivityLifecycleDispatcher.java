/*
 * Tracks activity lifecycle events for the whole app once install has registered an Application
 * callback. Every callback posts a numbered event to LiveDataBus (1 to 6, plus 11 and 12 for the
 * start and stop transitions) and logs the activity class. Created and destroyed go to every
 * registered listener each time. Started and stopped go to listeners only on transitions: stopped
 * when a stored count of started activities falls to zero, and started when a stored boolean flag
 * is found set. Listeners sit in one static list shared by all callers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 *
 * 监控Activity生命周期
 */
public class ActivityLifecycleDispatcher {
    /**
     * Storage keys passed to AdParamsHelper by install, which resets the stored count and flag
     * under them.
     */
    private static final String ACTIVITY_COUNT_KEY = StringDecoder.decode("");
    private static final String PENDING_FLAG_KEY = StringDecoder.decode("");

    /**
     * A copy-on-write list lets listeners be added or removed while a notify loop is iterating,
     * without an exception; each loop sees the list as it was when it began.
     */
    private static CopyOnWriteArrayList<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public static void dispatchDestroyed(Activity activity) {
        notifyDestroyed(activity);
    }

    /**
     * Calls onActivityDestroyed on each listener; null entries are skipped because the list
     * accepts null.
     */
    private static void notifyDestroyed(Activity activity){
        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null){
                listener.onActivityDestroyed(activity);
            }
        }
    }

    /**
     * Finds the entry by reference identity, so an equal but different object is left in place; an
     * unknown or null listener changes nothing.
     */
    public static void removeListener(ActivityLifecycleListener listener){
        ActivityLifecycleListener temp = null;
        for (ActivityLifecycleListener it : listeners) {
            if (listener == it) {
                temp = it;
                break;
            }
        }
        if (temp != null) {
            listeners.remove(temp);
        }
    }

    /**
     * Listener callbacks: onActivityCreated2 and onActivityDestroyed fire for each activity, while
     * onActivityStarted2 and onActivityStopped2 fire only on the transitions handled in install.
     */
    public interface ActivityLifecycleListener {
        void onActivityCreated2(Activity activity);

        void onActivityStarted2(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onActivityStopped2(Activity activity);
    }

    private static void notifyCreated(Activity activity){
        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null){
                listener.onActivityCreated2(activity);
            }
        }
    }

    /**
     * Call this once with the Application; each call registers another callback set, so every
     * event would be posted and counted once per call.
     */
    public static void install(Application app) {
        // The count and flag are reset only when the current process name equals the package name,
        // so other processes of the app keep their stored values.
        if (app.getPackageName().equals(PackageUtils.getCurrentProcessName())) {
            AdParamsHelper.setInt(ACTIVITY_COUNT_KEY, 0);
            AdParamsHelper.setBoolean(PENDING_FLAG_KEY, false);
        }

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                ActivityLifecycleDispatcher.dispatchCreated(activity);
                LiveDataBus.postEvent(StringDecoder.decode(""), 1);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Runs on every activity start, before the counter is touched.
                FlagStore.setSecondaryFlag(true);
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + activity
                        .getClass().getCanonicalName());
                LiveDataBus.postEvent(StringDecoder.decode(""), 2);

                // Increments the stored started-activity count, which starts from 0 when nothing
                // is stored.
                AdParamsHelper.setInt(StringDecoder.decode(""),
                        AdParamsHelper.getInt(StringDecoder.decode(""), 0) + 1);

                // A count of exactly 1 after the increment means this is the first started
                // activity, for example going from 0 to 1, so the process is marked active.
                if (AdParamsHelper.getInt(StringDecoder.decode(""), 0) == 1) {
                    ProcessStateHelper.setActive(true);
                }

                // When the stored flag is set, it is cleared before listeners are notified, so
                // onActivityStarted2 fires once per time the flag is set.
                if (AdParamsHelper.getBoolean(StringDecoder.decode(""), false)) {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    AdParamsHelper.setBoolean(StringDecoder.decode(""), false);
                    ActivityLifecycleDispatcher.dispatchStarted(activity);
                    LiveDataBus.postEvent(StringDecoder.decode(""), 11);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + activity
                        .getClass().getCanonicalName());
                LiveDataBus.postEvent(StringDecoder.decode(""), 3);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + activity
                        .getClass().getCanonicalName());
                LiveDataBus.postEvent(StringDecoder.decode(""), 4);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + activity
                        .getClass().getCanonicalName());

                LiveDataBus.postEvent(StringDecoder.decode(""), 5);

                // Decrements the stored count; with two started activities it goes 2 to 1 and
                // nothing else happens, and a further stop takes it to 0.
                int activityCount = AdParamsHelper.getInt(StringDecoder.decode(""), 0) - 1;
                AdParamsHelper.setInt(StringDecoder.decode(""), activityCount);
                // The stored flag is set exactly when this stop brings the count to zero, and is
                // cleared otherwise.
                AdParamsHelper.setBoolean(StringDecoder.decode(""), activityCount == 0);

                // Zero means no started activity remains, so listeners get onActivityStopped2, the
                // process is marked inactive and event 12 is posted.
                if (activityCount == 0) {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    ActivityLifecycleDispatcher.dispatchStopped(activity);
                    ProcessStateHelper.setActive(false);

                    LiveDataBus.postEvent(StringDecoder.decode(""), 12);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityLifecycleDispatcher.dispatchDestroyed(activity);
                LiveDataBus.postEvent(StringDecoder.decode(""), 6);
            }

        });
    }

    private static void notifyStarted(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityStarted2(activity);
            }
        }
    }

    private static void notifyStopped(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityStopped2(activity);
            }
        }
    }

    public static void dispatchStarted(Activity activity) {
        notifyStarted(activity);
    }

    /**
     * Duplicates are rejected by equals through contains, so adding the same listener twice leaves
     * one entry.
     */
    public static void addListener(ActivityLifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void dispatchCreated(Activity activity) {
        notifyCreated(activity);
    }

    public static void dispatchStopped(Activity activity) {
        notifyStopped(activity);
    }

}
