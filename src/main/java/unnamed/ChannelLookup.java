/*
 * Reads one entry from the installed APK's signing block as text, parses it as a JSON object and
 * returns the value under a key. Any failure along the way gives null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * 读 APK 签名块里写入的渠道信息（JSON，Walle 格式）
 */
public class ChannelLookup {

    /**
     * ID of the signing-block entry that holds the JSON text.
     */
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String KEY_CHANNEL = "channel";

    public static String getChannel(Context context) {
        return readString(context, KEY_CHANNEL);
    }

    /**
     * 渠道信息中 key 对应的值，没有时为 null
     */
    public static String readString(Context context, String key) {
        JSONObject info = readInfo(context);
        // A missing key gives null instead of the empty string optString would return.
        if (info == null || !info.has(key)) {
            return null;
        }
        return info.optString(key);
    }

    private static JSONObject readInfo(Context context) {
        if (context == null) {
            return null;
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // sourceDir is the path of the installed APK; a missing path, or one that is not a regular
        // file, gives null.
        if (applicationInfo == null || TextUtils.isEmpty(applicationInfo.sourceDir)) {
            return null;
        }
        File apkFile = new File(applicationInfo.sourceDir);
        if (!apkFile.isFile()) {
            return null;
        }
        String raw = ApkSigningBlockUtils.readBlockAsString(apkFile, CHANNEL_BLOCK_ID);
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        try {
            return new JSONObject(raw);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
