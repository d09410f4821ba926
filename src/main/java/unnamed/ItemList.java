/*
 * Keeps a list of FileInfo entries plus an attached SpeechResult, filled from maps or a JSON array
 * and written back as a JSON array. The list stays null until it is loaded or added to, and each
 * reader copes with that null.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemList {
    private List<FileInfo> items;
    private SpeechResult result;

    public List<FileInfo> getItems() {
        return this.items;
    }

    public void setItems(List<FileInfo> list) {
        this.items = list;
    }

    public void setResult(SpeechResult speechResult) {
        this.result = speechResult;
    }

    /**
     * Replaces the whole list with one FileInfo per map; a null or empty input returns early and
     * leaves any existing list untouched.
     */
    public void loadFromMaps(List<Map<String, String>> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        List<FileInfo> arrayList = new ArrayList<>();
        for (Map<String, String> map : items) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.fromMap(map);
            arrayList.add(fileInfo);
        }
        this.items = arrayList;
    }

    public boolean isEmpty() {
        return CollectionUtils.isEmpty(this.items);
    }

    public String getItemValue(int i) {
        FileInfo item = getItem(i);
        if (item != null) {
            return item.getUrl();
        }
        return null;
    }

    /**
     * Appends to the current list rather than replacing it; optJSONObject yields null for an entry
     * that is not an object, and that null is passed to fromJson.
     */
    public void loadFromJson(JSONArray array) {
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            FileInfo fileInfo = new FileInfo();
            fileInfo.fromJson(jsonObject);
            addItem(fileInfo);
        }
    }

    public void initItems(Context context) {
        List<FileInfo> list = this.items;
        if (list != null) {
            for (FileInfo fileInfo : list) {
                fileInfo.resolveAbsolutePath(context);
            }
        }
    }

    public SpeechResult getResult() {
        return this.result;
    }

    public void addItem(FileInfo item) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(item);
    }

    /**
     * Returns null only when no list exists; an index outside an existing list throws
     * IndexOutOfBoundsException from List.get.
     */
    public FileInfo getItem(int i) {
        List<FileInfo> list = this.items;
        if (list != null) {
            return list.get(i);
        }
        return null;
    }

    /**
     * A null or empty list gives an empty array, not null.
     */
    public JSONArray toJsonArray() {
        JSONArray jsonArray = new JSONArray();
        if (!isEmpty()) {
            for (FileInfo fileInfo : this.items) {
                jsonArray.put(fileInfo.toJson());
            }
        }
        return jsonArray;
    }
}
