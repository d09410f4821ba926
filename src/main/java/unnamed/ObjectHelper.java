package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

@GwtCompatible
public final class ObjectHelper extends GwtEmulatedMarker {
  private ObjectHelper() {}

  /**
   * 生成对象的哈希码
   *  内容规则如下有两个对象a和b , 如果调用hashObjects(a, b) 和
   *  调用Arrays.hashCode(new Object[] { a, b }) , 这个方法将返回两个相同的值
   */
  public static int hashObjects(Object... objects) {
    return Arrays.hashCode(objects);
  }

  /**
   *  判断两个可为null的object对象是否相等
   */
  public static boolean equalsNullable(Object obj1,Object obj2){
    return  obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
  }
}
