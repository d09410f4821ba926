package unnamed;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

/**
 * Makes objects accessible through plain Java reflection.
 */
public final class DefaultReflectionAccessor extends ReflectionAccessor {
    @Override public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }
}
