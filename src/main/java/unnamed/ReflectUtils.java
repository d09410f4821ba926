package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * 反射实用程序。
 */
@Beta
public final class ReflectUtils {
  private ReflectUtils() {}

  public static <T> T newProxy(Class<T> interfaceType, InvocationHandler handler) {
    Preconditions3.checkNotNull(handler);
    Preconditions3.checkArgument(interfaceType.isInterface(), "%s is not an interface", interfaceType);
    Object object =
        Proxy.newProxyInstance(
            interfaceType.getClassLoader(), new Class<?>[] {interfaceType}, handler);
    return interfaceType.cast(object);
  }

  /**
   * 从类名中获取软件包名称
   */
  public static String getPackageName(String classFullName) {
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
        Class.forName(clazz.getName(), true, clazz.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new AssertionError(e);
      }
    }
  }
}
