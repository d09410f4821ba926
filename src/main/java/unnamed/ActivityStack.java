/*
 * Answers runtime questions about this process and device: the ActivityThread and the top
 * activity, read through reflection; whether the process is in the foreground; the kind of active
 * network; permission checks; and system services. Each call to getInstance builds a new wrapper
 * around the application context. The static init must run before the fallback path of
 * getActivityThread can work, because that path reads the context init stores.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Device state the tool code asks for: the kind of network in use ("wifi", "2G", "3G", "4G", or "" when unknown or offline). */
public class ActivityStack {

    /**
     * Set by init and read only by the reflection fallback in getActivityThread; it is null until
     * init runs.
     */
    private static Context appContext;

    private final Context context;

    private ActivityStack(Context context) {
        // Keeps only the application context, so an instance does not hold on to an activity that
        // was passed in.
        this.context = context.getApplicationContext();
    }

    public static ActivityStack getInstance(Context context) {
        // Nothing is cached: each call allocates a fresh wrapper.
        return new ActivityStack(context);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The process's android.app.ActivityThread (hidden API, found by reflection); failing that, the one the
     * application given to init was loaded by; else null.
     */
    public static Object getActivityThread() {
        try {
            // currentActivityThread is a static method, so invoke is given a null receiver.
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (Exception e) {
            try {
                // The fallback goes from the application's mLoadedApk field to that object's
                // mActivityThread field. It depends on appContext having been set by init, and any
                // failure here returns null.
                return ReflectionHelper.getField(ReflectionHelper.getField(appContext, "mLoadedApk"), "mActivityThread");
            } catch (Exception ignored) {
                return null;
            }
        }
    }

    /** The activity of this process that is not paused (from ActivityThread's records), else null. */
    public Activity getTopActivity() {
        // Any reflection failure ends in the catch and null: a missing field, a failed cast, or a
        // null paused value that cannot be unboxed.
        try {
            Object activities = ReflectionHelper.getField(getActivityThread(), "mActivities");
            // mActivities is treated as a map of activity records. The first record whose paused
            // flag is false is returned, so when several records are resumed, the map's iteration
            // order decides which one wins.
            for (Object record : ((java.util.Map<?, ?>) activities).values()) {
                if (!(Boolean) ReflectionHelper.getField(record, "paused")) {
                    return (Activity) ReflectionHelper.getField(record, "activity");
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Whether this process is the one the user sees. */
    public boolean isAppForeground() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both count as not in the foreground.
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == android.os.Process.myPid()) {
                // Only IMPORTANCE_FOREGROUND counts; a visible process with a lower importance
                // returns false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or an active network that is not connected, yields the empty string.
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Every connection that is not Wi-Fi, mobile or otherwise, is sorted by its subtype. For
        // example, NETWORK_TYPE_HSPAP gives "3G" and NETWORK_TYPE_LTE gives "4G", while a subtype
        // not listed here, such as NETWORK_TYPE_NR, falls to the empty string.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return "";
        }
    }

    public boolean hasPermission(String permission) {
        // The check runs against the application context, so it reports this app's own grant.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }
}
