package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collection;

/** JSON helpers of the TTS code. */
public class JsonUtils2 {
    public static JSONArray toJsonArray(Collection<String> values) {
        if (values == null) return null;
        JSONArray array = new JSONArray();
        for (String v : values) array.put(v);
        return array;
    }

    public static String[] toStringArray(JSONArray array) throws JSONException {
        if (array == null) return null;
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) values[i] = array.getString(i);
        return values;
    }
}
