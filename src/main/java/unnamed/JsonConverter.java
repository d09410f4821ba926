package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 用来实现 json，pojo，list 之间的转换
 */
public class JsonConverter {

    /**
     * list 转 list<T>
     *
     * @param instance 要转化的list对象
     * @param clazz    T的类型
     * @return 转化好的 list<T>
     */
    public static <T> List<T> convertList(@NotNull List<?> instance, Class<T> clazz) {
        String s = JSON.toJSONString(instance);
        return JSON.parseArray(s, clazz);
    }

    /**
     * object转指定的T类型
     *
     * @param instance 要转化的对象
     * @param clazz    T的类型
     * @return 转化成功的T的变量
     */
    public static <T> T convertObject(@NotNull Object instance, Class<T> clazz) {
        String s = JSON.toJSONString(instance);
        return JSON.parseObject(s, clazz);
    }

    public java.util.HashMap<String, Object> fromJson(String json) {
        return JSON.parseObject(json, new com.alibaba.fastjson.TypeReference<java.util.HashMap<String, Object>>() {
        });
    }

    public String toJson(java.util.HashMap<String, Object> data) {
        return JSON.toJSONString(data);
    }

}
