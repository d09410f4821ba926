/*
 * Android package helpers built on PackageUtils: the process name, app icons, opening apps,
 * starting the system installer directly or through an alarm, listing installed packages and
 * checking for one. Each launch adds FLAG_ACTIVITY_NEW_TASK because the Context passed in need not
 * be an Activity.
 */
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

import unnamed.PackageUtils;

public class AppUtils extends PackageUtils {

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        // The context argument is unused; the name comes from the inherited getCurrentProcessName.
        return getCurrentProcessName();
    }

    /**
     * 应用的图标资源，取不到时为 0
     */
    public static int getAppIconRes(Context context, String packageName) {
        try {
            // icon is a resource id inside that app's package, not this one, and it is also 0 when
            // the app declares no icon.
            return context.getPackageManager().getApplicationInfo(packageName, 0).icon;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 打开安装界面安装 apk
     */
    public static boolean gotoInstall(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Returns true whenever startActivity does not throw; a failure to start propagates as an
        // exception rather than as false.
        return true;
    }

    /**
     * 由闹钟拉起安装界面安装 apk（应用在后台时也能弹出）
     */
    public static void gotoInstallByAlarm(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE stops whoever receives the PendingIntent from changing it; from Android
        // 12 on, every PendingIntent must state its mutability.
        android.app.PendingIntent pending = android.app.PendingIntent.getActivity(context, 0, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC with the current time makes the alarm due at once. RTC does not wake the device, so
        // while the device sleeps the alarm fires at the next wake.
        alarmManager.set(android.app.AlarmManager.RTC, System.currentTimeMillis(), pending);
    }

    /**
     * 打开已安装的应用
     */
    public static boolean launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage gives null for an app that is not installed or has no launcher
        // entry; then nothing starts and false is returned.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return intent != null;
    }

    /**
     * 已安装应用的包名
     */
    public static java.util.List<String> getAllInstallPackage(Context context) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Flags 0 asks for bare PackageInfo. On Android 11 and later the list holds only the
        // packages this app can see under package visibility rules.
        for (android.content.pm.PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    /**
     * 应用是否已安装
     */
    public static boolean isAppInstall(Context context, String packageName) {
        // A null or empty name returns false before PackageManager is asked.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开页面，打不开时不抛出
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
