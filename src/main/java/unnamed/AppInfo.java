/*
 * Static state checks and report data. Privacy agreement is the inverse of AdGate's restricted
 * flag, and the notification state comes from NotificationManagerCompat. getInfo builds the prdid
 * and suuid JSON that getPayload turns into a string.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import org.json.JSONObject;

/** 应用的状态：是否已同意隐私协议、通知是否打开，以及上报时附带的应用信息 */
public class AppInfo {

    /** 未同意隐私协议前是受限（访客）状态 */
    public static boolean isAgreed() {
        return !AdGate.isRestricted();
    }

    /** 应用的通知是否打开 */
    public static boolean isEnabled() {
        return NotificationManagerCompat.from(SceneAdSdk.getSafeApplication()).areNotificationsEnabled();
    }

    public static String getPayload() {
        return getInfo().toString();
    }

    public static JSONObject getInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("prdid", SceneAdSdk.getPrdId());
            info.put("suuid", AdGate.getSuuid());
        } catch (Exception ignored) {
        }
        return info;
    }
}
