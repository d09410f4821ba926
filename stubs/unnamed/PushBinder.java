/*
 * Stand-in for Xiaomi MiPush's binder of push clients to the service (MiPush SDK, not served): the bind-stats job
 * (BindStatsJob) counts the stats it handled; there is no server to send them to.
 */
package unnamed;

public class PushBinder {
    private int statsHandled;

    public static void handleBindStats(PushBinder binder) {
        binder.statsHandled++;
    }
}
