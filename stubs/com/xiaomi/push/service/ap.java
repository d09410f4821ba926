// Stand-in for Xiaomi MiPush's client registry `ap` (MiPush SDK, not served; obfuscated names as the callers use
// them): the registered push clients, their bind states and peers.
package com.xiaomi.push.service;

import java.util.ArrayList;
import java.util.List;

public class ap {
    /** A client's bind state. */
    public enum c_2 {unbind, binding, binded}

    /** Told when the registry is ready. */
    public interface oo0oooO {
        void a();
    }

    private static final ap INSTANCE = new ap();
    final List<oo0o0000> clients = new ArrayList<>();

    public static ap oo0oooO() {
        return INSTANCE;
    }

    /** The number of registered clients. */
    public int o00Ooo0o() {
        return clients.size();
    }

    /** A registered client: its channel id (oOo00O00), its sequence and its peer. */
    public static class oo0o0000 {
        /** Told when a client's bind state changes. */
        public interface oo0oooO {
            void oo0oooO(c_2 oldState, c_2 newState, int reason);
        }

        /** A peer of a client, taken at a sequence of that client. */
        public static class ooO0OO0 {
            public int oo0o0000_3;
            public oo0o0000 oo0oooO;
        }

        public String oOo00O00;
        int seq;
        ooO0OO0 peer;

        public static int ooooO00(oo0o0000 client) {
            return client.seq;
        }

        public static void oo0oooO(oo0o0000 client, ooO0OO0 peer) {
            client.peer = peer;
        }
    }
}
