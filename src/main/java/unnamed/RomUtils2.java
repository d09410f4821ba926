/*
 * Holds lowercase brand keyword arrays for Android ROMs, a holder for a ROM name and version, and
 * helpers for reading properties and matching keywords. getSystemProperty first tries build.prop
 * under the system root, then SystemProperties.get via reflection below API level 28, then
 * Build.DISPLAY in lowercase, and answers "unknown" when all are empty. containsAnyKeyword takes
 * two strings and one of the keyword arrays as its varargs. romInfo is a shared static field.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 获取ROM信息
 */
public class RomUtils2 {

    /* 小米 */
    public static final String[] xiaomiRomKeywords = {"xiaomi"};
    /* 华为 */
    public static final String[] huaweiRomKeywords = {"huawei"};
    /* vivo */
    public static final String[] vivoRomKeywords = {"vivo"};
    /* 三星 */
    public static final String[] samsungRomKeywords = {"samsung"};
    /* ZTE 中兴通讯 */
    public static final String[] zteRomKeywords = {"zte"};
    /* nubia */
    public static final String[] nubiaRomKeywords = {"nubia"};
    /* 酷派 */
    public static final String[] coolpadRomKeywords = {"coolpad", "yulong"};
    /* 联想 */
    public static final String[] lenovoRomKeywords = {"lenovo"};
    /* Oppo */
    public static final String[] oppoRomKeywords = {"oppo"};
    /* oneplus 一加 */
    public static final String[] onePlusRomKeywords = {"oneplus"};
    /* 金立 */
    public static final String[] gioneeRomKeywords = {"gionee", "amigo"};
    /* 乐视 */
    public static final String[] leecoRomKeywords = {"leeco", "letv"};
    /* 魅族 */
    public static final String[] meizuRomKeywords = {"meizu"};
    /* 锤子 */
    public static final String[] smartisanRomKeywords = {"smartisan"};
    /* Google */
    public static final String[] googleRomKeywords = {"google"};
    /* Sony */
    public static final String[] sonyRomKeywords = {"sony"};
    /* HTC */
    public static final String[] htcRomKeywords = {"htc"};
    /* LG */
    public static final String[] lgRomKeywords = {"lg", "lge"};
    /* Motorola */
    public static final String[] motorolaRomKeywords = {"motorola"};
    /* 360 手机 */
    public static final String[] qihooRomKeywords = {"360", "qiku"};
    /**
     * Starts as null until something assigns it, so readers must allow for null.
     */
    public static RomInfo romInfo;

    /**
     * Plain holder with public mutable fields. toString prints them without quotes, e.g.
     * RomInfo{name=abc, version=1}.
     */
    public static class RomInfo{
        public String name;
        public String version;
        @Override
        public String toString() {
            return "RomInfo{" +
                    "name=" + name +
                    ", version=" + version +
                    '}';
        }
    }

    /**
     * 读取系统属性，先查 build.prop，再通过 SystemProperties 读取，
     * 都没有时退回到 Build.DISPLAY，最终为空返回 "unknown"
     */
    public static String getSystemProperty(String propName) {
        // Starts empty, so the inner isEmpty check below passes and build.prop is always tried
        // first for a non-empty propName.
        String useForName = "";

        if (!TextUtils.isEmpty(propName)) {
            if (TextUtils.isEmpty(useForName)) {
                try {
                    Properties prop = new Properties();
                    // Any failure, such as an unreadable file, is swallowed and leaves the value
                    // empty. An absent key also yields "".
                    prop.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
                    useForName = prop.getProperty(propName, "");
                } catch (Exception ignored) {
                }
            }

            // android9以前才通过 SystemProperties 读取
            if (TextUtils.isEmpty(useForName) && Build.VERSION.SDK_INT < 28) {
                try {
                    // SystemProperties is a hidden class, so it is reached by reflection. Passing
                    // "" as the default means an unset property returns an empty string.
                    Class<?> clz = Class.forName("android.os.SystemProperties");
                    Method get = clz.getMethod("get", String.class, String.class);
                    useForName = (String) get.invoke(clz, propName, "");
                } catch (Exception e) {
                }
            }
        }

        // A value that is literally "unknown" is treated like an empty one and replaced by
        // Build.DISPLAY. An empty propName skips both lookups and lands here directly.
        if (TextUtils.isEmpty(useForName) || useForName.equals("unknown")) {
            try {
                useForName = Build.DISPLAY;
                if (!TextUtils.isEmpty(useForName)) {
                    useForName = useForName.toLowerCase();
                }
            } catch (Throwable ignore) {
            }
        }

        if (!TextUtils.isEmpty(useForName)) {
            return useForName;
        }
        // Reached only when Build.DISPLAY is also empty.
        return "unknown";
    }

    //判断两个字符串中是否含有任一关键字
    public static boolean containsAnyKeyword(String str1, String str2, String... jsons) {
        for (String json : jsons) {

            // Matching is a case-sensitive substring test on both strings, and the keyword arrays
            // are all lowercase. Short keys match broadly: "lg" matches any string containing
            // "lg". A null str1 or str2 throws NullPointerException, and an empty keyword list
            // returns false.
            boolean flag = str1.contains(json) || str2.contains(json);
            if(flag){
                return true;
            }
        }
        return false;
    }
}
