/*
 * Fills one shared static JSONObject with fixed SDK version fields and the host app's name,
 * version and package, read through ContextHolder's context; getInfo hands out that same object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 应用信息收集工具
 */
public class AppInfoCollector {

    private static JSONObject info = new JSONObject();

    public static void collect() {
        // A failure part-way leaves keys put earlier in place and later ones absent.
        try {
            info.put("sdk_version", "200");
            info.put("sdk_version_name", "2.0.0_5.3.0");
            info.put("app_name", AppInfoReader.getAppName(ContextHolder.getContext()));
            info.put("app_version", AppInfoReader.getVersionCode(ContextHolder.getContext()) + "");
            info.put("app_version_name", AppInfoReader.getVersionName(ContextHolder.getContext()));
            info.put("package", AppInfoReader.getPackageName(ContextHolder.getContext()));
        }catch (Throwable t) { }
    }

    public static JSONObject getInfo() {
        return info;
    }
}
