package unnamed;

import android.os.Looper;
import android.util.Log;

/** Thread checks of the MiPush SDK. */
public class SdkConfig2 {
    /** Warns when the caller is not on the thread it should be on (the main thread when onMainThread is true). */
    public static void checkState(boolean onMainThread) {
        if ((Looper.myLooper() == Looper.getMainLooper()) != onMainThread) {
            Log.w("SdkConfig2", onMainThread ? "must run on the main thread" : "must not run on the main thread");
        }
    }
}
