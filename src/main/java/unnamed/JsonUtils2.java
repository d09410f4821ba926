package unnamed;

import org.json.JSONArray;

import java.util.Collection;

/** JSON helpers of the TTS code. */
public class JsonUtils2 {
    public static JSONArray toJsonArray(Collection<String> values) {
        if (values == null) return null;
        JSONArray array = new JSONArray();
        for (String v : values) array.put(v);
        return array;
    }
}
