// Stand-in for the maker's tool SDK class `pt1` (obfuscated, not served): a device-id holder, an on/off
// switch object, a debug flag and "open this web address".
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class pt1 {
    private static final pt1 INSTANCE = new pt1();
    private static String deviceId;
    private boolean enable = true;

    /** 开关对象 */
    public static pt1 OO0O0() {
        return INSTANCE;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** 设定调试用的设备 id */
    public static void oo0OOo00(String id) {
        deviceId = id;
    }

    /** 调试设备 id 已设定时为调试状态 */
    public static boolean oO0000oo() {
        return deviceId != null;
    }

    /** 打开网址 */
    public static void o0OoO0(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
