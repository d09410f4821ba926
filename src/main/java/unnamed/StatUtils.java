/*
 * Helpers for cached statistics events. buildStatsJson packs Stat records into one JSON object
 * with a fresh batch session id, and parseStringList and createStat turn a JSON array back into
 * new, unsent Stat records. The handler helpers start a named HandlerThread and bind a Handler to
 * its looper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    /**
     * Each record gives an object with its event name, session id and age; age is one shared "now"
     * minus statCacheTime, so cached at 1000 and now 4000 gives 3000. Its content, or an empty
     * object if content is empty, gains the batch session id, timeMillis and its own session id.
     * One try covers the loop, so content that is not valid JSON ends it before the array is
     * added; the final has() check decides between the object and null.
     */
    @Nullable
    public static JSONObject buildStatsJson(List<Stat> list, long timeMillis) {
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        try {
            long currentTimeMillis = TimeCompat.currentTimeMillis();
            String newSessionId = SceneUtil.newSessionId();
            for (Stat next : list) {
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(""), next.eventName);
                statJson.put(StringDecoder.decode(""), next.sessionId);
                JSONObject contentJson = TextUtils.isEmpty(next.content) ? new JSONObject() : new JSONObject(next.content);
                contentJson.put(StringDecoder.decode(""), newSessionId);
                contentJson.put(StringDecoder.decode(""), timeMillis);
                contentJson.put(StringDecoder.decode(""), next.sessionId);
                statJson.put(StringDecoder.decode(""), contentJson);
                statJson.put(StringDecoder.decode(""), currentTimeMillis - next.statCacheTime);
                jSONArray.put(statJson);
            }
            jSONObject.put(StringDecoder.decode(""), jSONArray);
        } catch (JSONException e) {
            logError(StringDecoder.decode("") + e);
        }
        return jSONObject.has(StringDecoder.decode("")) ? jSONObject : null;
    }

    @Nullable
    public static List<Stat> parseStringList(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray == null || optJSONArray.length() == 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList(optJSONArray.length());
        for (int i = 0; i < optJSONArray.length(); i++) {
            arrayList.add(createStat(optJSONArray.optJSONObject(i).optString(StringDecoder.decode("")), optJSONArray.optJSONObject(i)));
        }
        return arrayList;
    }

    @NonNull
    public static Stat createStat(String str, JSONObject jSONObject) {
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = str;
        stat.content = jSONObject == null ? "" : jSONObject.toString();
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    @NonNull
    public static Handler createHandler(@NonNull String str) {
        return createHandlerWithCallback(str, null);
    }

    /**
     * Each call starts a new HandlerThread, and getLooper blocks until its looper exists. The
     * thread runs until its looper is quit, which is left to the caller.
     */
    @NonNull
    public static Handler createHandlerWithCallback(@NonNull String str, @Nullable Handler.Callback callback) {
        HandlerThread handlerThread = new HandlerThread(str);
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), callback);
    }

    public static void logError(String str) {
    }
}
