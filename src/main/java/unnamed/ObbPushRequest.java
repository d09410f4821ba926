/*
 * A push request whose payload is a PushMessage built from
 * SettingsManager.getInstance().getObbValue(). It passes its other arguments on to PushConfig2 and
 * keeps the XMPushService for later use.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.Map;

public class ObbPushRequest extends PushConfig2 {
    public final XMPushService xmPushService;

    public ObbPushRequest(XMPushService xmPushService, Map messages, int type, String bizMatch, PushCallback pushCallback) {
        super(messages, type, bizMatch, pushCallback);
        this.xmPushService = xmPushService;
    }

    @Override
    public byte[] getPayload() {
        // Any exception while reading the value or serializing the message is logged, and the
        // payload becomes null.
        try {
            PushMessage.Builder builder = new PushMessage.Builder();
            builder.setValue(SettingsManager.getInstance().getObbValue());
            return builder.toBytes();
        } catch (Exception e) {
            MiPushLog.log("getOBBString err: " + e.toString());
            return null;
        }
    }
}
