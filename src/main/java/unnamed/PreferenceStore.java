/*
 * Lazily created singleton over SharePrefenceUtils. It stores per-path count strings under keys
 * built by keyFor, and keeps a list of file paths as a single string in which each path is
 * followed by pathSeparator. addPath appends to the list, getPaths splits it and clear empties it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.io.File;

/**
 * 偏好设置的存储实现
 */
public class PreferenceStore {

    private static final String instanceKey = StringDecoder.decode("");

    private static final String countKey = StringDecoder.decode("");

    private static PreferenceStore instance;

    public static final String pathSeparator = StringDecoder.decode("");

    private SharePrefenceUtils prefs;

    private String keyPrefix = StringDecoder.decode("");

    private PreferenceStore(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.decode(""));
    }

    private String keyFor(String logPath) {
        return keyPrefix + logPath;
    }

    /** 按键读布尔值（应用的参数存储） */
    public static boolean getBoolean(String key, boolean defValue) {
        return AdParamsHelper.getBoolean(key, defValue);
    }

    /**
     * 获取单例
     */
    public static PreferenceStore getInstance(Context context) {
        // Double-checked creation under the class lock; only the context from the first call is
        // kept, and later contexts are ignored.
        if (instance == null) {
            synchronized (PreferenceStore.class){
                if (instance == null){
                    instance = new PreferenceStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * 按键存储字符串值
     */
    public void put(String logPath, String count) {
        prefs.putString(keyFor(logPath), count);
    }

    /**
     * 添加路径的过程
     */
    public void addPath(File file) {
        // Each path is followed by the separator, so adding /a then /b stores "/a", sep, "/b",
        // sep; a duplicate path is appended again.
        String value = prefs.getString(countKey, "") + file.getAbsolutePath() + pathSeparator;
        prefs.putString(countKey, value);
    }

    /**
     * 获取路径
     * @return 路径
     */
    public String[] getPaths() {
        String string = prefs.getString(countKey);
        String[] paths = null;
        // Returns null rather than an empty array when nothing is stored; split treats
        // pathSeparator as a regex and drops the trailing empty piece, so two paths give two
        // elements.
        if (!TextUtils.isEmpty(string)) {
            paths = string.split(pathSeparator);
        }
        return paths;
    }

    /**
     * 读取
     */
    public int readCount(String logPath) {
        // A missing key reads as "0"; a stored value that is not an integer makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(prefs.getString(keyFor(logPath), "0"));
    }

    /**
     * 清空路径
     */
    public void clear(){
        prefs.putString(countKey, "");
    }
}
