/*
 * Reads device facts from Android system services and settings: identifiers, network state, the
 * developer and USB-debug switches, install time, user agents and the last known location. Several
 * readers turn failures into null or 0. isNetworkOK and the two settings checks have no catch and
 * rely on a valid Context.
 */
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/** 设备信息：Android id、网络是否可用、开发者选项与 USB 调试是否打开 */
public class Machine {

    public static String getAndroidId(Context context) {
        if (context == null) {
            return null;
        }
        // On Android 8 and later, ANDROID_ID differs per app signing key and per user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The device's IMEI, or null where the app may not read it. */
    public static String getIMEI(Context context) {
        try {
            // A missing phone-state permission raises SecurityException, which is a
            // RuntimeException, so that case lands in the catch and returns null.
            return ((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getDeviceAndroidId(Context context) {
        // A plain alias of getAndroidId, including its null result for a null context.
        return getAndroidId(context);
    }

    public static boolean isNetworkOK(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline; otherwise isConnected decides.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isOpenDevelopmentSettings(Context context) {
        // The default of 0 makes a device that lacks the key report false.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /** 应用首次安装时间（毫秒），取不到为 0 */
    public static long getInstallTime(Context context) {
        try {
            // firstInstallTime records the first install; later updates do not change it.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    /** WebView 的默认 UA */
    public static String getUserAgentWeb() {
        try {
            // The default UA is read through the Application that SceneAdSdk holds, and a
            // RuntimeException from the WebView side becomes null.
            return android.webkit.WebSettings.getDefaultUserAgent(unnamed.SceneAdSdk.getSafeApplication());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** HTTP 客户端的默认 UA */
    public static String getUserAgentHttp() {
        // Reads the http.agent system property; the result is null when the property is unset.
        return System.getProperty("http.agent");
    }

    /** 最近一次已知位置 {纬度, 经度}；无权限或无位置为 null */
    public static double[] getLocation(Context context) {
        try {
            android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are scanned, in the order getProviders returns them, and the
            // first non-null fix wins even if another provider has a newer one.
            for (String provider : manager.getProviders(true)) {
                android.location.Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return new double[]{location.getLatitude(), location.getLongitude()};
                }
            }
        } catch (RuntimeException e) {
            // 没有定位权限
        }
        // Reached when no enabled provider has a fix, or after a permission error was caught.
        return null;
    }
}
