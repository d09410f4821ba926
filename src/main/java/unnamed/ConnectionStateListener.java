/*
 * Reacts to push connection state changes for the given service: on reaching binded it runs
 * PushStatusHelper's bound steps in order, on unbind it reports an error, and other states are
 * ignored.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ap;

public final class ConnectionStateListener implements ap.oo0o0000.oo0oooO {

    public final XMPushService service;

    public ConnectionStateListener(XMPushService service) {
        this.service = service;
    }

    @Override
    public void oo0oooO(ap.c_2 oldState, ap.c_2 newState, int reason) {
        if (newState == ap.c_2.binded) {
            PushStatusHelper.onBound(this.service);
            PushStatusHelper.afterBound(this.service);
        } else if (newState == ap.c_2.unbind) {
            PushStatusHelper.reportError(this.service, 70000001, " the push is not connected.");
        }
    }
}
