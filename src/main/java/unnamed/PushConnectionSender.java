/*
 * Sends a thrift message on the service's current connection, and throws l instead of sending when
 * no connection is open.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;
import com.xiaomi.xmpush.thrift.af;

/** Sends a MiPush message over the service's connection. */
public class PushConnectionSender {
    public static void send(XMPushService service, af message) throws l {
        // Read once, so the null check and the send use the same connection.
        XMPushService.Connection connection = XMPushService.oO0O0(service);
        if (connection == null) throw new l("the push connection is not open");
        connection.send(message);
    }
}
