package unnamed;

import com.alibaba.fastjson.JSON;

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
}
