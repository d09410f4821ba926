/*
 * Reads a module's version code and name by reflection from its BuildConfig class, given as a
 * fully qualified class name.
 */
package unnamed;

import java.lang.reflect.Field;

/** 读一个模块 BuildConfig 的版本号与版本名 */
public class AppVersionHelper {

    /**
     * version and code hold the same number, and name holds the version name.
     */
    public static class ConfigEntry {
        public int version;
        public int code;
        public String name;
    }

    /** 模块没有打进包（类不存在）时为 null */
    public static ConfigEntry getEntry(String buildConfigClass) {
        try {
            Class<?> clazz = Class.forName(buildConfigClass);
            Field code = clazz.getDeclaredField("VERSION_CODE");
            Field name = clazz.getDeclaredField("VERSION_NAME");
            ConfigEntry entry = new ConfigEntry();
            // get(null) reads static fields. Example: a VERSION_CODE of 12 fills both code and
            // version with 12.
            entry.code = (Integer) code.get(null);
            entry.version = entry.code;
            entry.name = (String) name.get(null);
            return entry;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
