/*
 * Static helpers that read device, SIM, network, locale, clipboard and ROM details from Android
 * system services, system properties and library calls, mostly as independent one-shot queries.
 * ROM classification takes one of two paths: on API 26 and above it reads live system properties
 * through the reflective getSystemProperty, and on older versions it loads a properties file from
 * the system root directory and passes it to the private getRomType(Properties). The isRomVariant
 * methods only compare that result to a constant. The IMEI, the internal status bar height and the
 * user agent are stored in unsynchronized static fields after a successful lookup, so later calls
 * skip the query.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RomUtils;
import com.obraren.tool.utils.OSUtilsEx;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * 获取设备和系统信息
 *
 */
public class DeviceInfo {

    //缓存IMEI码
    private static String cachedImei = "";

    //缓存状态栏高度，不用每次去反射获取这个值
    private static int cachedInternalStatusBarHeight = -1;

    private static final String propKeyA = StringDecoder.decode("");

    private static final String propKeyB = StringDecoder.decode("");

    private static final String propKeyC = StringDecoder.decode("");

    private static final String propKeyD = StringDecoder.decode("");

    private static final String propKeyE = StringDecoder.decode("");

    private static final String propKeyF = StringDecoder.decode("");

    private static final String propKeyG = StringDecoder.decode("");

    private static final String propKeyH = StringDecoder.decode("");

    private static final String propKeyI = StringDecoder.decode("");

    private static final String propKeyJ = StringDecoder.decode("");

    private static final String propKeyK = StringDecoder.decode("");

    private static final String propKeyL = StringDecoder.decode("");

    private static final String propKeyM = StringDecoder.decode("");

    private static final String propKeyN = StringDecoder.decode("");

    /**
     * ROM_TYPE_1 is the result when nothing matches or the properties file cannot be read. Neither
     * getRomType overload ever returns ROM_TYPE_4.
     */
    public static final int ROM_TYPE_1 = 1;

    public static final int ROM_TYPE_2 = 2;

    public static final int ROM_TYPE_3 = 3;

    public static final int ROM_TYPE_4 = 4;

    public static final int ROM_TYPE_5 = 5;

    public static final int ROM_TYPE_6 = 6;

    /**
     * Stays null until getUserAgent succeeds on the main thread or setUserAgent is called. After
     * that it is never replaced, because both writers skip when it is non-empty.
     */
    private static String userAgent;

    /**
     * Lowercases the SIM country ISO code when one is available, so "US" becomes "us". If the
     * service is missing, the code is empty, or the lookup throws (a null ISO would throw on
     * toLowerCase), it uses the default locale's country instead.
     */
    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (manager != null) {
                countryCode = manager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }

        return countryCode == null ? (Locale.getDefault().getCountry().toLowerCase()) : countryCode.equals("") ? (Locale.getDefault().getCountry().toLowerCase())
                : countryCode;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Each of these checks recomputes getRomType from scratch. That means up to a dozen property
     * lookups, or a file read, on every call.
     */
    public static boolean isRomVariantA() {
        return getRomType() == ROM_TYPE_2;
    }

    public static boolean isRomVariantB() {
        return getRomType() == ROM_TYPE_3;
    }

    public static boolean isRomVariantC() {
        return getRomType() == ROM_TYPE_5;
    }

    public static boolean isRomVariantD() {
        return getRomType() == ROM_TYPE_6;
    }

    public static int getRomType() {
        // N_MR1 is API 25, so only Android 8.0 and later query live properties here. Earlier
        // versions take the file path in the else branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            if (!TextUtils.isEmpty(getSystemProperty(propKeyI, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyJ, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyK, ""))) {
                return ROM_TYPE_3;
            } else if (!TextUtils.isEmpty(getSystemProperty(propKeyA, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyB, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyC, ""))) {
                return ROM_TYPE_2;
            } else if (!TextUtils.isEmpty(getSystemProperty(propKeyD, "")) && getSystemProperty(propKeyD, "").contains(propKeyE)
                    || !TextUtils.isEmpty(getSystemProperty(propKeyF, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyG, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyH, ""))) {
                return ROM_TYPE_5;
            } else if (!TextUtils.isEmpty(getSystemProperty(propKeyL, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyM, ""))
                    || !TextUtils.isEmpty(getSystemProperty(propKeyN, ""))) {
                return ROM_TYPE_6;
            } else {
                return ROM_TYPE_1;
            }
        } else {
            // Any exception, such as a missing or unreadable file, is logged and falls through to
            // ROM_TYPE_1. The finally block closes the stream and clears the properties even after
            // the return inside try.
            FileInputStream in = null;
            Properties pro = null;
            try {
                in = new FileInputStream(new File(Environment.getRootDirectory(),
                        StringDecoder.decode("")));
                pro = new Properties();
                pro.load(in);
                return getRomType(pro);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (pro != null) {
                        pro.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return ROM_TYPE_1;
        }
    }

    /**
     * 根据系统属性文件中的键判断ROM类型
     */
    private static int getRomType(Properties prop) {
        // A key matches here when it is present at all, so a key with an empty value still counts.
        // The live path would treat that same key as absent, because it tests with
        // TextUtils.isEmpty.
        if (prop.getProperty(propKeyA) != null
                || prop.getProperty(propKeyB) != null
                || prop.getProperty(propKeyC) != null) {
            return ROM_TYPE_2;
        }
        else if ((prop.getProperty(propKeyD) != null && prop.getProperty(propKeyD).contains(propKeyE))
                || prop.getProperty(propKeyF) != null
                || prop.getProperty(propKeyG) != null
                || prop.getProperty(propKeyH) != null) {
            return ROM_TYPE_5;
        }
        else if (prop.getProperty(propKeyI) != null
                || prop.getProperty(propKeyJ) != null
                || prop.getProperty(propKeyK) != null) {
            return ROM_TYPE_3;
        }
        else if (prop.getProperty(propKeyL) != null
                || prop.getProperty(propKeyM) != null) {
            return ROM_TYPE_6;
        }
        else if (prop.getProperty(propKeyN) != null) {
            return ROM_TYPE_6;
        }
        else {
            return ROM_TYPE_1;
        }
    }

    /**
     * Joins the default display's pixel width and height with a decoded separator. For example,
     * 1080 and 2340 produce "1080", then the separator, then "2340". If the service is missing,
     * the cast result is null and the call throws.
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager vm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        vm.getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        return w + StringDecoder.decode("") + h;
    }

    /**
     * 返回wifi ssid
     */
    public static String getWifiSsid(final Context context) {
        // Fetches the service through the application context rather than the caller's context.
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Strips every occurrence of the decoded string from the SSID. Returns null only when
        // there is no connection info.
        return wifiInfo != null ? wifiInfo.getSSID().replace(StringDecoder.decode(""), "") : null;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 返回当前网络是否为WIFI
     */
    public static boolean isWifiConnected(Context context) {
        // Returns true only when the context is non-null, the active network is connected, and its
        // type is TYPE_WIFI. Any exception is logged and the result stays false.
        boolean result = false;
        if (context != null) {
            try {
                ConnectivityManager manager = ((ConnectivityManager) context
                        .getSystemService(StringDecoder.decode("")));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();

                    if (info != null && info.isConnected()
                            && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        result = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Only NoSuchFieldError is caught here. Unlike isWifiConnected, any other exception from the
     * lookup reaches the caller.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetwrokConnected = false;

        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().
                        getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        isNetwrokConnected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }

        return isNetwrokConnected;
    }

    /**
     * The decoded default is returned when the context is null or the lookup throws. Otherwise the
     * result is whatever getSimOperator gives, which may be empty when there is no SIM.
     */
    public static String getSimOperator3(Context context) {
        String simOperator = StringDecoder.decode("");
        if (context != null) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                simOperator = manager.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return simOperator;
    }

    /**
     * getIdentifier returns 0 when the named resource does not exist. In that case the method
     * returns 0 instead of asking for a pixel size.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId =
                context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId != 0) {
            resourceId =
                    context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Below API 23, permissions are granted at install, so nothing is requested. The comparison
     * with 0 tests for PERMISSION_GRANTED. The request uses request code 0, and its result is
     * delivered to the activity's onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity) {
        if (activity != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 23) {
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode("")) != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{StringDecoder.decode("")}, 0);
                }
            }
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Passing false and SHORT gives the standard-time short name, for example "PST" for
     * America/Los_Angeles, even while daylight time is in effect.
     */
    public static String getTimeZoneName() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * The format string is filled with the device language and the SIM country, both lowercased.
     * For example, language "en" and SIM "gb" are passed as "en" and "gb". A missing, empty or
     * failing SIM lookup falls back to the locale's own country at 339.
     */
    public static String getLocaleString(Context context) {
        Locale current = Locale.getDefault();
        String locale = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (manager != null) {
                locale = manager.getSimCountryIso();
                if (locale != null && !locale.equals("")) {
                    locale = String.format(StringDecoder.decode(""),
                            (current.getLanguage()).toLowerCase(),
                            (locale.toLowerCase()));
                }
            }
        } catch (Throwable e) {
        }

        if (locale == null || locale.equals("")) {
            locale = String.format(StringDecoder.decode(""),
                    (current.getLanguage().toLowerCase()),
                    (current.getCountry().toLowerCase()));
        }

        return locale == null ? StringDecoder.decode("") : locale;
    }

    /**
     * Unlike getAndroidIdSafe, this does not check the context, so a null context throws.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                StringDecoder.decode(""));
    }

    /**
     * Calls a static two-argument method found by reflection. invoke receives the Class object as
     * its receiver, which static methods ignore. Any reflective failure silently returns
     * defaultValue, so getRomType treats it the same as an absent property.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class c = Class.forName(StringDecoder.decode(""));
            Method get = c.getMethod(StringDecoder.decode(""), String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Returns the zone identifier, such as "Europe/Berlin", rather than a display name.
     */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * A WebView is only built when the cache is empty and the call is on the main thread, since
     * WebView must be created there. Calls from other threads return the cached value, or null.
     */
    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent) && Looper.getMainLooper() == Looper.myLooper()) {
            try {
                WebView webView = new WebView(context);
                WebSettings webSettings = webView.getSettings();
                userAgent = webSettings.getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userAgent;
    }

    /**
     * Same lookup as getAndroidId, but returns null when the context is null.
     */
    public static String getAndroidIdSafe(Context context) {
        if (context != null) {
            return Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(""));
        }
        return null;
    }

    /**
     * resolveActivity with flags 0 returns the activity that would handle the intent. If that
     * activity's package equals the decoded name, the method returns null instead of the package
     * name.
     */
    public static String getDefaultBrowserPackage(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addCategory(StringDecoder.decode(""));

        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info.activityInfo != null && !info.activityInfo.packageName
                .equals(StringDecoder.decode(""))) {
            return info.activityInfo.packageName;
        }
        return null;
    }

    /**
     * Uses the text-only setText on android.content.ClipboardManager. A missing service or any
     * other failure is swallowed, so the copy silently does nothing.
     */
    public static void copyToClipboard(Context context, String content) {
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
            clip.setText(content);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the service is missing or the clipboard holds no text. Otherwise it
     * returns the text as a String.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        if (cm == null || cm.getText() == null) {
            return null;
        }
        return cm.getText().toString();
    }

    /**
     * The first non-empty value wins, whether it comes from here or from getUserAgent. Later calls
     * cannot replace it.
     */
    public static void setUserAgent(String userAgent) {
        if (TextUtils.isEmpty(DeviceInfo.userAgent)) {
            DeviceInfo.userAgent = userAgent;
        }
    }

    /**
     * The cache only short-circuits once a non-empty value has been stored. A null or empty result
     * from the telephony call leaves it empty, so the next call tries again.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }
        // From API 29, ordinary apps cannot read device identifiers. This branch returns ""
        // without caching it.
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        // 0 is PERMISSION_GRANTED. Without the permission the method returns "" and caches
        // nothing, so a later call after the grant still performs the lookup.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // API 26 added getImei. Older versions fall back to getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cachedImei = tm.getImei();
            } else {
                cachedImei = tm.getDeviceId();
            }

            return cachedImei;
        }
        return "";
    }

    /**
     * Builds "name base version". For example, name "X", base 12 and version "1.0" give "X 12
     * 1.0". A base version of -1 means none, and the middle part is then dropped, giving "X 1.0".
     */
    public static String getRomInfo() {
        OSUtilsEx.ROM rom = OSUtilsEx.getRom();
        RomUtils.RomInfo romInfo = RomUtils.getRomInfo();
        int baseVersion = rom.getBaseVersion();

        if (baseVersion == -1) {
            return romInfo.getName() + " " + romInfo.getVersion();
        } else {
            return romInfo.getName() + " " + baseVersion + " " + romInfo.getVersion();
        }
    }


    //通过反射内部资源类获取状态栏高度
    public static int getInternalStatusBarHeight(Context context) {
        // -1 marks "not yet resolved". Once a height has been cached it is returned without any
        // reflection.
        if (cachedInternalStatusBarHeight != -1) {
            return cachedInternalStatusBarHeight;
        }
        try {
            // Instantiates the decoded class, reads the decoded public field, and parses it as a
            // resource id for getDimensionPixelSize. On any failure it logs and returns 0 without
            // caching, so the next call retries.
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(""));
            int x = Integer.parseInt(field.get(obj).toString());
            cachedInternalStatusBarHeight = context.getResources().getDimensionPixelSize(x);
            return cachedInternalStatusBarHeight;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets the view's height to the internal status bar height, which becomes 0 if that lookup
     * failed. If the view has no layout params yet, nothing changes.
     */
    public static void applyStatusBarHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int statusBarHeight = DeviceInfo.getInternalStatusBarHeight(context);
            if (params != null) {
                params.height = statusBarHeight;
                view.setLayoutParams(params);
            }
        }
    }

    /**
     * Returns "" when there is no active network. If any step throws, it returns whatever label
     * had been assigned before the failure.
     */
    public static String getNetworkType(Context context) {
        String networkType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null) {
                return "";
            }

            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // EDGE, GPRS, CDMA, 1xRTT and iDEN share one label, and UMTS, HSDPA, HSPA, HSUPA
                // and EVDO 0/A share a second. Every other mobile subtype, including EVDO B,
                // HSPA+, LTE and unknown, gets the default label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        networkType = StringDecoder.decode("");
                        break;
                    default:
                        networkType = StringDecoder.decode("");
                }
            } else {
                // Active networks that are neither Wi-Fi nor mobile, such as Ethernet, all receive
                // this one label.
                networkType = StringDecoder.decode("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }
}
