/*
 * Defers calls to an IComponentService until an implementation is loaded, then replays them in
 * order. Most setters check the shared initialized flag: when it is set they call the service at
 * once, otherwise they append a lambda to pendingTasks (setUnlockOldStyle2 uses preInitTasks
 * instead). init2 runs a reflective channel setup, then preInitTasks, then the service's init,
 * then pendingTasks. obtainComponentService loads the implementation by reflection, caches it in
 * componentService and falls back to DefaultComponentService. registerAppCallbacks also keeps a
 * count of started activities in a key-value store obtained from SoMMKVUtils.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alpha.io.util.SoMMKVUtils;
import com.blankj.utilcode.util.Utils;
import com.tt.union.IComponentService;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ComponentServiceHelper {

    /**
     * Cached implementation; once it is non-null, obtainComponentService returns it without
     * reflection. It is public, so other code can read or replace it.
     */
    public static IComponentService componentService;
    /**
     * Set to true only when the reflective load in obtainComponentService succeeds; with the
     * DefaultComponentService fallback it stays false, so the setters keep queuing afterwards.
     * Setters read it without holding the class lock.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    // Calls queued until the service is available; run after init
    public static CopyOnWriteArrayList<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    // Calls queued until the service is available; run before init
    public static CopyOnWriteArrayList<Runnable> preInitTasks = new CopyOnWriteArrayList<>();
    /**
     * Makes the store setup and lifecycle listener in registerAppCallbacks happen once per
     * process; it is set only after a non-null Application has been seen.
     */
    public static boolean lifecycleRegistered = false;

    /**
     * Pattern shared by the setters below: a direct call once initialized is true, else a lambda
     * capturing the argument is appended to pendingTasks and runs during init2 after the service's
     * init.
     */
    public static void setTimeTaskHandler2(IComponentService.ITimeTaskHandler timeTaskHandler) {
        if (initialized.get()) {
            obtainComponentService().setTimeTaskHandler(timeTaskHandler);
        } else {
            pendingTasks.add(() -> obtainComponentService().setTimeTaskHandler(timeTaskHandler));
        }
    }

    /**
     * Calling this before init2 loads the service early; a successful load sets initialized, so
     * later setters call the service directly, before its init has run.
     */
    public static IComponentService getComponentService() {
        return obtainComponentService();
    }

    public static void setLogcatEnabled2(boolean logcatEnabled) {
        if (initialized.get()) {
            obtainComponentService().setLogcatEnabled(logcatEnabled);
        } else {
            pendingTasks.add(() -> obtainComponentService().setLogcatEnabled(logcatEnabled));
        }
    }

    /**
     * Holds the class lock shared with initDefault and requestSceneSdkConfig. A failure in
     * initByReflection is logged and swallowed, so the service init still proceeds.
     */
    public static synchronized void init2(Application app, String apiKey, String oaid,
                                          String appKey, boolean needContentId, int timerContentId, String channel) {
        initByReflection(channel);
        // Iteration walks a snapshot of the copy-on-write list, so tasks added while it runs are
        // left out of this pass. Neither list is cleared here, so a second init2 call replays
        // every queued task again.
        for (Runnable pendingTask : preInitTasks) {
            pendingTask.run();
        }
        // If preInitTasks is empty, this call performs the reflective load; otherwise the first
        // pre-init task already did.
        obtainComponentService().init(app, apiKey, oaid, appKey, needContentId, timerContentId);
        // Queued setters run only after init, so they reach an initialized service; an exception
        // thrown by one stops the remaining tasks and propagates out of init2.
        for (Runnable pendingTask : pendingTasks) {
            pendingTask.run();
        }
    }

    public static void setWriteLogFile2(boolean share) {
        if (initialized.get()) {
            obtainComponentService().setWriteLogFile(share);
        } else {
            pendingTasks.add(() -> obtainComponentService().setWriteLogFile(share));
        }
    }

    public static void setSysShowFlowAD2(boolean share) {
        if (initialized.get()) {
            obtainComponentService().setSysShowFlowAD(share);
        } else {
            pendingTasks.add(() -> obtainComponentService().setSysShowFlowAD(share));
        }
    }

    public static void useCustomLockScreenStyle2() {
        if (initialized.get()) {
            obtainComponentService().useCustomLockScreenStyle();
        } else {
            pendingTasks.add(() -> obtainComponentService().useCustomLockScreenStyle());
        }
    }

    public static void setAutoStartHandler2(IComponentService.IAutoStartHandler autoStartHandler) {
        if (initialized.get()) {
            obtainComponentService().setAutoStartHandler(autoStartHandler);
        } else {
            pendingTasks.add(() -> obtainComponentService().setAutoStartHandler(autoStartHandler));
        }
    }

    /**
     * Same as init2 with a null appKey.
     */
    public synchronized static void initDefault(Application app, String apiKey,
                                                String oaid, boolean needContentId,
                                                int timerContentId, String channel) {
        init2(app, apiKey, oaid, null, needContentId, timerContentId, channel);
    }

    public static void setIsHalfTimes2(boolean isHalfTimes) {
        if (initialized.get()) {
            obtainComponentService().setIsHalfTimes(isHalfTimes);
        } else {
            pendingTasks.add(() -> obtainComponentService().setIsHalfTimes(isHalfTimes));
        }
    }

    public static void updateTestMode2(boolean isTestMode) {
        if (initialized.get()) {
            obtainComponentService().updateTestMode(isTestMode);
        } else {
            pendingTasks.add(() -> obtainComponentService().updateTestMode(isTestMode));
        }
    }

    public static void setSysShowSplashAd2(boolean shown) {
        if (initialized.get()) {
            obtainComponentService().setSysShowSplashAd(shown);
        } else {
            pendingTasks.add(() -> obtainComponentService().setSysShowSplashAd(shown));
        }
    }

    // Loads the service implementation by reflection, falling back to the default one
    public static IComponentService obtainComponentService() {
        // Fast path: after the first call, successful or not, the cached instance is returned.
        if (componentService != null) return componentService;
        try {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            // Class and method names come from StringDecoder; the factory must be public, static
            // and take no arguments, since it is found with getMethod and invoked with a null
            // receiver.
            Class<?> creatorClass = Class.forName(StringDecoder.decode(""));
            Method factoryMethod = creatorClass.getMethod(StringDecoder.decode(""));
            // A result that is not an IComponentService throws ClassCastException, which the catch
            // below also handles, since it takes any Exception.
            componentService = (IComponentService) factoryMethod.invoke(null);
            initialized.set(true);
            return componentService;
        } catch (Exception e) {
            e.printStackTrace();
            String msg = StringDecoder.decode("");
            // A null exception message is appended as the text "null".
            msg += e.getMessage();
            LogUtils.logd(StringDecoder.decode(""), msg);
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Because the fallback is cached, no later call retries the reflective load, and
        // initialized is never set on this path.
        return componentService = new DefaultComponentService();
    }

    /**
     * The only setter that queues into preInitTasks, so before init2 this value reaches the
     * service ahead of its init call instead of after it.
     */
    public static void setUnlockOldStyle2(boolean unlockOldStyle) {
        if (initialized.get()) {
            obtainComponentService().setUnlockOldStyle(unlockOldStyle);
        } else {
            preInitTasks.add(() -> obtainComponentService().setUnlockOldStyle(unlockOldStyle));
        }
    }

    public static void setTestHandler2(IComponentService.ITestHandler ITestHandler) {
        if (initialized.get()) {
            obtainComponentService().setTestHandler(ITestHandler);
        } else {
            pendingTasks.add(() -> obtainComponentService().setTestHandler(ITestHandler));
        }
    }

    public static void setIsInstallGuideEnable2(boolean enable) {
        if (initialized.get()) {
            obtainComponentService().setIsInstallGuideEnable(enable);
        } else {
            pendingTasks.add(() -> obtainComponentService().setIsInstallGuideEnable(enable));
        }
    }

    public static void setForegroundEnable2(boolean enable) {
        if (initialized.get()) {
            obtainComponentService().setForegroundEnable(enable);
        } else {
            pendingTasks.add(() -> obtainComponentService().setForegroundEnable(enable));
        }
    }

    /**
     * Looks up a class by a decoded name and calls its public method taking (Context, String,
     * String), passing the app from Utils.getApp(), the channel and a decoded constant. Passing
     * targetClass as the receiver has no effect when the method is static. Any exception,
     * including a missing class, is logged and swallowed.
     */
    public static void initByReflection(String channel) {
        try {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            String className = StringDecoder.decode("");
            Class<?> targetClass = Class.forName(className);
            Method targetMethod = targetClass.getMethod(StringDecoder.decode(""), Context.class, String.class, String.class);
            targetMethod.invoke(targetClass, Utils.getApp(), channel, StringDecoder.decode(""));
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
            String msg = StringDecoder.decode("");
            msg += e.getMessage();
            LogUtils.logd(StringDecoder.decode(""), msg);
        }
    }

    public static void setOAEnabled2(boolean enable) {
        if (initialized.get()) {
            obtainComponentService().setOAEnabled(enable);
        } else {
            pendingTasks.add(() -> obtainComponentService().setOAEnabled(enable));
        }
    }

    /**
     * Unlike the other setters it is synchronized, so a call made while init2 is running waits for
     * it to finish before checking initialized.
     */
    public static synchronized void requestSceneSdkConfig() {
        if (initialized.get()) {
            obtainComponentService().requestConfigBySceneSdk();
        } else {
            pendingTasks.add(() -> obtainComponentService().requestConfigBySceneSdk());
        }
    }

    /**
     * Has an empty body; the argument is ignored.
     */
    public static void placeholder(boolean isOA) {
    }

    public static void setShownCountHandler2(IComponentService.IShownCountHandler shownCountHandler) {
        if (initialized.get()) {
            obtainComponentService().setShownCountHandler(shownCountHandler);
        } else {
            pendingTasks.add(() -> obtainComponentService().setShownCountHandler(shownCountHandler));
        }
    }

    public static void setWallpaperServiceName2(String pkgName) {
        if (initialized.get()) {
            obtainComponentService().setWallpaperServiceName(pkgName);
        } else {
            pendingTasks.add(() -> obtainComponentService().setWallpaperServiceName(pkgName));
        }
    }

    public static void setContentId2(String id) {
        if (initialized.get()) {
            obtainComponentService().setContentId(id);
        } else {
            pendingTasks.add(() -> obtainComponentService().setContentId(id));
        }
    }

    public static void requestConfigForce2(int forceConfigId) {
        if (initialized.get()) {
            obtainComponentService().requestConfigForce(forceConfigId);
        } else {
            pendingTasks.add(() -> obtainComponentService().requestConfigForce(forceConfigId));
        }
    }

    public static void setNewSceneOSEnable2(boolean enable) {
        if (initialized.get()) {
            obtainComponentService().setNewSceneOSEnable(enable);
        } else {
            pendingTasks.add(() -> obtainComponentService().setNewSceneOSEnable(enable));
        }
    }

    /**
     * Returns a constant from StringDecoder; no state is read or changed.
     */
    public static String getFixedString() {
        return StringDecoder.decode("");
    }

    public static void setAdEnable2(boolean enable) {
        if (initialized.get()) {
            obtainComponentService().setAdEnable(enable);
        } else {
            pendingTasks.add(() -> obtainComponentService().setAdEnable(enable));
        }
    }

    public static void setMainScreenEnable2(boolean enable) {
        if (initialized.get()) {
            obtainComponentService().setMainScreenEnable(enable);
        } else {
            pendingTasks.add(() -> obtainComponentService().setMainScreenEnable(enable));
        }
    }

    public static void setTimerSceneEnable2(boolean enable) {
        if (initialized.get()) {
            obtainComponentService().setTimerSceneEnable(enable);
        } else {
            pendingTasks.add(() -> obtainComponentService().setTimerSceneEnable(enable));
        }
    }

    /**
     * Queued like a setter, so a call made before init2 runs testPageResultReport only after the
     * service's init.
     */
    public static void reportTestPageResult() {
        if (initialized.get()) {
            obtainComponentService().testPageResultReport();
        } else {
            pendingTasks.add(() -> obtainComponentService().testPageResultReport());
        }
    }

    /**
     * Returns false until the reflective load has succeeded, including when only the fallback
     * exists; afterwards it defers to the service's own isInitialized.
     */
    public static boolean isServiceInitialized() {
        if (initialized.get()) {
            return obtainComponentService().isInitialized();
        } else {
            return false;
        }
    }

    /**
     * Calls a method that takes one String, found by reflection on a class named by StringDecoder,
     * on the current service with oa as the argument. When initialized is set, the task runs at
     * once on the caller's thread; otherwise init2 runs it.
     */
    public static void callServiceMethod(final String oa) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    String tag = StringDecoder.decode("");
                    String msg = StringDecoder.decode("");
                    msg += oa;
                    LogUtils.logd(tag, msg);
                    // May perform the reflective load here if nothing has loaded the service yet.
                    IComponentService service = getComponentService();
                    String className = StringDecoder.decode("");
                    Class<?> serviceClass = Class.forName(className);
                    Method targetMethod = serviceClass.getMethod(StringDecoder.decode(""), String.class);
                    // The service must be an instance of the looked-up class; otherwise invoke
                    // throws IllegalArgumentException, which, like any unchecked exception, is not
                    // among the four caught types and propagates.
                    targetMethod.invoke(service, oa);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        };
        if (initialized.get()) {
            r.run();
        } else {
            pendingTasks.add(r);
        }
    }

    /**
     * Forwards registerCallbacks to the service, or queues it, then on the first call with a
     * non-null app sets up the store and a listener that counts started activities.
     */
    public static void registerAppCallbacks(final Application app) {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
        if (initialized.get()) {
            obtainComponentService().registerCallbacks(app);
        } else {
            pendingTasks.add(() -> obtainComponentService().registerCallbacks(app));
        }
        // The forwarding above happens even for a null app; only the setup below is skipped.
        if (app == null || lifecycleRegistered) return;
        lifecycleRegistered = true;
        SoMMKVUtils.get().init(app);
        String pkgName = app.getPackageName();
        // The reset below runs only in the process whose name equals the package name, so other
        // processes of the app keep the stored values.
        String curProcessName = AppUtils.getCurProcessName(app);
        if (pkgName.equals(curProcessName)) {
            LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
            // Resets the stored flag to false and the counter to 0 for that process start.
            SoMMKVUtils.get().putBoolean(StringDecoder.decode(""), false);
            SoMMKVUtils.get().putInt(StringDecoder.decode(""), 0);
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                final String activityName = activity.getLocalClassName();
                // Activities whose local class name contains any of four decoded substrings are
                // left out of the count; onActivityStopped applies the same four checks.
                if (activityName.contains(StringDecoder.decode(""))
                        || activityName.contains(StringDecoder.decode(""))
                        || activityName.contains(StringDecoder.decode(""))
                        || activityName.contains(StringDecoder.decode(""))) {
                    return;
                }
                // Reads the flag and counter, writes the counter plus one (a stored 0 becomes 1),
                // and sets the flag to true if it was false.
                boolean isInitKey = SoMMKVUtils.get().getBoolean(StringDecoder.decode(""), false);
                int launchActivityCount = SoMMKVUtils.get().getInt(StringDecoder.decode(""), 0);
                launchActivityCount++;
                SoMMKVUtils.get().putInt(StringDecoder.decode(""), launchActivityCount);
                if (!isInitKey) {
                    SoMMKVUtils.get().putBoolean(StringDecoder.decode(""), true);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                final String activityName = activity.getLocalClassName();
                if (activityName.contains(StringDecoder.decode(""))
                        || activityName.contains(StringDecoder.decode(""))
                        || activityName.contains(StringDecoder.decode(""))
                        || activityName.contains(StringDecoder.decode(""))) {
                    return;
                }
                boolean isInitKey = SoMMKVUtils.get().getBoolean(StringDecoder.decode(""), false);
                int launchActivityCount = SoMMKVUtils.get().getInt(StringDecoder.decode(""), 0);
                // Clamped at zero: a stored 0 is written back as 0 rather than -1.
                if (launchActivityCount > 0) {
                    launchActivityCount--;
                }
                SoMMKVUtils.get().putInt(StringDecoder.decode(""), launchActivityCount);
                // The flag is cleared only when the written count is 0 and the flag was read as
                // true. For example, a read of 1 writes 0 and clears a true flag, while a read of
                // 2 writes 1 and leaves the flag set.
                if (launchActivityCount == 0 && isInitKey) {
                    SoMMKVUtils.get().putBoolean(StringDecoder.decode(""), false);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Same direct-or-queue pattern, so before init2 the value reaches the service after its init.
     */
    public static void setIsDoubleIntervalWhenWallpaperServiceAlive2(boolean isDoubleIntervalWhenWallpaperServiceAlive) {
        if (initialized.get()) {
            obtainComponentService().setIsDoubleIntervalWhenWallpaperServiceAlive(isDoubleIntervalWhenWallpaperServiceAlive);
        } else {
            pendingTasks.add(() -> obtainComponentService().setIsDoubleIntervalWhenWallpaperServiceAlive(isDoubleIntervalWhenWallpaperServiceAlive));
        }
    }

    public static void setSysCloseOldStyle2(boolean close) {
        if (initialized.get()) {
            obtainComponentService().setSysCloseOldStyle(close);
        } else {
            pendingTasks.add(() -> obtainComponentService().setSysCloseOldStyle(close));
        }
    }

    /**
     * As with the other queued setters, each call before init2 appends its own task, so repeated
     * calls are replayed in the order they were made.
     */
    public static void setIsDoubleDelayInitTime2(boolean isDoubleDelayInitTime) {
        if (initialized.get()) {
            obtainComponentService().setIsDoubleDelayInitTime(isDoubleDelayInitTime);
        } else {
            pendingTasks.add(() -> obtainComponentService().setIsDoubleDelayInitTime(isDoubleDelayInitTime));
        }
    }
}
