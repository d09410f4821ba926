/*
 * When oo0o0000 runs, the task builds an ack for the stored af from the stored service with
 * MessageBuilder.buildAckMessage and sends it through PushConnectionSender.send. An l thrown
 * during this is logged, then passed with 10 to the service's o00Ooo0o.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.smack.l;
import com.xiaomi.xmpush.thrift.af;

 public final class SendAckTask extends XMPushService.oOo00O00 {
        public final XMPushService service;
        public final af message;

        public SendAckTask(int tp, XMPushService service, af packet) {
            super(tp);
            this.service = service;
            this.message = packet;
        }

        @Override
        public void oo0o0000() {
            try {
                af sentPacket = MessageBuilder.buildAckMessage(service, message);
                PushConnectionSender.send(service, sentPacket);
            } catch (l e) {
                MiPushLog.logException(e);
                this.service.o00Ooo0o(10, e);
            }
        }

        @Override
        public String ooO0OO0() {
            return "send ack message for message.";
        }
    }
