/*
 * Holds a list of SentenceItem objects plus a SpeechResult state, and converts the list to and
 * from JSON arrays or builds it from string maps. The list is created lazily: items stays null
 * until setItems, setItemsFromMaps with a non-null argument, or addItem provides one. isEmpty
 * treats null and empty the same.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SentenceList {
    private List<SentenceItem> items;
    private SpeechResult state;

    public SentenceList() {
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(this.items);
    }

    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();
        // This check makes a null list give an empty JSONArray instead of failing on the iterator.
        if (!this.isEmpty()) {
            Iterator<SentenceItem> iterator = this.items.iterator();

            while (iterator.hasNext()) {
                SentenceItem item = iterator.next();
                array.put(item.toJson());
            }
        }

        return array;
    }

    public void setItems(List<SentenceItem> items) {
        this.items = items;
    }

    public void setItemsFromMaps(List<Map<String, String>> maps) {
        // A null argument leaves the current items unchanged. A non-null one replaces them
        // entirely, even when it is empty.
        if (maps != null) {
            List<SentenceItem> list = new ArrayList<>();
            Iterator<Map<String, String>> iterator = maps.iterator();

            while (iterator.hasNext()) {
                Map<String, String> map = iterator.next();
                SentenceItem item = new SentenceItem();
                item.fromMap(map);
                list.add(item);
            }

            this.items = list;
        }

    }

    public void setState(SpeechResult state) {
        this.state = state;
    }

    public List<SentenceItem> getItems() {
        return this.items;
    }

    public void loadFromJson(JSONArray array) {
        int length = array.length();

        // Items are appended to the existing ones, not swapped in. optJSONObject gives null for
        // entries that are not objects, and that null is passed to fromJson.
        for (int index = 0; index < length; ++index) {
            JSONObject object = array.optJSONObject(index);
            SentenceItem item = new SentenceItem();
            item.fromJson(object);
            this.addItem(item);
        }

    }

    public void addItem(SentenceItem item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.add(item);
    }

    public SpeechResult getState() {
        return this.state;
    }
}
