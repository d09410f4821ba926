/*
 * Adapts an Activity's window to notched screens. On Android 9 and later it sets the
 * display-cutout mode, and on Android 8.0 and 8.1 devices that match a decoded brand and property
 * value it applies layout flags through reflection. applyNotchCompat runs both; because the SDK
 * ranges 28 and up and 26 to 27 don't overlap, at most one has an effect on a given device. The
 * top safe inset comes from QMUINotchHelper and is kept in a static field after the first lookup.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.qmuiteam.qmui.util.QMUINotchHelper;

import java.lang.reflect.Method;

public class NotchScreenUtil {

    /**
     * These have the same values as the WindowManager.LayoutParams flags of the same names; the
     * two layout flags are ORed to 0x300 below.
     */
    public static final int FLAG_LAYOUT_IN_SCREEN = 0x00000100;
    public static final int FLAG_LAYOUT_NO_LIMITS = 0x00000200;
    public static final int FLAG_FULLSCREEN = 0x00000400;

    private static int cachedSafeInsetTop = -1;

    /**
     * On API 26/27 devices matching the decoded brand and property value, applies window flags through reflection.
     */
    public static void applyOreoTransparencyFix(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        // All three conditions must hold: SDK 26 or 27, a matching Build.BRAND, and a property
        // lookup equal to the expected value. A failed lookup yields its default argument.
        boolean isTargetDevice = (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) && Build.BRAND.equals(StringDecoder.decode("")) && lookupString(StringDecoder.decode(""), StringDecoder.decode("")).equals(StringDecoder.decode(""));

        if (isTargetDevice) {
            try {
                // The Window method is found by name at run time and called with the combined
                // flags; any reflection failure is printed and ignored.
                Method method = Window.class.getMethod(StringDecoder.decode(""), int.class);
                method.invoke(activity.getWindow(), FLAG_LAYOUT_IN_SCREEN | FLAG_LAYOUT_NO_LIMITS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int getSafeInsetTop(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // -1 marks the value as not yet read. The first non-null activity's inset is stored and
        // returned for every later activity, while a null activity returns 0 without touching the
        // cache.
        if (cachedSafeInsetTop == -1) {
            cachedSafeInsetTop = QMUINotchHelper.getSafeInsetTop(activity);
        }
        return cachedSafeInsetTop;
    }

    public static boolean hasNotch(Activity activity) {
        return QMUINotchHelper.hasNotch(activity);
    }

    public static void enableNotchDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; setAttributes is needed because
            // editing the returned params alone does not update the window.
            lp.layoutInDisplayCutoutMode = 1;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Invokes a static two-string lookup method through reflection; returns the default value on failure.
     */
    private static String lookupString(String key, String defaultValue) {
        try {
            Class targetClass = Class.forName(StringDecoder.decode(""));
            Method method = targetClass.getMethod(StringDecoder.decode(""), String.class, String.class);
            // The class object is passed as the receiver, which a static method ignores.
            return (String) method.invoke(targetClass, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void applyNotchCompat(Activity activity) {
        enableNotchDisplayCutout(activity);
        applyOreoCompat(activity);
    }

    public static void applyOreoCompat(Activity activity) {
        applyOreoTransparencyFix(activity);
    }
}
