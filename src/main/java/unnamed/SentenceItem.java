package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** One sentence of a TTS sentence list: its fields, read from a map or JSON and written back as JSON. */
public class SentenceItem {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void fromMap(Map<String, String> map) {
        if (map != null) fields.putAll(map);
    }

    public void fromJson(JSONObject json) {
        if (json == null) return;
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            fields.put(k, json.optString(k));
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> e : fields.entrySet()) json.put(e.getKey(), e.getValue());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
