/*
 * A push-service job whose oo0o0000 override hands the stored binder to
 * PushBinder.handleBindStats, and whose ooO0OO0 override returns a fixed description string.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class BindStatsJob extends XMPushService.oOo00O00 {
    public final PushBinder binder;

    public BindStatsJob(PushBinder binder, int type) {
        super(type);
        this.binder = binder;
    }

    @Override
    public void oo0o0000() {
        PushBinder.handleBindStats(this.binder);
    }

    @Override
    public String ooO0OO0() {
        return "Handling bind stats";
    }
}
