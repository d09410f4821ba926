/*
 * Switches the status bar's light style by reflection and reads the system status bar height.
 * setLightStatusBar looks up an Activity method and a WindowManager.LayoutParams field by name,
 * caches both in static fields, and invokes the method when found. applyLightStatusBar toggles
 * flag bits: through a private LayoutParams field below API 23, and through the decor view's
 * system UI visibility from 23 on.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    private static Method setLightStatusBarMethod;
    private static Field fieldFlags;
    private static int extraFlags;

    /**
     * 系统状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Resources resources) {
        // getIdentifier returns 0 when no such dimen exists, which is why 0 is the fallback.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    private static boolean applySystemUiFlags(final View v, final boolean on) {
        final int flags = v.getSystemUiVisibility();
        // Sets or clears the extraFlags bits. For example, flags 0x10 with extraFlags 0x2000 and
        // on true gives 0x2010; off clears only those bits.
        final int newFlags = on ? flags | extraFlags : flags & ~extraFlags;
        // The view is updated only when a bit actually changes, and true is returned either way.
        if (newFlags != flags)
            v.setSystemUiVisibility(newFlags);
        return true;
    }

    public static boolean setLightStatusBar(Activity activity, boolean on) {
        // Below API 19 nothing is attempted and false is returned.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Every call repeats both lookups and overwrites the static caches. A missing
                // method or field logs and returns false before anything changes.
                setLightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(""), boolean.class);
            } catch (NoSuchMethodException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            try {
                Class<WindowManager.LayoutParams> params = WindowManager.LayoutParams.class;
                fieldFlags = params.getField(StringDecoder.decode(""));
            } catch (NoSuchFieldException e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            // When found, the method is invoked with the caller's flag, and a successful call ends
            // here.
            if (setLightStatusBarMethod != null) try {
                setLightStatusBarMethod.invoke(activity, on);
                return true;
            } catch (Exception e) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
            return applyLightStatusBar(activity.getWindow(), on);
        }
        return false;
    }

    private static boolean applyLightStatusBar(final Window window, final boolean on) {
        if (Build.VERSION.SDK_INT < 23)
            return setPrivateFlag(window.getAttributes(), StringDecoder.decode(""), on);
        final View v = window.getDecorView();
        if (v != null) {
            // reset the reflected window field before updating the system UI flags
            setWindowFlagValue(window, 0);
            return applySystemUiFlags(v, on);
        }
        return false;
    }

    private static boolean setPrivateFlag(final WindowManager.LayoutParams lp, final String fieldName, final boolean on) {
        try {
            Field field = lp.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            final int value = field.getInt(lp);
            field = lp.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            final int oldFlags = field.getInt(lp);
            // For example, oldFlags 0x1 and value 0x8 give 0x9 when on and 0x1 when off. Unchanged
            // flags return false without a write.
            final int flags = on ? oldFlags | value : oldFlags & ~value;
            if (flags == oldFlags) {
                return false;
            } else {
                field.setInt(lp, flags);
                return true;
            }
        } catch (final Exception e) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    private static void setWindowFlagValue(final Window window, final int value) {
        final WindowManager.LayoutParams lp = window.getAttributes();
        // A null cached field makes this a no-op, e.g. when setLightStatusBar has not yet found
        // it.
        if (fieldFlags != null)
            try {
                // Skips both the write and setAttributes when the field already holds the value.
                if (fieldFlags.getInt(lp) == value)
                    return;
                fieldFlags.set(lp, value);
                window.setAttributes(lp);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
    }

}
