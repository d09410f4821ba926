package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** One scored request to a host: positive for a success, negative for a failure; kept as JSON with the host's stats. */
public class HostScoreEntry {
    private int score;

    public int getScore() {
        return score;
    }

    public HostScoreEntry fromJson(JSONObject json) throws JSONException {
        score = json.getInt("sc");
        return this;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sc", score);
        return json;
    }
}
