/*
 * Converts between JSON text and objects. fastjson handles plain classes and toJson, Gson handles
 * generic types given as a TypeToken, and org.json arrays carry string collections.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collection;

/**
 * JSON text to and from objects.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(com.google.gson.reflect.TypeToken<T> type, String json) {
        return new com.google.gson.Gson().fromJson(json, type.getType());
    }

    public static JSONArray toJsonArray(Collection<String> values) {
        // Null input gives null rather than an empty array, and toStringArray does the same.
        if (values == null) return null;
        JSONArray array = new JSONArray();
        for (String v : values) array.put(v);
        return array;
    }

    public static String[] toStringArray(JSONArray array) throws JSONException {
        if (array == null) return null;
        String[] values = new String[array.length()];
        // Copies each element in order, so the result has exactly the array's length.
        for (int i = 0; i < values.length; i++) values[i] = array.getString(i);
        return values;
    }
}
