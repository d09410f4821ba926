/*
 * Keeps a rolling score history for one host: addRecord appends entries, adjusts a running weight
 * and trims the history to its 30 newest entries. compareWeight sorts heavier hosts first. toJson
 * and fromJson round-trip the state under short keys.
 */
package unnamed;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostStat implements Comparable {
    public String host;
    public int weight;
    @SuppressWarnings("CanBeFinal")
    private final LinkedList<HostScoreEntry> items = new LinkedList<>();
    private long timestamp = 0;

    public HostStat() {
        this(null, 0);
    }

    public HostStat(String host) {
        this(host, 0);
    }

    public HostStat(String host, int weight) {
        this.host = host;
        this.weight = weight;
    }

    public synchronized void addRecord(HostScoreEntry entry) {
        if (entry != null) {
            items.add(entry);
            int score = entry.getScore();
            if (score > 0) {
                weight += entry.getScore();
            } else {
                // a negative score weighs as much as the run of negative scores at the end
                int j = 0;
                // Counts the trailing run of negative scores, including the new entry. A new -2
                // after one earlier -1 gives j = 2, so weight drops by 4, while a score of 0 gives
                // j = 0 and no change.
                for (int i = items.size() - 1; i >= 0 && items.get(i).getScore() < 0; i--) {
                    j++;
                }
                weight += score * j;
            }
            // Past 30 entries the oldest is dropped, and only its own score is taken back, not any
            // multiplied amount it added.
            if (items.size() > 30) {
                entry = items.remove();
                weight -= entry.getScore();
            }
        }
    }

    @Override
    public int compareTo(Object o) {
        return compareWeight((HostStat) o);
    }

    public synchronized HostStat fromJson(JSONObject json) throws JSONException {
        timestamp = json.getLong("tt");
        weight = json.getInt("wt");
        host = json.getString("host");
        JSONArray items = json.getJSONArray("ah");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Entries are appended to any already held, and the 30-entry cap is not applied here.
            this.items.add(new HostScoreEntry().fromJson(item));
        }
        return this;
    }

    public int compareWeight(HostStat another) {
        if (another == null) {
            return 1;
        }
        // With weights 5 and 8, the 5 host compared to the 8 host gives 3, so the heavier host
        // sorts first.
        return another.weight - weight;
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tt", timestamp);
        json.put("wt", weight);
        json.put("host", host);
        JSONArray items = new JSONArray();
        for (HostScoreEntry item : this.items) {
            items.put(item.toJson());
        }
        json.put("ah", items);
        return json;
    }

    @Override
    public String toString() {
        return host + ":" + weight;
    }
}
