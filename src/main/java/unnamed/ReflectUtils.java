/*
 * Offers reflection helpers: a registry that loads classes by full name and builds them later by
 * simple name, a dynamic proxy factory, package-name extraction and forced class initialization.
 * For a given class, loadClass must run before newInstance, since newInstance looks only in the
 * shared map that loadClass fills. Each access to that map locks on it.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射实用程序。
 */
@Beta
public final class ReflectUtils {
  private ReflectUtils() {}

  /**
   * Keyed by simple name, so loading a second class with the same simple name from another package
   * replaces the first.
   */
  private static final Map<String, Class<?>> loadedClasses = new HashMap<>();

  /** Loads a class by its full name and keeps it under its simple name for {@link #newInstance}. */
  public static String loadClass(String className) throws ClassNotFoundException {
    // Class.forName also runs static initializers on first load; an unknown name throws before the
    // map is touched.
    Class<?> clazz = Class.forName(className);
    synchronized (loadedClasses) {
      loadedClasses.put(clazz.getSimpleName(), clazz);
    }
    return clazz.getSimpleName();
  }

  /** Creates an instance of a class loaded by {@link #loadClass}, through the public constructor the arguments fit. */
  public static Object newInstance(String simpleName, Object... args) throws Exception {
    Class<?> clazz;
    synchronized (loadedClasses) {
      clazz = loadedClasses.get(simpleName);
    }
    if (clazz == null) {
      throw new ClassNotFoundException(simpleName);
    }
    // Constructors are tried in the order getConstructors returns them, and the first whose arity
    // and argument types fit is used.
    for (Constructor<?> constructor : clazz.getConstructors()) {
      Class<?>[] types = constructor.getParameterTypes();
      if (types.length != args.length) {
        continue;
      }
      boolean fits = true;
      for (int i = 0; i < types.length && fits; i++) {
        // A null argument fits only a reference parameter. Otherwise the parameter type is boxed
        // first, so an Integer fits an int parameter, but there is no widening, so an Integer does
        // not fit a long.
        fits = args[i] == null ? !types[i].isPrimitive() : MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]);
      }
      if (fits) {
        // An exception thrown by the constructor itself arrives wrapped in
        // InvocationTargetException.
        return constructor.newInstance(args);
      }
    }
    throw new NoSuchMethodException(simpleName);
  }

  public static <T> T newProxy(Class<T> interfaceType, InvocationHandler handler) {
    Preconditions.checkNotNull(handler);
    Preconditions.checkArgument(interfaceType.isInterface(), "%s is not an interface", interfaceType);
    Object object =
        Proxy.newProxyInstance(
            interfaceType.getClassLoader(), new Class<?>[] {interfaceType}, handler);
    return interfaceType.cast(object);
  }

  /**
   * 从类名中获取软件包名称
   */
  public static String getPackageName(String classFullName) {
    // For a.b.Outer$Inner this returns a.b, and a name with no dot gives the empty string.
    final int lastDot = classFullName.lastIndexOf('.');
    return ((lastDot < 0) ? "" : classFullName.substring(0, lastDot));
  }

  /**
   * 从Class中获取软件包名称
   */
  public static String getPackageName(Class<?> clazz) {
    return getPackageName(clazz.getName());
  }

  public static void ensureClassesInitialized(Class<?>... classes) {
    for (Class<?> clazz : classes) {
      try {
        // Passing true forces static initialization. The Class object already exists, so
        // ClassNotFoundException is not expected and is rethrown as AssertionError.
        Class.forName(clazz.getName(), true, clazz.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new AssertionError(e);
      }
    }
  }
}
