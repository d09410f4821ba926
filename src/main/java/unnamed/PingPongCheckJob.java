/*
 * Scheduled job for one connection and ping id that, when run, checks whether a pong has arrived
 * since that ping. If the connection is still up without one, it calls two service methods, first
 * with 22 and null, then with true.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PingPongCheckJob extends XMPushService.oOo00O00 {

    public final PushConnection connection;
    public final long pingId;

    public PingPongCheckJob(PushConnection connection, int taskId, long pingId) {
        super(taskId);
        this.connection = connection;
        this.pingId = pingId;
    }

    @Override
    public void oo0o0000() {
        Thread.yield();
        if (this.connection.isConnected() && !this.connection.hasPongSince(this.pingId)) {
            this.connection.service.o00Ooo0o(22, null);
            this.connection.service.o00o0OoO(true);
        }
    }

    @Override
    public String ooO0OO0() {
        return "check the ping-pong." + this.pingId;
    }
}
