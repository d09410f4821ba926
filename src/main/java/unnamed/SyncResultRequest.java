package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A request answered synchronously: ResultNotifier stores the parsed answer and wakes whoever waits on the lock. */
public class SyncResultRequest {
    private final Object lock = new Object();

    private volatile JSONObject result;

    public static void setResult(SyncResultRequest request, JSONObject result) {
        request.result = result;
    }

    public static JSONObject parseResult(String content) {
        if (content == null) {
            return null;
        }
        try {
            return new JSONObject(content);
        } catch (JSONException e) {
            MiPushLog.logException(e);
            return null;
        }
    }

    public static Object getLock(SyncResultRequest request) {
        return request.lock;
    }
}
