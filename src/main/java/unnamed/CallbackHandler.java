/*
 * Runs a MessageDispatcher.MessageTask callback on this handler's looper thread: what 0 calls
 * onStart, 1 calls onFinish, and any other code calls neither.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 消息回调处理
 */
public class CallbackHandler extends Handler {

    public final MessageDispatcher owner;

    public CallbackHandler(MessageDispatcher owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // Every message sent here must carry a MessageTask in obj, or this cast fails.
        MessageDispatcher.MessageTask broadcastTask = (MessageDispatcher.MessageTask) msg.obj;
        if(msg.what == 0) {
            broadcastTask.onStart();
        } else if(msg.what == 1) {
            broadcastTask.onFinish();
        }
        super.handleMessage(msg);
    }
}
