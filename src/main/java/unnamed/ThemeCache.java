/*
 * Reads the saved theme from AppPrefs once, when the class loads.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * 当前主题(埋点用)，取自设置里保存的主题
 */
public class ThemeCache {
    public static String currentTheme = AppPrefs.getTheme(Utils.getApp());
}
