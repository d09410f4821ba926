/*
 * On binding, sends the service a message with what set to 18 and replyTo set to the owner's reply
 * Messenger; on disconnect it clears the owner's messenger.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class MessengerServiceConnection implements ServiceConnection {

    public final PushManager2 owner;

    public MessengerServiceConnection(PushManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Locks on the owner, so the send does not overlap other code synchronized on the same
        // PushManager2.
        synchronized (owner) {
            Messenger messenger = new Messenger(service);
            // obtain(null, 0) gives a message with no target and what 0, which the next line
            // replaces.
            Message msg = Message.obtain(null, 0);
            msg.what = 18;
            msg.replyTo = PushManager2.getReplyMessenger(owner);
            try {
                // A RemoteException is only printed, and nothing is sent again.
                messenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        PushManager2.setMessenger(owner, null);
    }
}
