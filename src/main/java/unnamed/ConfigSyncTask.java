/*
 * Runs as a scheduled job that reads the misc and plugin sections from PushConfig through
 * PushConfigReader, packs both into one thrift object, serializes it into a packet marked with
 * DailyCheckClientConfig's W value, and hands that packet to PushManager2 to send as a
 * Notification.
 */
package unnamed;

import android.content.Context;

public class ConfigSyncTask extends MiPushJobScheduler.JobBase {
    private Context context;

    public ConfigSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public int getPriority() {
        // A fixed priority of 2; how it ranks against other jobs is decided by MiPushJobScheduler.
        return 2;
    }

    @Override
    public void run() {
        PushConfig pushConfig = PushConfig.getInstance(this.context);
        com.xiaomi.xmpush.thrift.ab configSync = new com.xiaomi.xmpush.thrift.ab();
        // The misc section goes to setter a and the plugin section to setter b, so swapping these
        // two lines swaps the fields on the wire.
        configSync.a(PushConfigReader.readConfig(pushConfig, com.xiaomi.xmpush.thrift.h.MISC_CONFIG));
        configSync.b(PushConfigReader.readConfig(pushConfig, com.xiaomi.xmpush.thrift.h.PLUGIN_CONFIG));
        com.xiaomi.xmpush.thrift.ai clcfPacket = new com.xiaomi.xmpush.thrift.ai("-1", false);
        clcfPacket.c(com.xiaomi.xmpush.thrift.r.DailyCheckClientConfig.W);
        clcfPacket.a(ConfigSerializer.serialize(configSync));
        PushManager2.getInstance(this.context).send(clcfPacket, com.xiaomi.xmpush.thrift.a_2.Notification, null);
    }
}
