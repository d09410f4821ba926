/*
 * Decides which property names fastjson writes for one class. Names come from @JSONField
 * annotations on that class's fields, together with an exclude set that callers fill through its
 * getter. Null objects and objects of any other class pass through unfiltered.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Class<?> targetClass;
    private final Set<String> includeNames = new HashSet<>();
    private final Set<String> excludeNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends BaseResponse> targetClass) {
        this.targetClass = targetClass;

        // getDeclaredFields skips inherited fields, so only annotations on fields declared
        // directly in targetClass are collected.
        Field[] fields = targetClass.getDeclaredFields();
        for (Field f : fields) {
            JSONField jsonField = f.getAnnotation(JSONField.class);
            if (jsonField != null) {
                includeNames.add(jsonField.name());
            }
        }
    }

    // Excluded names never pass; if any @JSONField names were collected, only those pass.
    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String name) {
        if (object == null) {
            return true;
        }

        // Nested values of other types are still serialized in full, because this filter only
        // restricts properties of targetClass instances.
        if (targetClass != null && !targetClass.isInstance(object)) {
            return true;
        }

        if (excludeNames.contains(name)) {
            return false;
        }

        return includeNames.size() == 0 || includeNames.contains(name);
    }

    /**
     * The live set is returned, so callers add exclusions by mutating it. The include set works
     * the same way.
     */
    public Set<String> getExcludeNames() {
        return excludeNames;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public Set<String> getIncludeNames() {
        return includeNames;
    }
}
