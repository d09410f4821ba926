/*
 * Checks whether the app may post notifications and opens a system screen where the user can
 * change that. areNotificationsEnabled2 picks its method by API level: before KitKat it returns
 * true, from N on it asks NotificationManagerCompat, and in between it reflectively invokes an
 * AppOpsManager check method with an op value read from a static field. openNotificationSettings
 * builds an Intent whose action and extras depend on isSpecialModel and the API level, then starts
 * it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissions {

    private static final String methodName = StringDecoder.decode("");

    private static final String fieldName = StringDecoder.decode("");

    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        // Below KitKat no check is made, so true is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return manager.areNotificationsEnabled();
        }

        // Reached only for API 19 to 23: the op value, the app uid and the package name are passed
        // to the reflected method in the order of its (int, int, String) signature.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));

        ApplicationInfo appInfo = context.getApplicationInfo();

        String pkg = context.getApplicationContext().getPackageName();

        int uid = appInfo.uid;
        Class appOpsClass = null;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            //反射获取方法
            Method checkMethod = appOpsClass.getMethod(methodName, Integer.TYPE, Integer.TYPE,
                    String.class);
            //反射获取字段值
            Field opField = appOpsClass.getDeclaredField(fieldName);
            // The field is static, so the argument to get is ignored; the unboxing cast throws if
            // the value is not an Integer, which lands in the catch.
            int value = (Integer) opField.get(Integer.class);
            //调用该方法
            int checkResult = (int) checkMethod.invoke(mAppOps, value, uid, pkg);

            //返回是否有权限
            return (checkResult == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            // Any reflection failure is printed and the method falls through to false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Exact, case-sensitive match of Build.MODEL against one decoded model name.
     */
    public static boolean isSpecialModel() {
        return StringDecoder.decode("").equals(android.os.Build.MODEL);
    }


    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A model match takes priority over the API-level branches.
        if (isSpecialModel()) {
            intent.setAction(StringDecoder.decode(""));
            intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
        } else {
            // O and later, and API 22 to 25, both set an action plus package-name and uid extras
            // from separately decoded strings; API 21 and below use a Uri built from a decoded
            // scheme and the package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > 21) {
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), context.getPackageName());
                intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(""));
                intent.setData(Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null));
            }
        }
        // FLAG_ACTIVITY_NEW_TASK, added above, lets this start from a context that is not an
        // Activity.
        context.startActivity(intent);

    }
}
