/*
 * Job run by XMPushService that sends one stored PushPacket through the service. If sending
 * throws, it logs the error and passes code 10 and the exception back to the service through
 * o00Ooo0o.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PushSendJob extends XMPushService.oOo00O00 {
    private XMPushService service = null;
    private PushPacket packet = null;

    public PushSendJob(XMPushService service, PushPacket packet) {
        super(4);
        this.service = service;
        this.packet = packet;
    }

    @Override
    public String ooO0OO0() {
        return "send a message.";
    }

    @Override
    public void oo0o0000() {
        try {
            if (this.packet != null)
                this.service.o000OoO(this.packet);
        } catch (com.xiaomi.smack.l e) {
            MiPushLog.logError(e);
            this.service.o00Ooo0o(10, e);
        }
    }
}
