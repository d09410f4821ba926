/*
 * When an IMEI can be read, builds a client_info_update notification with the app id, the channel,
 * an MD5 of the first IMEI and an optional space id, then hands it to the push manager to send.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class ClientInfoUploadTask implements Runnable {

    @Override
    public void run() {
        if (DeviceIdUtil.getImei(DeviceInfoUtil.getContext()) != null) {
            com.xiaomi.xmpush.thrift.ai t = new com.xiaomi.xmpush.thrift.ai();
            t.b(PushConfigManager.getInstance(DeviceInfoUtil.getContext()).getAppId());
            t.c("client_info_update");
            t.a(DeviceInfoUtil.getChannel());
            t.a(new HashMap());
            String imeiMD5 = StringUtils3.md5Hex(DeviceIdUtil.getImei(DeviceInfoUtil.getContext()));
            String imei2 = DeviceIdUtil.getImei2(DeviceInfoUtil.getContext());
            // Example: hex digest "ab12" and second IMEI "8690" give "ab12,8690"; the second IMEI
            // is appended without hashing.
            if (!TextUtils.isEmpty(imei2)) {
                imeiMD5 = imeiMD5 + "," + imei2;
            }
            t.i().put("imei_md5", imeiMD5);
            int spaceId = DeviceIdUtil.getSpaceId();
            // A negative space id is treated as absent, so the space_id key is left out.
            if (spaceId >= 0) {
                t.i().put("space_id", Integer.toString(spaceId));
            }
            PushManager2.getInstance(DeviceInfoUtil.getContext()).sendMessage(t, com.xiaomi.xmpush.thrift.a_2.Notification, false, null);
        }
    }
}
