/*
 * Logging helpers: isEnabled reports the SDK debug switch, and debug writes tagged debug-level
 * messages.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {
    /** 调试日志随 SDK 的调试开关 */
    public static boolean isEnabled() {
        return SceneAdSdk.isDebug2();
    }

    /**
     * Null or empty content is dropped without logging, and this method does not check isEnabled.
     */
    public static void debug(String tag, String content){
        if (!TextUtils.isEmpty(content)) {
            Log.d(tag, content);
        }
    };
}
