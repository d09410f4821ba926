/*
 * Finds a declared method by name and parameter types, searching the class and then each
 * superclass in turn.
 */
package unnamed;

import java.lang.reflect.Method;

public class ReflectUtil {

    public static Method findMethod(Class<?> clazz, String name, Class<?>[] parameterTypes)
            throws NoSuchMethodException {
        if (clazz == null) {
            throw new NoSuchMethodException();
        }
        try {
            return clazz.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // Recurses to the superclass; interfaces are never searched.
            return findMethod(clazz.getSuperclass(), name, parameterTypes);
        }
    }
}
