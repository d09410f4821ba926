package unnamed;

import com.xiaomi.push.service.XMPushService;

/** The MiPush service's connection as the ping check sees it: open or not, and the last pong received. */
public class PushConnection {
    public final XMPushService service;
    private volatile long lastPongId = -1;

    public PushConnection(XMPushService service) {
        this.service = service;
    }

    public boolean isConnected() {
        return XMPushService.oO0O0(service) != null;
    }

    public boolean hasPongSince(long pingId) {
        return lastPongId >= pingId;
    }
}
