// Stand-in for Xiaomi MiPush's XMPushService (MiPush SDK, not served; obfuscated names as the callers use them):
// the push service runs its jobs (oOo00O00) and holds its connection to the push server.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {

    /** A job the service runs: its type, its work (oo0o0000) and its description (ooO0OO0). */
    public static abstract class oOo00O00 {
        public final int type;

        public oOo00O00(int type) {
            this.type = type;
        }

        public abstract void oo0o0000();

        public abstract String ooO0OO0();
    }

    /** The job that drops the connection for a reason. */
    public class oOOo0Oo extends oOo00O00 {
        final int reason;
        final Exception error;

        public oOOo0Oo(int reason, Exception error) {
            super(2);
            this.reason = reason;
            this.error = error;
        }

        @Override
        public void oo0o0000() {
            o00Ooo0o(reason, error);
        }

        @Override
        public String ooO0OO0() {
            return "disconnect the connection.";
        }
    }

    /** The connection to the push server. */
    public static class Connection {
        boolean open = true;

        public void o00o0OoO() {
            open = false;
        }

        public void ooOOOOOO(int reason, Exception error) {
            open = false;
        }

        /** Sends a message to the push server (there is none here: the message goes nowhere). */
        public void send(com.xiaomi.xmpush.thrift.af message) throws com.xiaomi.smack.l {
            if (!open) throw new com.xiaomi.smack.l("the connection is closed");
        }
    }

    private Connection connection;
    private boolean started;

    public static Connection oO0O0(XMPushService service) {
        return service.connection;
    }

    public static void oOOo0Oo(XMPushService service, Connection connection) {
        service.connection = connection;
    }

    public static void o0(XMPushService service) {
        service.started = true;
    }

    public void ooOOOoo(oOo00O00 job) {
        job.oo0o0000();
    }

    /** Sends a packet over the connection. */
    public void o000OoO(unnamed.Packet packet) throws com.xiaomi.smack.l {
        if (connection == null || !connection.open) throw new com.xiaomi.smack.l("the push connection is not open");
    }

    /** Reconnects: a new connection to the push server. */
    public void o00o0OoO(boolean immediate) {
        connection = new Connection();
    }

    public void o00Ooo0o(int reason, Exception error) {
        if (connection != null) {
            connection.ooOOOOOO(reason, error);
            connection = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
