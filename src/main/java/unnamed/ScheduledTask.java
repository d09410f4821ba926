package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Named timer: runs a callback for a tag every period. The last run of each tag is kept in the
 * preferences file of this name, so after a restart the first run comes when the period since the last
 * run is over, but no later than maxDelay.
 */
public class ScheduledTask {

    public interface Callback {
        void onTick(int tag);
    }

    private final SharedPreferences prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ScheduledTask(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void schedule(final int tag, final long period, long maxDelay, final boolean repeat, final Callback callback) {
        cancel(tag);
        long last = prefs.getLong(String.valueOf(tag), 0);
        long delay = Math.max(0, Math.min(maxDelay, last + period - System.currentTimeMillis()));
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                prefs.edit().putLong(String.valueOf(tag), System.currentTimeMillis()).apply();
                callback.onTick(tag);
                if (repeat) {
                    handler.postAtTime(this, tokenOf(tag), android.os.SystemClock.uptimeMillis() + period);
                }
            }
        }, tokenOf(tag), android.os.SystemClock.uptimeMillis() + delay);
    }

    public void cancel(int tag) {
        handler.removeCallbacksAndMessages(tokenOf(tag));
    }

    private String tokenOf(int tag) {
        return (prefs.hashCode() + ":" + tag).intern();
    }
}
