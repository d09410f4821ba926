/*
 * Job that, when run, checks whether the held peer's oo0o0000_3 still equals ooooO00 of its
 * oo0oooO, and only then logs the channel id and calls oo0oooO with null for it.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.ap;

public class ClearPeerJob extends XMPushService.oOo00O00 {
    public final ap.oo0o0000.ooO0OO0 peer;

    /**
     * The int i goes unchanged to the superclass constructor.
     */
    public ClearPeerJob(ap.oo0o0000.ooO0OO0 peer, int i) {
        super(i);
        this.peer = peer;
    }

    @Override
    public void oo0o0000() {
        ap.oo0o0000.ooO0OO0 peer = this.peer;
        if (peer.oo0o0000_3 == ap.oo0o0000.ooooO00(peer.oo0oooO)) {
            MiPushLog.log("clean peer, chid = " + this.peer.oo0oooO.oOo00O00);
            ap.oo0o0000.oo0oooO(this.peer.oo0oooO, null);
        }
    }

    @Override
    public String ooO0OO0() {
        return "clear peer job";
    }
}
