package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Puts the device values the header loaders read into the header they build. */
public class TaskConfig {

    /** Puts a value into the header; an empty value is left out. */
    public static void put(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }
}
