/*
 * Bridges the MessageSender interface to push singletons obtained from the stored context: getName
 * returns the registration id, and send forwards its three arguments unchanged.
 */
package unnamed;

import android.content.Context;

public class MiPushAdapter implements MessageSender {
    private Context context;

    public MiPushAdapter(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return PushConfigManager.getInstance(context).getRegId();
    }

    @Override
    public void send(com.xiaomi.xmpush.thrift.ai xmPushSdkMsg, com.xiaomi.xmpush.thrift.a_2 sender, com.xiaomi.xmpush.thrift.u listener) {
        PushManager2.getInstance(context).send(xmPushSdkMsg, sender, listener);
    }
}
