/*
 * Sets the status bar colour and light or dark icon mode for an activity or window, choosing among
 * mechanisms found by reflection when the class loads. setActivityStatusBarMode tries an Activity
 * method taking the colour, then a colour field on WindowManager.LayoutParams with an Activity
 * method taking a boolean, and finally a View system-UI flag on API 23 and up or a LayoutParams
 * flag bit below that. A colour counts as dark when its weighted RGB luminance falls below a
 * threshold. Each reflective call catches and prints its own failures instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarCompat {

    private static Method statusBarFlagMethod = null;
    private static Method statusBarDarkMethod = null;
    private static Field colorField = null;
    private static int lightStatusBarFlag;

    static {
        // Names come from StringDecoder.decode; a lookup that fails leaves its method or field
        // null, and lightStatusBarFlag keeps 0, which makes setDecorViewLightStatus change
        // nothing.
        try {
            statusBarFlagMethod = Activity.class.getMethod(StringDecoder.decode(""), int.class);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
        try {
            statusBarDarkMethod = Activity.class.getMethod(StringDecoder.decode(""), boolean.class);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
        try {
            colorField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            Field field = View.class.getField(StringDecoder.decode(""));
            lightStatusBarFlag = field.getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变activity的状态栏模式
     */
    public static void setActivityStatusBarMode(Activity activity, int color) {
        if (statusBarFlagMethod != null) {
            try {
                statusBarFlagMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // With threshold 50, 0xFF336699 (luminance 92) is not dark, while black (luminance 0)
            // is.
            boolean isDark = isColorDark(color, 50);
            if (colorField != null) {
                // Passing isDark as darkText means that, without the boolean Activity method, a
                // light colour changes nothing at this step.
                applyActivityDarkMode(activity, isDark, isDark);

                setWindowStatusBarColor(activity.getWindow(), color);
            } else {
                setActivityLightStatus(activity, isDark);
            }
        }
    }

    public static void setWindowLightStatus(Window window, boolean lightStatus) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setDecorViewLightStatus(decorView, lightStatus);
                // Also writes 0 into the reflected LayoutParams field, applying the params only if
                // it held another value.
                applyColorField(window, 0);
            }
        } else {
            // Below API 23 a LayoutParams flag bit named through StringDecoder is set or cleared
            // instead.
            setLayoutFlagBit(window.getAttributes(), StringDecoder.decode(""), lightStatus);
        }
    }

    private static void setDecorViewLightStatus(View decorView, boolean lightStatus) {
        int oldVis = decorView.getSystemUiVisibility();
        int vis = oldVis;
        if (lightStatus) {
            vis |= lightStatusBarFlag;
        } else {
            vis &= ~lightStatusBarFlag;
        }
        // Writing only on change avoids a needless system-UI update.
        if (vis != oldVis) {
            decorView.setSystemUiVisibility(vis);
        }
    }

    /**
     * darkText matters only in the fallback: when it is false and the boolean method is missing,
     * nothing is done.
     */
    private static void applyActivityDarkMode(Activity target, boolean isDarkMode, boolean darkText) {
        if (statusBarDarkMethod != null) {
            try {
                statusBarDarkMethod.invoke(target, isDarkMode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (darkText) {
                setWindowLightStatus(target.getWindow(), isDarkMode);
            }
        }
    }

    public static void setWindowStatusBarColor(Window window, int color) {
        try {
            applyColorField(window, color);
            // LOLLIPOP_MR1 is API 22, so this runs on API 23 and up, and the light flag is set
            // whatever colour was applied.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                View decorView = window.getDecorView();
                setDecorViewLightStatus(decorView, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alpha is masked off and the weights sum to 128, so >> 7 keeps the result in 0..255, with
     * white giving 255 and black 0; for 0xFF336699, (38*51 + 75*102 + 15*153) >> 7 = 11883 >> 7 =
     * 92.
     */
    public static int getColorLuminance(int color) {
        int red = (color & 0x00FF0000) >> 16;
        int green = (color & 0x0000FF00) >> 8;
        int blue = color & 0x000000FF;
        return (38 * red + 75 * green + 15 * blue) >> 7;
    }

    public static boolean isColorDark(int color, int threshold) {
        return getColorLuminance(color) < threshold;
    }

    public static void setActivityLightStatus(Activity activity, boolean isLight) {
        applyActivityDarkMode(activity, isLight, true);
    }

    /**
     * Reads the int in field bitName and ORs it into, or clears it from, a second int field, both
     * declared on the params' runtime class; returns true only when the value changed and was
     * written, and false on any error.
     */
    private static boolean setLayoutFlagBit(WindowManager.LayoutParams winAttrs, String bitName, boolean value) {
        boolean result = false;
        try {
            Field bitFile = winAttrs.getClass().getDeclaredField(bitName);
            bitFile.setAccessible(true);
            int bitValue = bitFile.getInt(winAttrs);
            Field valueFile = winAttrs.getClass().getDeclaredField(StringDecoder.decode(""));
            valueFile.setAccessible(true);
            int oldValue = valueFile.getInt(winAttrs);
            int newValue = oldValue;
            if (value) {
                newValue |= bitValue;
            } else {
                newValue &= ~bitValue;
            }
            if (oldValue != newValue) {
                valueFile.setInt(winAttrs, newValue);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // 防御奔溃性错误
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Compares first so window.setAttributes runs only when the stored value changes; does nothing
     * when the field wasn't found.
     */
    private static void applyColorField(Window window, int color) {
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (colorField != null) {
            try {
                int oldFlags = colorField.getInt(winParams);
                if (oldFlags != color) {
                    colorField.set(winParams, color);
                    window.setAttributes(winParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
