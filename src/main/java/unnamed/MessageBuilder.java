package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.xmpush.thrift.af;

/** Builds the ack of a received MiPush message: a message carrying the received one's meta fields. */
public class MessageBuilder {
    public static af build(XMPushService service, af message) {
        af ack = new af();
        if (message.h_3 != null) ack.m().extra.putAll(message.h_3.extra);
        return ack;
    }

    public static af buildAckMessage(XMPushService service, af message) {
        return build(service, message);
    }

    public static af createAck(XMPushService service, af message) {
        return build(service, message);
    }

    public static af createAckMessage(XMPushService service, af message, boolean encrypted, boolean needAck, boolean useLocation) {
        return build(service, message);
    }
}
