package unnamed;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {
    public static void debug(String tag, String content){
        if (!TextUtils.isEmpty(content)) {
            Log.d(tag, content);
        }
    };
}
