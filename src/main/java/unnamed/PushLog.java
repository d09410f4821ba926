package unnamed;

import android.util.Log;

/** Log of the Huawei push helpers. */
public class PushLog {
    public static void error(String msg) {
        Log.e("PushLog", msg);
    }
}
