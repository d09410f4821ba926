/*
 * Task that, when run, shuts down the connection object returned by XMPushService.oO0O0 for the
 * held service and then clears it through oOOo0Oo; ooO0OO0 returns a fixed description.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class DisconnectTask extends XMPushService.oOo00O00 {
    /** The service.    */
    public final XMPushService service;
    
    public DisconnectTask(final XMPushService service, final int n) {
        super(n);
        this.service = service;
    }
    
    @Override
    public void oo0o0000() {
        // If oO0O0 returns null there is nothing to disconnect and the task does nothing.
        if (XMPushService.oO0O0(this.service) != null) {
            XMPushService.oO0O0(this.service).ooOOOOOO(15, null);
            XMPushService.oOOo0Oo(this.service, null);
        }
    }
    
    @Override
    public String ooO0OO0() {
        return "disconnect for service destroy.";
    }
}
