/*
 * Dispatches messages from a handler to three callbacks by their what code: -1 goes to onEvent, -2
 * to onSpecial, and anything else to the subclass's onMessage. sendEvent and sendSpecial post
 * messages tagged with those reserved codes through the same handler, so the callbacks run on that
 * handler's looper thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 使用{@link Handler}实现异步消息回调
 */
public abstract class HandlerCallbackBase implements Handler.Callback {

    /**
     * 异步消息回调{@link Handler}
     */
    public final Handler handler = LooperThread.createNamedHandler("s", this);

    /**
     * These negative codes are reserved, so a subclass message using -1 or -2 would reach onEvent
     * or onSpecial instead of onMessage.
     */
    private static final int MSG_HOOK = -2;
    private static final int MSG_EVENT = -1;

    @Override
    final public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_EVENT:
                onEvent(msg);
                break;
            case MSG_HOOK:
                onSpecial(msg);
                break;
            default:
                onMessage(msg);
                break;
        }
        // Returning false means the message is not marked consumed, so Handler still calls its own
        // handleMessage afterwards.
        return false;
    }

    public abstract void onMessage(Message msg);

    public void onSpecial(Message msg) {

    }

    public void sendSpecial(int arg1, int arg2, Object obj) {
        Message msg = new Message();
        msg.what = MSG_HOOK;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;

        handler.sendMessage(msg);
    }

    /**
     * Sends a special message with both ints zero and a null obj; sendEvent() does the same for
     * events.
     */
    public void sendSpecial() {
        sendSpecial(0, 0, null);
    }

    public void sendEvent(int arg1, int arg2, Object obj) {
        Message msg = new Message();
        msg.what = MSG_EVENT;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;

        handler.sendMessage(msg);
    }

    public void sendEvent() {
        sendEvent(0, 0, null);
    }

    public void onEvent(Message msg) {

    }
}
