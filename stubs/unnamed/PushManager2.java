/*
 * Stand-in for Xiaomi MiPush's client manager (MiPush SDK, not served; the copied MiPush code calls it under this
 * name). There is no MiPush service to talk to: packets handed to send() are kept in the order given and go
 * nowhere, a push-state sync is only recorded, and the region stays what the reply handler last set.
 */
package unnamed;

import android.content.Context;
import android.os.Messenger;

import com.xiaomi.mipush.sdk.aj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushManager2 {
    private static volatile PushManager2 instance;
    private static String region;

    private final Context context;
    private final Object regionLock = new Object();
    private final Messenger replyMessenger;
    private Messenger messenger;
    public final List<com.xiaomi.xmpush.thrift.ai> sent = new ArrayList<>();

    private PushManager2(Context context) {
        this.context = context.getApplicationContext();
        this.replyMessenger = new Messenger(new PushMessageHandler(this, android.os.Looper.getMainLooper()));
    }

    public static PushManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2(context);
                }
            }
        }
        return instance;
    }

    public static Context getContext(PushManager2 manager) {
        return manager.context;
    }

    public static Messenger getReplyMessenger(PushManager2 manager) {
        return manager.replyMessenger;
    }

    public static void setMessenger(PushManager2 manager, Messenger messenger) {
        manager.messenger = messenger;
    }

    public static Object getRegionLock(PushManager2 manager) {
        return manager.regionLock;
    }

    public static void setRegion(String value) {
        region = value;
    }

    public static void syncPushState(PushManager2 manager, String key, aj action, boolean enable, HashMap<String, String> extra) {
        PushSyncStore.getInstance(manager.context).markSyncing(key, action);
    }

    public void send(com.xiaomi.xmpush.thrift.ai packet, com.xiaomi.xmpush.thrift.a_2 type, com.xiaomi.xmpush.thrift.u target) {
        sent.add(packet);
    }

    public void sendMessage(com.xiaomi.xmpush.thrift.ai packet, com.xiaomi.xmpush.thrift.a_2 type, boolean encrypt, com.xiaomi.xmpush.thrift.u target) {
        send(packet, type, target);
    }
}
