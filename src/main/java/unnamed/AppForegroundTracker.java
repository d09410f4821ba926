/*
 * Tracks whether the app is in the foreground and tells registered StateListeners about foreground
 * starts, stops and how long each foreground spell lasted. One lazily created instance owns a
 * Handler from LooperThread, and listener additions and notifications go through messages on it: 0
 * seeds state and hooks activity callbacks, 1 reports a start, 2 reports a stop carrying elapsed
 * millis, and 3 adds a listener. Lifecycle callbacks stamp foregroundStartTime on the first resume
 * and clear it when the remembered activity stops or is destroyed, so zero means not in
 * foreground.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.util.HashSet;
import java.util.Iterator;

public class AppForegroundTracker
{

    /**
     * Created once by getInstance, whose first creation also posts message 0.
     */
    private static AppForegroundTracker instance;
    private final HashSet<StateListener> listeners;
    /**
     * toString of the most recently resumed activity; only its stop, or any stop while this is
     * null, ends a foreground spell.
     */
    private String currentActivityName;
    /**
     * elapsedRealtime at the start of the current foreground spell, 0 otherwise; new listeners
     * read it as the current state.
     */
    private long foregroundStartTime;
    /**
     * Null if LooperThread gives no handler, in which case every message send is skipped and
     * listeners hear nothing.
     */
    private volatile Handler handler;

    /**
     * Dispatches a background notice only when the flag is true; message 0 passes false, so the
     * seeded initial state reaches no listener.
     */
    private void notifyDuration(long duration, boolean isFirstStart) {
        if (isFirstStart) {
            dispatchState(false, false, duration);
        }
    }

    /**
     * Holds the listener lock for the whole pass, so addListener and removeListener on other
     * threads wait; the second argument is passed true only in the call made when a listener is
     * added.
     */
    private void dispatchState(boolean isForeground, boolean isFirstStart, long durationMillis) {
        synchronized (this.listeners) {
            Iterator<StateListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onStateChanged(isForeground, isFirstStart, durationMillis);
            }
        }
    }

    /**
     * Dispatches a foreground notice with duration 0 only when the flag is true, as message 1
     * does.
     */
    private void notifyStart(boolean isFirstStart) {
        if (isFirstStart) {
            dispatchState(true, false, 0);
        }
    }


    private AppForegroundTracker() {
        this.listeners = new HashSet<>();
        this.currentActivityName = null;
        this.foregroundStartTime = 0;
        handler = LooperThread.createHandler(new Handler.Callback() {
            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Seeding the start time here means a listener added later sees the right
                        // state; callbacks are hooked afterwards, on the handler thread.
                        if (ActivityStack.getInstance(ContextProvider.getContext()).isAppForeground()) {
                            foregroundStartTime = SystemClock.elapsedRealtime();
                            AppForegroundTracker.this.notifyStart(false);
                        } else {
                            AppForegroundTracker.this.notifyDuration(0, false);
                        }
                        AppForegroundTracker.this.registerActivityCallbacks();
                        break;
                    case 1:
                        AppForegroundTracker.this.notifyStart(true);
                        break;
                    case 2:
                        // msg.obj is the Long boxed in onStop.
                        AppForegroundTracker.this.notifyDuration(((Long) msg.obj).longValue(), true);
                        break;
                    case 3:
                        try {
                            StateListener listener = (StateListener) msg.obj;
                            if (listener != null) {
                                // The listener is stored and at once told the current state with
                                // isFirstStart true and duration 0; two queued adds of one
                                // listener store it once but call it twice.
                                AppForegroundTracker.this.listeners.add(listener);
                                listener.onStateChanged(foregroundStartTime > 0, true, 0);
                                break;
                            } else {
                                break;
                            }
                        } catch (Throwable t) {
                            // A failed cast or callback is logged and swallowed so the handler
                            // thread keeps running.
                            SdkLoggerHolder.getLogger().logError(t);
                            break;
                        }
                }
                return false;
            }
        });
    }

    public static synchronized AppForegroundTracker getInstance() {
        AppForegroundTracker appForegroundTracker;
        synchronized (AppForegroundTracker.class) {
            if (instance == null) {
                instance = new AppForegroundTracker();
                if (instance.handler != null) {
                    instance.handler.sendEmptyMessage(0);
                }
            }
            appForegroundTracker = instance;
        }
        return appForegroundTracker;
    }

    private void registerActivityCallbacks() {
        ActivityLifecycleMonitor.getInstance(ContextProvider.getContext()).addListener(new ActivityLifecycleMonitor.ActivityLifecycleListener() {
            @Override // unnamed.ActivityLifecycleMonitor.ActivityLifecycleListener
            public void onDestroy(Activity activity) {
                // Destroy while a spell is open is treated as a stop and goes through the same
                // name check.
                if (foregroundStartTime > 0) {
                    onStop(activity);
                }
            }

            @Override // unnamed.ActivityLifecycleMonitor.ActivityLifecycleListener
            public void onCreate(Activity activity, Bundle savedInstanceState) {
            }

            @Override // unnamed.ActivityLifecycleMonitor.ActivityLifecycleListener
            public void onStart(Activity activity) {
            }

            @Override // unnamed.ActivityLifecycleMonitor.ActivityLifecycleListener
            public void onResume(Activity activity) {
                // Only the first resume of a spell stamps the time and posts message 1; later
                // resumes just replace the name. Example: A resumes, B resumes, A stops (ignored,
                // name is B), then B stops and ends the spell.
                if (foregroundStartTime == 0) {
                    foregroundStartTime = SystemClock.elapsedRealtime();
                    if (AppForegroundTracker.this.handler != null) {
                        AppForegroundTracker.this.handler.sendEmptyMessage(1);
                    }
                }
                currentActivityName = activity.toString();
            }

            @Override // unnamed.ActivityLifecycleMonitor.ActivityLifecycleListener
            public void onPause(Activity activity) {
            }

            @Override // unnamed.ActivityLifecycleMonitor.ActivityLifecycleListener
            public void onStop(Activity activity) {
                // With no remembered activity, any stop posts message 2, carrying 0 when no spell
                // is open.
                if (currentActivityName == null || activity.toString().equals(currentActivityName.toString())) {
                    if (AppForegroundTracker.this.handler != null) {
                        long millis = 0;
                        if (foregroundStartTime > 0) {
                            // Example: a spell stamped at 10000 ms and stopped at 25000 ms sends
                            // 15000.
                            millis = SystemClock.elapsedRealtime() - foregroundStartTime;
                        }
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = millis;
                        AppForegroundTracker.this.handler.sendMessage(msg);
                    }
                    // Reset even with no handler, so the next resume opens a new spell.
                    foregroundStartTime = 0;
                    currentActivityName = null;
                }
            }

            @Override // unnamed.ActivityLifecycleMonitor.ActivityLifecycleListener
            public void onSaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void addListener(StateListener listener) {
        if (listener != null) {
            synchronized (this.listeners) {
                // Insertion and the initial callback happen on the handler thread, so this check
                // can miss an add still queued.
                if (!this.listeners.contains(listener) && this.handler != null) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = listener;
                    this.handler.sendMessage(msg);
                }
            }
        }
    }

    public void removeListener(StateListener listener) {
        if (listener != null) {
            synchronized (this.listeners) {
                // Takes effect at once on the caller's thread; an add for this listener still
                // queued as message 3 will store it again.
                this.listeners.remove(listener);
            }
        }
    }
}
