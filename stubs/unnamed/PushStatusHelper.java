/*
 * Stand-in for Xiaomi MiPush's handling of the push connection's bind state (MiPush SDK, not served): it keeps
 * whether the service is bound and the last error reported while unbound.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class PushStatusHelper {
    private static volatile boolean bound;
    private static volatile int lastErrorCode;
    private static volatile String lastError;

    public static void onBound(XMPushService service) {
        bound = true;
    }

    public static void afterBound(XMPushService service) {
        lastErrorCode = 0;
        lastError = null;
    }

    public static void reportError(XMPushService service, int code, String message) {
        bound = false;
        lastErrorCode = code;
        lastError = message;
    }
}
