/*
 * Push service task that answers a wrongly sent message with an ack carrying an error and a
 * reason.
 */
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

    /**
     * seq is passed to the base task class.
     */
    public WrongMessageAckTask(int seq, XMPushService service, af message, String error, String reason) {
        super(seq);
        this.service = service;
        this.message = message;
        this.error = error;
        this.reason = reason;
    }

    @Override
    public final void oo0o0000() {
        // The ack is built from the service and the original message, and the error and reason are
        // added under the keys "error" and "reason" before it is sent.
        try {
            af ack = MessageBuilder.build(service, message);
            ack.h_3.a("error", error);
            ack.h_3.a("reason", reason);
            PushConnectionSender.send(service, ack);
        } catch (l e) {
            // On failure the exception is logged and then passed, with the code 10, to the
            // service's o00Ooo0o.
            MiPushLog.log(e);
            service.o00Ooo0o(10, e);
        }
    }

    @Override
    public final String ooO0OO0() {
        // Fixed description text for this task.
        return "send wrong message ack for message.";
    }
}
