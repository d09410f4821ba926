/*
 * Stand-in for MobTech's UIHandler (com.mob.tools, not served) under the name the callers use: sends a message
 * to the main thread, where the given callback handles it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ThreadUtils2 {

    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        return sendEmptyMessageDelayed(what, 0, callback);
    }

    public static boolean sendEmptyMessageDelayed(int what, long delayMillis, Handler.Callback callback) {
        Handler handler = new Handler(Looper.getMainLooper(), callback);
        return handler.sendMessageDelayed(Message.obtain(handler, what), delayMillis);
    }
}
