package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;
import com.xiaomi.xmpush.thrift.af;

/**
 * 对消息发送错误 ack
 */
public final class WrongMessageAckTask extends XMPushService.oOo00O00 {
    public final XMPushService service;
    public final af message;
    public final String error;
    public final String reason;

    public WrongMessageAckTask(int seq, XMPushService xMPushService, af afVar, String str, String str2) {
        super(seq);
        this.service = xMPushService;
        this.message = afVar;
        this.error = str;
        this.reason = str2;
    }

    @Override
    public final void oo0o0000() {
        try {
            af ack = MessageBuilder.build(service, message);
            ack.h_3.a("error", error);
            ack.h_3.a("reason", reason);
            MessageSender2.send(service, ack);
        } catch (l e) {
            MiPushLog.log(e);
            service.o00Ooo0o(10, e);
        }
    }

    @Override
    public final String ooO0OO0() {
        return "send wrong message ack for message.";
    }
}
