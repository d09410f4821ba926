/*
 * Changes the status bar color and the dark or light tone of its icons through members found by
 * reflection when the class loads. The static block looks up, by decoded names, an Activity method
 * taking an int, an Activity method taking a boolean, a LayoutParams field and an int constant on
 * View. Each lookup fails on its own and leaves null or 0, and each later method checks what it
 * needs. setStatusBarColor prefers the int method, then the field route, then only the icon tone.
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

@SuppressWarnings("ALL")
public class StatusBarHelper {
    public StatusBarHelper() {
    }

    /**
     * Stays null when the lookup fails; setStatusBarColor then takes the luminance path.
     */
    private static Method statusBarColorMethod;
    private static Method lightStatusBarMethod;
    /**
     * setLayoutFlag writes a whole int into this field; when it is null, setLayoutFlag does
     * nothing and setStatusBarColor skips the color write.
     */
    private static Field layoutFlagField;
    /**
     * Stays 0 when the lookup fails, and setLightSystemUiFlag then never changes the view.
     */
    private static int lightStatusBarFlag;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(""), Integer.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(""), Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            layoutFlagField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(""));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode("")).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // Uses the reflected int method whenever it was found; a failure inside it is only logged
        // and no other route is tried.
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Threshold 50 on the 0 to 255 luminance scale: 0x303030 gives 48 and counts as dark,
            // while 0xFF0000 gives 75 and does not.
            boolean light = isDarkColor(color, 50); //检测背景颜色是否为深色
            if (layoutFlagField != null) {
                // The dark result is passed as both light and fallback, so for a non-dark color
                // with the boolean method missing, this call changes nothing.
                setActivityLightStatusBarWithFallback(activity, light, light);
                setWindowStatusBarColor(activity.getWindow(), color);
            } else { //未检测到支持修改状态栏，尝试修改状态栏字体颜色
                setActivityLightStatusBar(activity, light);
            }
        }
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param window activity的window
     * @param light  true 状态栏字体颜色为深色
     */
    public static void setLightStatusBar(Window window, boolean light) {
        // Below API 23 the named flag is toggled inside the window's LayoutParams object; from 23
        // on the decor view's system UI visibility is used instead.
        if (Build.VERSION.SDK_INT < 23) {
            setFlagByName(window.getAttributes(), StringDecoder.decode(""), light);
        } else {
            View view = window.getDecorView();
            if (view != null) {
                setLightSystemUiFlag(view, light);
                // Resets the reflected LayoutParams field to 0 after the view flag is set;
                // setLayoutFlag applies it only when it differs.
                setLayoutFlag(window, 0);
            }
        }
    }

    /**
     * 设置 View 所处状态栏字体颜色
     *
     * @param light true 状态栏字体颜色为深色
     */
    private static void setLightSystemUiFlag(View view, boolean light) {
        int visibility = view.getSystemUiVisibility();
        int newVisibility = visibility;
        if (light) {
            newVisibility |= lightStatusBarFlag;
        } else {
            newVisibility &= ~lightStatusBarFlag;
        }
        // Calls setSystemUiVisibility only when the bits actually change, so repeated calls with
        // the same value make no platform call.
        if (newVisibility != visibility) {
            view.setSystemUiVisibility(newVisibility);
        }
    }

    /**
     * 设置 Activity 所处状态栏字体颜色
     *
     * @param activity  目标 Activity
     * @param light     true 状态栏字体颜色为深色
     * @param fallback  反射方法不可用时是否改用 Window 来修改状态栏
     */
    private static void setActivityLightStatusBarWithFallback(Activity activity, boolean light, boolean fallback) {
        // Uses the reflected boolean method when it was found; the Window route runs only when it
        // is missing and fallback is true.
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(activity, light);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (fallback) {
            setLightStatusBar(activity.getWindow(), light);
        }
    }

    /**
     * 设置窗口所处状态栏颜色
     */
    public static void setWindowStatusBarColor(Window window, int color) {
        try {
            setLayoutFlag(window, color);
            // API 23 and above; the icon flag is always set to true here, whatever the color.
            if (Build.VERSION.SDK_INT > 22) {
                setLightSystemUiFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否为深色系
     */
    public static boolean isDarkColor(int color, int emphasisLevel) {
        // The comparison is strict, so a luminance equal to emphasisLevel counts as not dark.
        return luminance(color) < emphasisLevel;
    }

    /**
     * 设置 Activity 所处状态栏字体颜色
     *
     * @param activity  目标 Activity
     * @param light     true 状态栏字体颜色为深色
     */
    public static void setActivityLightStatusBar(Activity activity, boolean light) {
        setActivityLightStatusBarWithFallback(activity, light, true);
    }

    /**
     * 通过名字设置 flag 值来设置状态栏字体颜色
     *
     * @param lp        Window 的 LayoutParams
     * @param flagName  flag 字段的名字
     * @param light     true 状态栏字体颜色为深色
     * @return          是否修改成功
     */
    private static boolean setFlagByName(WindowManager.LayoutParams lp, String flagName, boolean light) {
        try {
            // getDeclaredField searches only the runtime class of lp, not its superclasses, so
            // both fields must be declared there.
            Field field = lp.getClass().getDeclaredField(flagName);
            field.setAccessible(true);
            int flag = field.getInt(lp);
            Field layoutField = lp.getClass().getDeclaredField(StringDecoder.decode(""));
            layoutField.setAccessible(true);
            int oldFlag = layoutField.getInt(lp);
            // Sets the bits of flag in the second field when light is true and clears them
            // otherwise.
            int newFlag = light ? oldFlag | flag : oldFlag & ~flag;
            // Returns true only when the value really changed; an unchanged value and every caught
            // failure both return false.
            if (oldFlag != newFlag) {
                layoutField.setInt(lp, newFlag);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
    private static void setLayoutFlag(Window window, int flag) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (layoutFlagField != null) {
            try {
                // Writes and reapplies the attributes only when the stored value differs, so
                // setting the same value twice does nothing.
                if (layoutFlagField.getInt(params) != flag) {
                    layoutFlagField.set(params, flag);
                    // The field is changed on the LayoutParams object, and setAttributes passes
                    // that object back to the window.
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
    public static int luminance(int color) {
        // Weighted sum of red, green and blue with weights 38, 75 and 15, which add up to 128,
        // then shifted right by 7 to divide by 128, so the result stays in 0 to 255 and alpha is
        // masked off. White gives 255, 0x808080 gives 128, and pure red gives 9690 >> 7 = 75.
        return ((((color & 0x00FF0000) >> 16) * 38) + (((color & 0x0000FF00) >> 8) * 75) + (((color & 0x000000FF) >> 0) * 15)) >> 7;
    }
}
