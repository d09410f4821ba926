/*
 * Turns an encrypted server payload into key, value and extra triples. parse reads the outer JSON,
 * and parseItems takes one string field, decrypts it with AESUtils and reads the plaintext as a
 * JSON array of objects. Each failing step returns null instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.encode.AESUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigItem {
    private String key;
    private String value;
    private String extra;

    private ConfigItem() {
    }

    @Nullable
    public static List<ConfigItem> parse(String waitToDecryptedString) {
        try {
            return parseItems(new JSONObject(waitToDecryptedString));
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * Null means there is no usable data: a missing or empty field, a decryption exception, empty
     * plaintext, or plaintext that is not a JSON array.
     */
    @Nullable
    public static List<ConfigItem> parseItems(JSONObject object) {
        if (object == null) {
            return null;
        }
        String data = object.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        String decryptedString = null;
        try {
            decryptedString = AESUtils.decrypt(data);
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(decryptedString)) {
            return null;
        }
        try {
            JSONArray arrays = new JSONArray(decryptedString);
            List<ConfigItem> items = new ArrayList<>(arrays.length());
            // Entries that are not objects are skipped, so a three-entry array with one number
            // yields two items. An empty array gives an empty list, not null, and missing fields
            // read as empty strings.
            for (int i = 0; i < arrays.length(); i += 1) {
                ConfigItem configItem = new ConfigItem();
                JSONObject json = arrays.optJSONObject(i);
                if (json != null) {
                    configItem.key = json.optString(StringDecoder.decode(""));
                    configItem.value = json.optString(StringDecoder.decode(""));
                    configItem.extra = json.optString(StringDecoder.decode(""));
                    items.add(configItem);
                }
            }
            return items;
        } catch (JSONException e) {

        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public String getExtra() {
        return extra;
    }
}
