/*
 * Implements ap.oo0oooO for one XMPushService. a() calls XMPushService.o0 on that service, then
 * passes it a new oOOo0Oo(12, null) when ap.oo0oooO().o00Ooo0o() is zero or below.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ap;

public class ServiceReadyListener implements ap.oo0oooO {
    public final XMPushService service;

    public ServiceReadyListener(XMPushService service) {
        this.service = service;
    }

    @Override
    public void a() {
        XMPushService.o0(this.service);
        if (ap.oo0oooO().o00Ooo0o() <= 0) {
            this.service.ooOOOoo(this.service.new oOOo0Oo(12, null));
        }
    }
}
