/*
 * Push-service job that answers an incoming packet. It builds an ack from it with MessageBuilder,
 * tags the ack with "miui_message_unrecognized" set to "1", and sends it through
 * PushConnectionSender.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public final class UnrecognizedMessageAckJob extends XMPushService.oOo00O00 {

    public final XMPushService service;
    public final com.xiaomi.xmpush.thrift.af packet;

    public UnrecognizedMessageAckJob(int i, XMPushService service, com.xiaomi.xmpush.thrift.af message) {
        super(i);
        this.service = service;
        this.packet = message;
    }

    @Override
    public void oo0o0000() {
        try {
            com.xiaomi.xmpush.thrift.af ackMessage = MessageBuilder.build(this.service, this.packet);
            ackMessage.m().a("miui_message_unrecognized", "1");
            PushConnectionSender.send(this.service, ackMessage);
        } catch (com.xiaomi.smack.l e) {
            MiPushLog.log(e);
            this.service.o00Ooo0o(10, e);
        }
    }

    @Override
    public String ooO0OO0() {
        return "send ack message for unrecognized new miui message.";
    }
}
