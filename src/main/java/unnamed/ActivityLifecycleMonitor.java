/*
 * Delivers activity lifecycle events of the host application to a set of registered listeners
 * through one process-wide monitor. The constructor hooks the platform once: on API 14 and later
 * it registers Application.ActivityLifecycleCallbacks, and on older releases it swaps the activity
 * thread's mInstrumentation field for a forwarding Instrumentation. Both hooks call the public
 * static notify methods. Each notify method reaches a private dispatch method that wraps the event
 * in a ListenerAction and hands it to dispatchToListeners. The listener set is the only shared
 * mutable state, and every access to it synchronizes on the set itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;

public class ActivityLifecycleMonitor {

    /**
     * Registered listeners, guarded by synchronizing on this set in addListener, removeListener
     * and dispatchToListeners. Because it is a HashSet, adding the same listener twice keeps one
     * entry, so that listener is notified once per event.
     */
    private HashSet<ActivityLifecycleListener> listeners = new HashSet<ActivityLifecycleMonitor.ActivityLifecycleListener>();

    /**
     * Lazily created singleton that is only written inside the synchronized getInstance, so the
     * hooks installed by the constructor run at most once.
     */
    private static ActivityLifecycleMonitor instance;

    /**
     * Only the Context passed on the first call decides which application gets hooked. Later calls
     * return the existing instance and ignore their argument.
     */
    public static synchronized ActivityLifecycleMonitor getInstance(Context targetApp) {
        if (instance == null) {
            instance = new ActivityLifecycleMonitor(targetApp);
        }
        return instance;
    }

    private ActivityLifecycleMonitor(Context targetApp) {
        // ICE_CREAM_SANDWICH is API 14, the level that added registerActivityLifecycleCallbacks.
        // Below it, the reflective Instrumentation swap is the route used to observe the same
        // events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerLifecycleCallbacks(targetApp);
        } else {
            installInstrumentation(targetApp);
        }
    }

    private void registerLifecycleCallbacks(Context targetApp) {
        try {
            // Casting getApplicationContext to Application throws if the context returns anything
            // else. The catch below then logs the error, and the monitor exists but never receives
            // events.
            final Application app = (Application) targetApp.getApplicationContext();
            // Each callback forwards straight to the matching static notify method with this
            // monitor, so listener handling is identical to the Instrumentation path.
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    notifyCreated(ActivityLifecycleMonitor.this, activity, savedInstanceState);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    notifyDestroyed(ActivityLifecycleMonitor.this, activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    notifyPaused(ActivityLifecycleMonitor.this, activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    notifyResumed(ActivityLifecycleMonitor.this, activity);
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    notifySaveInstanceState(ActivityLifecycleMonitor.this, activity, outState);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    notifyStarted(ActivityLifecycleMonitor.this, activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    notifyStopped(ActivityLifecycleMonitor.this, activity);
                }
            });
        } catch (Throwable t) {
            // Failures are logged instead of propagating, so construction completes and
            // getInstance still returns a monitor.
            SdkLoggerHolder.getLogger().logError(t);
        }
    }

    /**
     * Replaces the activity thread's Instrumentation with one that forwards to the original and then notifies listeners.
     */
    private void installInstrumentation(Context targetApp) {
        try {
            ActivityStack.init(targetApp);
            Object activityThread = ActivityStack.getActivityThread();
            // The current instrumentation is read before the field is overwritten and captured as
            // a final local, so every override below can forward to it. If it reads as null, the
            // overrides fall back to the superclass implementation instead.
            final Object origInstrumentation = ReflectionHelper.getField(activityThread, "mInstrumentation");
            // Only the seven lifecycle calls below are overridden. Every other Instrumentation
            // method runs the base class implementation rather than the captured original.
            ReflectionHelper.setField(activityThread, "mInstrumentation", new Instrumentation() {
                @Override
                public void callActivityOnCreate(Activity activity, Bundle icicle) {
                    if (origInstrumentation != null) {
                        try {
                            // Forwarding goes through a reflective call by method name. Any
                            // Throwable from it is swallowed, so the listeners below are still
                            // notified.
                            ReflectionHelper.invokeMethod(origInstrumentation, "callActivityOnCreate", activity, icicle);
                        } catch (Throwable ignored) {}
                    } else {
                        super.callActivityOnCreate(activity, icicle);
                    }
                    // Listeners are notified only after the original call returns, so they see the
                    // activity after its own onCreate has run.
                    ActivityLifecycleMonitor.notifyCreated(ActivityLifecycleMonitor.this, activity, icicle);
                }

                @Override
                public void callActivityOnDestroy(Activity activity) {
                    // The remaining overrides keep the same forward-then-notify order as
                    // callActivityOnCreate; only the reflected method name and its arguments
                    // differ.
                    if (origInstrumentation != null) {
                        try {
                            ReflectionHelper.invokeMethod(origInstrumentation, "callActivityOnDestroy", activity);
                        } catch (Throwable ignored) {}
                    } else {
                        super.callActivityOnDestroy(activity);
                    }
                    ActivityLifecycleMonitor.notifyDestroyed(ActivityLifecycleMonitor.this, activity);
                }

                @Override
                public void callActivityOnPause(Activity activity) {
                    if (origInstrumentation != null) {
                        try {
                            ReflectionHelper.invokeMethod(origInstrumentation, "callActivityOnPause", activity);
                        } catch (Throwable ignored) {}
                    } else {
                        super.callActivityOnPause(activity);
                    }
                    ActivityLifecycleMonitor.notifyPaused(ActivityLifecycleMonitor.this, activity);
                }

                @Override
                public void callActivityOnResume(Activity activity) {
                    if (origInstrumentation != null) {
                        try {
                            ReflectionHelper.invokeMethod(origInstrumentation, "callActivityOnResume", activity);
                        } catch (Throwable ignored) {}
                    } else {
                        super.callActivityOnResume(activity);
                    }
                    ActivityLifecycleMonitor.notifyResumed(ActivityLifecycleMonitor.this, activity);
                }

                @Override
                public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
                    if (origInstrumentation != null) {
                        try {
                            ReflectionHelper.invokeMethod(origInstrumentation, "callActivityOnSaveInstanceState", activity, outState);
                        } catch (Throwable ignored) {}
                    } else {
                        super.callActivityOnSaveInstanceState(activity, outState);
                    }
                    ActivityLifecycleMonitor.notifySaveInstanceState(ActivityLifecycleMonitor.this, activity, outState);
                }

                @Override
                public void callActivityOnStart(Activity activity) {
                    if (origInstrumentation != null) {
                        try {
                            ReflectionHelper.invokeMethod(origInstrumentation, "callActivityOnStart", activity);
                        } catch (Throwable ignored) {}
                    } else {
                        super.callActivityOnStart(activity);
                    }
                    ActivityLifecycleMonitor.notifyStarted(ActivityLifecycleMonitor.this, activity);
                }

                @Override
                public void callActivityOnStop(Activity activity) {
                    if (origInstrumentation != null) {
                        try {
                            ReflectionHelper.invokeMethod(origInstrumentation, "callActivityOnStop", activity);
                        } catch (Throwable ignored) {}
                    } else {
                        super.callActivityOnStop(activity);
                    }
                    ActivityLifecycleMonitor.notifyStopped(ActivityLifecycleMonitor.this, activity);
                }
            });
        } catch (Throwable t) {
            // Any failure while fetching the activity thread or reading or replacing the field is
            // logged rather than thrown, so the constructor still returns.
            SdkLoggerHolder.getLogger().logError(t);
        }
    }

    /**
     * Adding a listener that is already registered has no effect. A listener added while a
     * dispatch is running misses that event, because dispatch iterates over a copy.
     */
    public void addListener(ActivityLifecycleListener toAdd) {
        synchronized (listeners) {
            listeners.add(toAdd);
        }
    }

    /**
     * Removal applies from the next event on. A dispatch already in progress still calls the
     * removed listener if it was in the copied array.
     */
    public void removeListener(ActivityLifecycleListener toRemove) {
        synchronized (listeners) {
            listeners.remove(toRemove);
        }
    }

    /**
     * These are public static entry points used by both hook paths. Each takes the monitor
     * explicitly and forwards to the matching private dispatch method.
     */
    public static void notifyCreated(ActivityLifecycleMonitor monitor, Activity activity,
                                      Bundle savedInstanceState) {
        monitor.dispatchCreate(activity, savedInstanceState);
    }

    public static void notifyDestroyed(ActivityLifecycleMonitor monitor, Activity activity) {
        monitor.dispatchDestroy(activity);
    }

    public static void notifyPaused(ActivityLifecycleMonitor monitor, final Activity activity) {
        monitor.dispatchPause(activity);
    }

    public static void notifyResumed(ActivityLifecycleMonitor monitor, Activity activity) {
        monitor.dispatchResume(activity);
    }

    public static void notifySaveInstanceState(ActivityLifecycleMonitor monitor,
                                                Activity activity, Bundle outState) {
        monitor.dispatchSaveInstanceState(activity, outState);
    }

    public static void notifyStarted(ActivityLifecycleMonitor monitor, Activity activity) {
        monitor.dispatchStart(activity);
    }

    public static void notifyStopped(ActivityLifecycleMonitor monitor, Activity activity) {
        monitor.dispatchStop(activity);
    }

    /**
     * The event arguments are captured as final locals by the anonymous ListenerAction, which
     * makes the same call on each listener in turn.
     */
    private void dispatchCreate(final Activity activity, final Bundle savedInstanceState) {
        dispatchToListeners(new ListenerAction() {
            @Override
            public void apply(ActivityLifecycleListener listener) {
                listener.onCreate(activity, savedInstanceState);
            }
        });
    }

    private void dispatchDestroy(final Activity activity) {
        dispatchToListeners(new ListenerAction() {
            @Override
            public void apply(ActivityLifecycleListener listener) {
                listener.onDestroy(activity);
            }
        });
    }

    private void dispatchPause(final Activity activity) {
        dispatchToListeners(new ListenerAction() {
            @Override
            public void apply(ActivityLifecycleListener listener) {
                listener.onPause(activity);
            }
        });
    }

    private void dispatchResume(final Activity activity) {
        dispatchToListeners(new ListenerAction() {
            @Override
            public void apply(ActivityLifecycleListener listener) {
                listener.onResume(activity);
            }
        });
    }

    private void dispatchSaveInstanceState(final Activity activity, final Bundle outState) {
        dispatchToListeners(new ListenerAction() {
            @Override
            public void apply(ActivityLifecycleListener listener) {
                listener.onSaveInstanceState(activity, outState);
            }
        });
    }

    private void dispatchStart(final Activity activity) {
        dispatchToListeners(new ListenerAction() {
            @Override
            public void apply(ActivityLifecycleListener listener) {
                listener.onStart(activity);
            }
        });
    }

    private void dispatchStop(final Activity activity) {
        dispatchToListeners(new ListenerAction() {
            @Override
            public void apply(ActivityLifecycleListener listener) {
                listener.onStop(activity);
            }
        });
    }

    /**
     * This one-method callback lets dispatchToListeners stay the same whichever lifecycle method
     * is being delivered.
     */
    public static interface ListenerAction {
        void apply(ActivityLifecycleListener listener);
    }

    private void dispatchToListeners(ListenerAction action) {
        try {
            ActivityLifecycleListener[] listenerCopy;
            synchronized (listeners) {
                // The set is copied to an array under the lock and iterated outside it. Listeners
                // can therefore add or remove listeners inside a callback without a
                // ConcurrentModificationException, and the lock is not held while calling out.
                listenerCopy = listeners.toArray(new ActivityLifecycleListener[listeners.size()]);
            }
            for (ActivityLifecycleListener curListener : listenerCopy) {
                // Null entries are skipped, since the HashSet accepts one null element if
                // addListener is given null.
                if (curListener != null) {
                    action.apply(curListener);
                }
            }
        } catch (Throwable t1) {
            // The try wraps the whole loop, so a Throwable from one listener is logged and the
            // listeners after it in the array miss that event.
            SdkLoggerHolder.getLogger().logError(t1);
        }
    }

    /**
     * The monitor calls these directly on the thread that delivered the platform callback, with no
     * thread switch.
     */
    public static interface ActivityLifecycleListener {
        void onCreate(Activity activity, Bundle savedInstanceState);

        void onDestroy(Activity activity);

        void onSaveInstanceState(Activity activity, Bundle outState);

        void onPause(Activity activity);

        void onResume(Activity activity);

        void onStart(Activity activity);

        void onStop(Activity activity);
    }
}
