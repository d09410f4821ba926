/*
 * Copies the map into a new HashMap so its values widen to Object; a null map throws.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** 字符串表转成统计属性表 */
public class MapUtils {

    public static Map<String, Object> toMap(Map<String, String> map) {
        return new HashMap<>(map);
    }
}
