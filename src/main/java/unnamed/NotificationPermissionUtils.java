/*
 * Static helpers for the app's notification permission and install time. The settings launch and
 * the permission check take their action names, extra keys, service names and reflected member
 * names from StringDecoder.decode, and pick a branch by SDK level. Every failure is caught, so the
 * launch then does nothing and the check reports true. Install time comes from PackageManager,
 * with -1 for a null context, an empty package name or a failed lookup.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 手机相关的工具类
 */
public class NotificationPermissionUtils {

    /**
     * 打开通知设置界面
     */
    public static void openNotificationSettings(Context context) {
        // A missing activity or any other error is swallowed, so the caller gets no sign when
        // nothing opens.
        try {
            Intent intent = new Intent();
            int sdkInt = Build.VERSION.SDK_INT;
            // There are three branches, for API 26 and up, 21 to 25, and below 21. The first two
            // put the package name and the app's uid into extras; the last sends the package only
            // inside a data URI whose scheme is decoded.
            if (sdkInt >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is
                // not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    /**
     * 获取安装时间
     */
    public static long getInstallTime(Context context) {
        // Uses the app's own package, so the result is its first install time in milliseconds, or
        // -1.
        long firstInstallTime = getFirstInstallTime(context, context.getPackageName());
        return firstInstallTime;
    }

    /**
     * 判断通知权限是否打开
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean areNotificationsEnabled(Context context) {
        // On API 24 and up it calls a no-argument NotificationManager method reflectively and
        // returns its boolean. On 19 to 23 it reads an int field of AppOpsManager and calls an
        // (int, int, String) method with that value, the uid and the package. It then compares the
        // result with MODE_ALLOWED.
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.N) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
                Class appOpsClass = NotificationManager.class;
                Method method = appOpsClass.getDeclaredMethod(StringDecoder.decode(""));
                boolean areNotificationsEnabled = (boolean) method.invoke(notificationManager);
                return areNotificationsEnabled;
            } else if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class appOpsClass;
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(StringDecoder.decode(""),
                        int.class, int.class, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(StringDecoder.decode(""));
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == (int) AppOpsManager.MODE_ALLOWED);
            }
        } catch (Throwable throwable) {
        }
        // Reached below API 19 and after any exception, so the fallback answer is "enabled".
        return true;
    }

    /**
     * 获取App的首次安装时间
     */
    public static long getFirstInstallTime(Context context, String packname) {
        // A null context or a null or empty package name returns -1 without a lookup.
        if (null == context || TextUtils.isEmpty(packname)) {
            return -1;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packname, 0);
            if (null != info) {
                return info.firstInstallTime;
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
