/*
 * Maps the nine primitive Class objects, void included, to their wrapper classes and back. Two
 * lookup tables are built once in a static block and filled pair by pair, so each is the exact
 * inverse of the other. Both are then wrapped unmodifiable. The query methods only read them, and
 * wrap and unwrap return any class without an entry unchanged.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@GwtIncompatible
public final class PrimitiveWrappers {
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    private static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;

    static {
        // LinkedHashMap keeps insertion order, so the type sets iterate boolean, byte, char,
        // double, float, int, long, short, void; capacity 16 at load factor 0.75 holds 12 entries
        // before resizing, enough for nine.
        LinkedHashMap primitiveToWrapper = new LinkedHashMap(16);
        LinkedHashMap wrapperToPrimitive = new LinkedHashMap(16);
        addPair(primitiveToWrapper, wrapperToPrimitive, Boolean.TYPE, Boolean.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Byte.TYPE, Byte.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Character.TYPE, Character.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Double.TYPE, Double.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Float.TYPE, Float.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Integer.TYPE, Integer.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Long.TYPE, Long.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Short.TYPE, Short.class);
        addPair(primitiveToWrapper, wrapperToPrimitive, Void.TYPE, Void.class);
        PRIMITIVE_TO_WRAPPER = Collections.unmodifiableMap(primitiveToWrapper);
        WRAPPER_TO_PRIMITIVE = Collections.unmodifiableMap(wrapperToPrimitive);
    }

    /**
     * Writing both directions in one call keeps the maps inverse; a repeated key would silently
     * overwrite its earlier entry.
     */
    private static void addPair(Map<Class<?>, Class<?>> primitiveToWrapper, Map<Class<?>, Class<?>> wrapperToPrimitive, Class<?> primitiveKey, Class<?> wrapperValue) {
        primitiveToWrapper.put(primitiveKey, wrapperValue);
        wrapperToPrimitive.put(wrapperValue, primitiveKey);
    }

    public static Set<Class<?>> primitiveTypes() {
        // Key set of an unmodifiable map, so callers cannot add or remove types through it.
        return PRIMITIVE_TO_WRAPPER.keySet();
    }

    public static Set<Class<?>> wrapperTypes() {
        return WRAPPER_TO_PRIMITIVE.keySet();
    }

    public static boolean isWrapperType(Class<?> type) {
        return WRAPPER_TO_PRIMITIVE.containsKey(Preconditions.checkNotNull(type));
    }

    /**
     * wrap(int.class) gives Integer.class, wrap(String.class) has no entry and returns
     * String.class, and a null type throws NullPointerException from checkNotNull.
     */
    public static <T> Class<T> wrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        Class wrapped = PRIMITIVE_TO_WRAPPER.get(type);
        return wrapped == null ? type : wrapped;
    }

    /**
     * unwrap(Integer.class) gives int.class, while unwrap(int.class) returns int.class itself
     * because primitives are not keys in this table.
     */
    public static <T> Class<T> unwrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        Class unwrapped = WRAPPER_TO_PRIMITIVE.get(type);
        return unwrapped == null ? type : unwrapped;
    }

    private PrimitiveWrappers() {
    }
}
