package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;
import com.xiaomi.xmpush.thrift.af;

/** Sends a MiPush packet over the service's connection. */
public class PacketSender {
    public static void sendPacket(XMPushService service, af message) throws l {
        PushConnectionSender.send(service, message);
    }
}
