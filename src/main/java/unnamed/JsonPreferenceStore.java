/*
 * Keeps one JSONObject in shared preferences as a string. loadJson parses the stored text, and
 * saveJson writes an object's toString back under the same key.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPreferenceStore {
    private final SharePrefenceUtils prefs = new SharePrefenceUtils(SafeApplicationProvider.getApplication(),
            StringDecoder.decode(""));

    /**
     * 获取上次记录
     */
    public JSONObject loadJson() {
        String json = prefs.getString(StringDecoder.decode(""));
        JSONObject pre;
        // An empty or null value gives a fresh empty object. Text that fails to parse gives null,
        // so callers must check for null before use.
        if (TextUtils.isEmpty(json)) {
            pre = new JSONObject();
        } else {
            try {
                pre = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                pre = null;
            }
        }
        return pre;
    }

    /**
     * json 存储
     */
    public void saveJson(JSONObject jsonObject) {
        prefs.putString(StringDecoder.decode(""), jsonObject.toString());
    }

}
