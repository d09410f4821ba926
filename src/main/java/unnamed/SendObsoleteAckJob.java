/*
 * Push service job that answers an obsolete message with an ack marked message_obsleted=1 and
 * sends it over the push connection.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;

public final class SendObsoleteAckJob extends XMPushService.oOo00O00 {
    public final com.xiaomi.xmpush.thrift.af message;
    public final XMPushService service;

    public SendObsoleteAckJob(int priority, XMPushService service, com.xiaomi.xmpush.thrift.af message) {
        super(priority);
        this.service = service;
        this.message = message;
    }


    @Override
    public void oo0o0000() {
        try {
            com.xiaomi.xmpush.thrift.af ackMessage = MessageBuilder.createAck(service, message);
            ackMessage.m().a("message_obsleted", "1");
            PushConnectionSender.send(service, ackMessage);
        } catch (l e) {
            MiPushLog.logException(e);
            service.o00Ooo0o(10, e);
        }
    }


    @Override
    public String ooO0OO0() {
        return "send ack message for obsleted message.";
    }
}
