/*
 * True once the time since lastTime reaches interval. For example, lastTime 1000 with interval 500
 * gives true at 1500.
 */
package unnamed;

/** 距上次的时间是否已过了给定的间隔（毫秒） */
public class TimeThrottle {
    public static final TimeThrottle instance = new TimeThrottle();

    public boolean isElapsed(long lastTime, long interval) {
        return System.currentTimeMillis() - lastTime >= interval;
    }
}
