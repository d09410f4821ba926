package unnamed;

import android.content.Context;

import java.lang.reflect.Field;

public class AliveConfigReader {
    public static Context appContext;
    public static int iconResId;
    public static int layoutResId;
    public static String runnerClassName;
    public static String runnerClassName2;
    public static String s4ClassName;
    public static String s3ClassName;
    public static String s2ClassName;
    public static String s1ClassName;
    public static String jobServiceClassName;
    public static boolean flag1Enabled = true;

    static {
        try {
            ClassLoader classLoader = AliveConfigReader.class.getClassLoader();
            // 读取
            Class<?> clazz = classLoader.loadClass("com.alive.v2.AliveConfig");
            appContext = readConfigField(clazz, "mAppContext", null);
            iconResId = readConfigField(clazz, "icon", 0);
            layoutResId = readConfigField(clazz, "layout", 0);

            runnerClassName = readConfigField(clazz, "runner", "");
            runnerClassName2 = readConfigField(clazz, "runner2", "");

            s4ClassName = readConfigField(clazz, "s4", "");
            s3ClassName = readConfigField(clazz, "s3", "");
            s2ClassName = readConfigField(clazz, "s2", "");
            s1ClassName = readConfigField(clazz, "s1", "");
            jobServiceClassName = readConfigField(clazz, "sj", "");
            String a1Name = readConfigField(clazz, "a1", "");
            String a2Name = readConfigField(clazz, "a2", "");
            flag1Enabled = readConfigField(clazz, "flag1", false);
        } catch(Throwable e) {
            // fall back to built-in defaults
            iconResId = android.R.drawable.star_on;
            layoutResId = android.R.layout.activity_list_item;
            runnerClassName = "xxx.AndroidJUnitRunner";
            runnerClassName2 = "xxx.AndroidJUnitRunner2";
            s4ClassName = "xxx.S4";
            s3ClassName = "xxx.S3";
            s2ClassName = "xxx.S2";
            s1ClassName = "xxx.S1";
            jobServiceClassName = "xxx.JobService";
        }
    }

    public static <T> T readConfigField(Class<?> clazz, String fieldName, T def) {
        try {
            Field f = clazz.getField(fieldName);
            f.setAccessible(true);
            Object ret = f.get(null);
            if (ret == null && def != null) {
                ret = def;
            }
            return (T) ret;
        } catch (Throwable e) {
            // ignore
        }
        return def;
    }
}
