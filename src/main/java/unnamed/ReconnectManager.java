/*
 * Paces reconnection attempts of an XMPushService. scheduleReconnect posts a reconnect task at
 * once or after a computeDelay delay, counting attempts when oOOoo0oO(1) is false; resetAttempts
 * records lastConnectTime and zeroes the counter.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class ReconnectManager {
    private static int maxDelay = 300000;
    private int attemptCount;
    private int currentDelay;
    private long lastConnectTime;
    private XMPushService service;

    public ReconnectManager(XMPushService service) {
        this.service = service;
        this.attemptCount = 0;
        this.currentDelay = 500;
        this.lastConnectTime = 0;
    }

    /**
     * Above 8 attempts the delay is 300000 ms, above 4 a random 60000–180000 ms, above 1 a random
     * 10000–30000 ms. Otherwise it is 0 before any reset, currentDelay within 300000 ms of the
     * last reset (500, 750, 1125, ... until maxDelay), else 0 with currentDelay restarted at 1000.
     */
    private int computeDelay() {
        if (this.attemptCount > 8) {
            return 300000;
        }
        double random = (Math.random() * 2.0d) + 1.0d;
        if (this.attemptCount > 4) {
            return (int) (random * 60000.0d);
        }
        if (this.attemptCount > 1) {
            return (int) (((double) 10000) * random);
        }
        if (this.lastConnectTime == 0) {
            return 0;
        }
        if (System.currentTimeMillis() - this.lastConnectTime < 300000) {
            int i = this.currentDelay;
            if (i >= maxDelay) {
                return i;
            }
            // grow the delay for the next attempt, but use the current one now
            this.currentDelay = (int) (((double) i) * 1.5d);
            return i;
        }
        this.currentDelay = 1000;
        return 0;
    }

    public void scheduleReconnect(boolean immediate) {
        // When this check fails nothing is scheduled and no attempt is counted.
        if (!this.service.oooOOOOo()) {
            MiPushLog.warning("should not reconnect as no client or network.");
            return;
        }
        if (immediate) {
            if (!this.service.oOOoo0oO(1)) {
                this.attemptCount++;
            }
            this.service.o000o00O(1);
            XMPushService xMPushService = this.service;
            xMPushService.ooOOOoo(xMPushService.new O0O000());
        } else if (!this.service.oOOoo0oO(1)) {
            int delay = computeDelay();
            if (!this.service.oOOoo0oO(1)) {
                this.attemptCount++;
            }
            MiPushLog.info("schedule reconnect in " + delay + "ms");
            XMPushService xMPushService2 = this.service;
            xMPushService2.o0oOoooo(xMPushService2.new O0O000(), delay);
            // The second-attempt hook runs only when dots are enabled; the third runs
            // unconditionally.
            if (this.attemptCount == 2 && StatsManager.getInstance().isDotEnabled()) {
                ReconnectReporter.onSecondFailure();
            }
            if (this.attemptCount == 3) {
                ReconnectReporter.onThirdFailure();
            }
        }
    }

    public void resetAttempts() {
        this.lastConnectTime = System.currentTimeMillis();
        this.service.o000o00O(1);
        this.attemptCount = 0;
    }

}
