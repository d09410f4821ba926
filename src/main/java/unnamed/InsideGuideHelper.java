/*
 * Keeps the install guide's state. This is a static application context set by setAppContext, plus
 * the show count and last show time kept in the private "inside_guide" preferences. It also has
 * helpers for the downloaded package's file name, whether the file is complete, and whether its
 * app is already installed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;

/** 引导安装用的应用上下文、展示次数与时间、安装包文件 */
public class InsideGuideHelper {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("inside_guide", Context.MODE_PRIVATE);
    }

    public static int getShowCount(Context context) {
        return prefs(context).getInt("show_count", 0);
    }

    public static void incrementShowCount(Context context) {
        // Stores the current count plus one; the first call stores 1, since a missing count reads
        // as 0.
        prefs(context).edit().putInt("show_count", getShowCount(context) + 1).apply();
    }

    public static long getLastShowTime(Context context) {
        return prefs(context).getLong("last_show_time", 0);
    }

    public static void saveLastShowTime(Context context, long time) {
        prefs(context).edit().putLong("last_show_time", time).apply();
    }

    /** 下载地址里的文件名 */
    public static String getFileName(String url) {
        // Takes the URL's last path segment, so a URL ending in /a/app.apk?x=1 gives app.apk. With
        // no segment it falls back to the URL's hashCode as text, and a null URL gives "0".
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return name == null ? String.valueOf(url == null ? 0 : url.hashCode()) : name;
    }

    public static void preloadBanner(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).preload();
        }
    }

    public static boolean isFileComplete(String path) {
        File file = new File(path);
        // A file counts as complete only when it is a regular file holding at least one byte.
        return file.isFile() && file.length() > 0;
    }

    /** 安装包里的应用是否已装在本机 */
    public static boolean isAlreadyInstalled(String apkPath) {
        // Returns false before setAppContext has been called, or for a null or missing path.
        if (appContext == null || apkPath == null || !new File(apkPath).isFile()) {
            return false;
        }
        // Reads the package name from the archive itself and checks that name against the apps on
        // the device.
        PackageInfo info = appContext.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info != null && com.obraren.sceneadsdk.base.utils.device.AppUtils.isAppInstall(appContext, info.packageName);
    }
}
