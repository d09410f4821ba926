/*
 * Static helpers that look up fields and methods by name, starting at the target's runtime class
 * and going up through its superclasses, make them accessible, and then read, write or call them.
 * Methods are matched either by checking the argument values against the parameter types or by
 * exact parameter types.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads, writes and calls members by name, private ones too, looking up the class hierarchy. */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    public static Object getField(Object target, String name) throws Exception {
        // A private field declared in a superclass is found after the subclass lookup fails, and a
        // primitive value comes back boxed.
        return findField(target.getClass(), name).get(target);
    }

    public static void setField(Object target, String name, Object value) throws Exception {
        findField(target.getClass(), name).set(target, value);
    }

    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        // Classes are searched nearest first, and within a class in getDeclaredMethods order, so
        // the first overload that accepts the arguments is the one called.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    public static Object invokeInstanceMethod(Object target, String name, Object[] args, Class<?>[] types) throws Exception {
        // Resolves to the four-argument overload below, not the varargs one, because Java matches
        // an exact arity before it tries varargs.
        return invokeMethod(target, name, args, types);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A primitive parameter needs a non-null argument that unboxing and widening can
            // convert; a reference parameter accepts null or any instance of its type.
            if (types[i].isPrimitive() ? !fitsPrimitive(types[i], args[i])
                    : args[i] != null && !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static boolean fitsPrimitive(Class<?> type, Object arg) {
        try {
            // Array.set applies the same unboxing and widening as a call: an Integer fits a long
            // slot, a Long does not fit an int one, and null fails for every primitive.
            Array.set(Array.newInstance(type, 1), 0, arg);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        // The nearest declaration wins, so a subclass field hides a field of the same name higher
        // up.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Calls the method of that name whose parameter types are the ones given. */
    public static Object invokeMethod(Object target, String name, Object[] args, Class<?>[] types) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // Needs the exact parameter types. An exception thrown by the called method comes
                // back wrapped in InvocationTargetException and is not caught here.
                Method method = c.getDeclaredMethod(name, types);
                method.setAccessible(true);
                return method.invoke(target, args);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }
}
