/*
 * Loads a class by name, then reads a static String field and calls a static no-argument int
 * method on it by reflection. The class, field and method names all come from StringCodec.decode.
 * On any exception each method prints the stack trace and returns its preset fallback.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionLookup {
    /**
     * 反射调用类静态变量
     *
     * @return 静态变量值
     */
    public static String getStaticString() {
        // This value is returned unchanged if loading the class or reading the field throws.
        String result = StringCodec.decode("");
        try {
            Class<?> moduleClass = Class.forName(StringCodec.decode(""));
            Field listConstantField = moduleClass.getDeclaredField(StringCodec.decode(""));
            // setAccessible lets the next line read the field even if it is private. Passing null
            // as the target works only because the field is static.
            listConstantField.setAccessible(true);
            result = (String) listConstantField.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 反射调用类静态方法
     *
     * @return 静态方法返回值
     */
    public static int getStaticInt() {
        // Stays -1 whenever any reflective step throws.
        Integer result = -1;
        try {
            Class<?> moduleClass = Class.forName(StringCodec.decode(""));
            Method getListConstantMethod = moduleClass.getDeclaredMethod(StringCodec.decode(""));
            getListConstantMethod.setAccessible(true);
            // The method must take no arguments and return an Integer. Otherwise invoke or the
            // cast throws, and the catch keeps -1.
            result = (Integer) getListConstantMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
