/*
 * Process-wide collector of push statistics, reached through the SingletonHolder instance and set
 * up by init with the push service. Stats are queued through addStat. pollStatsPacket builds a
 * packet only while the dot window opened by enableDot is still open and the queue holds items.
 * Building writes the header and then items into a size-limited buffer, stopping at the first item
 * that overflows it. init must run before newStatsItem or pollStatsPacket, since both read
 * pushConfig.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public class StatsManager {
    private StatsQueue statsQueue = StatsQueue.getInstance();
    private StatsContext pushConfig;
    private String clientId;
    private boolean dotEnabled = false;
    private long enableStartTime;
    private int durationMillis;

    public static StatsContext getPushConfig() {
        StatsContext config;
        StatsManager manager = SingletonHolder.INSTANCE;
        // Locks the same monitor as the synchronized instance methods, so this read is ordered
        // with init.
        synchronized (manager) {
            config = manager.pushConfig;
        }
        return config;
    }

    private com.xiaomi.push.thrift.c_2 buildStatsPacket(int bufferSize) {
        List<com.xiaomi.push.thrift.b_2> thriftStats = new ArrayList<>();
        com.xiaomi.push.thrift.c_2 packet = new com.xiaomi.push.thrift.c_2(clientId, thriftStats);
        if (!NetworkUtils.isWifiConnected(pushConfig.context)) {
            packet.a(DeviceInfoUtils.getNetworkOperator(pushConfig.context));
        }
        org.apache.thrift.transport.b_2 transport = new org.apache.thrift.transport.b_2(bufferSize);
        org.apache.thrift.protocol.e protocol = new org.apache.thrift.protocol.k.a_2().a(transport);
        try {
            packet.b(protocol);
        } catch (org.apache.thrift.f ignored) {
        }

        // Items are taken from the end of the snapshot backwards until it is empty or the buffer
        // limit is passed.
        LinkedList<StatsQueue.Item> queueCopy = statsQueue.snapshot();
        try {
            while (queueCopy.size() > 0) {
                com.xiaomi.push.thrift.b_2 thriftStat = toThriftStat(queueCopy.getLast());
                if (thriftStat != null) {
                    thriftStat.b(protocol);
                }

                // Stop once the serialized data no longer fits the buffer
                if (transport.a_() > bufferSize) {
                    // The item that crossed the limit was already written, but it is left out of
                    // the returned list.
                    return packet;
                }

                if (thriftStat != null) {
                    thriftStats.add(thriftStat);
                }
                queueCopy.removeLast();
            }
            return packet;
        } catch (NoSuchElementException | org.apache.thrift.f ignored) {
        }
        return packet;
    }

    public static StatsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private com.xiaomi.push.thrift.b_2 toThriftStat(StatsQueue.Item wrapper) {
        // Items of type 0 already hold a stats object. Other types become a counter stat carrying
        // the item's type and count.
        if (wrapper.type == 0) {
            Object value = wrapper.value;
            return value instanceof com.xiaomi.push.thrift.b_2 ? (com.xiaomi.push.thrift.b_2) value : null;
        }

        com.xiaomi.push.thrift.b_2 thriftStat = newStatsItem();
        thriftStat.a(com.xiaomi.push.thrift.a_2.CHANNEL_STATS_COUNTER.a());
        thriftStat.c(wrapper.type);
        thriftStat.c(wrapper.count);
        return thriftStat;
    }

    private void checkDotExpired() {
        // Example: with a window of 3600000 ms, the first check more than an hour after
        // enableStartTime turns the dot off.
        if (dotEnabled && System.currentTimeMillis() - enableStartTime > durationMillis) {
            dotEnabled = false;
            enableStartTime = 0;
        }
    }

    public synchronized void init(XMPushService service) {
        pushConfig = new StatsContext(service);
        clientId = "";
        ConfigManager.getInstance().addListener(new StatsConfigListener(this));
    }

    /**
     * The size limit is 375 off Wi-Fi and 750 on Wi-Fi; returns null when nothing is pending.
     */
    public synchronized com.xiaomi.push.thrift.c_2 pollStatsPacket() {
        return hasPendingStats()
                ? buildStatsPacket(!NetworkUtils.isWifiConnected(pushConfig.context) ? 375 : 750)
                : null;
    }

    public synchronized com.xiaomi.push.thrift.b_2 newStatsItem() {
        com.xiaomi.push.thrift.b_2 statsItem = new com.xiaomi.push.thrift.b_2();
        statsItem.a(NetworkUtils.getNetworkType(pushConfig.context));
        statsItem.a = 0;
        statsItem.c = 1;
        statsItem.d((int) (System.currentTimeMillis() / 1000));
        ServerConnection connection = pushConfig.connection;
        if (connection != null) {
            statsItem.e(connection.getServerHost());
        }
        return statsItem;
    }

    public boolean hasPendingStats() {
        checkDotExpired();
        // Expiry is checked first, so an elapsed window turns the dot off before the queue size is
        // considered.
        return dotEnabled && statsQueue.size() > 0;
    }

    public boolean isDotEnabled() {
        return dotEnabled;
    }

    public synchronized void addStat(com.xiaomi.push.thrift.b_2 stat) {
        statsQueue.add(stat);
    }

    public void enableDot(int durationSeconds) {
        if (durationSeconds <= 0) {
            return;
        }
        // Multiplying as a long avoids int overflow, and the result is capped at 604800000 ms,
        // which is seven days. For example, 86400 gives 86400000, while 1000000 is clamped to the
        // cap.
        int clampedDuration = (int) Math.min(durationSeconds * 1000L, 604800000L);
        // The start time resets only when the duration changes or the dot was off, so repeating
        // the same call does not extend an open window.
        if (durationMillis != clampedDuration || !dotEnabled) {
            dotEnabled = true;
            enableStartTime = System.currentTimeMillis();
            durationMillis = clampedDuration;
            MiPushLog.log("enable dot duration = " + clampedDuration + " start = " + enableStartTime);
        }
    }

    public static class SingletonHolder {
        public static final StatsManager INSTANCE = new StatsManager();
    }
}
