/*
 * Offers collection and array helpers. The set and map methods forward to Guava Sets, Maps and
 * MapMaker, and identityCapacity and identityIndex return their argument unchanged. The array
 * methods take their runtime element type from a sample array.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.MapMaker;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Methods factored out so that they can be {@link GwtCompatible} emulated.
 */
@GwtCompatible(emulated = true)
public final class CollectionFactory {
  private CollectionFactory() {}
  public static <E> Set<E> newHashSet() {
    return Sets.ooOOO0o0();
  }

  public static <E> Set<E> newSetWithCapacity(int initialCapacity) {
    return Sets.o0oooO00(initialCapacity);
  }

  public static int identityCapacity(int expectedSize) {
    return expectedSize;
  }

  public static int identityIndex(int index) {
    return index;
  }

  public static <K, V> Map<K, V> newHashMap() {
    return Maps.oO0Oo00O();
  }

  public static <K, V> Map<K, V> newLinkedMapWithCapacity(int size) {
    return Maps.oOOoOo00(size);
  }

  public static <K, V> Map<K, V> newHashMapWithCapacity(int capacity) {
    return Maps.o0000(capacity);
  }

  public static MapMaker configureMapMaker(MapMaker mapMaker) {
    return mapMaker.ooOOOOOO();
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] newArray(T[] reference, int length) {
    // The component type comes from reference's runtime class, so reference must be non-null; a
    // String[] reference with length 3 yields a new String[3] full of nulls.
    return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
  }

  public static <T> T[] copyOfRange(Object[] original, int from, int to, T[] arrayOfType) {
    // Arrays.copyOfRange pads with nulls past the end: copying a 5-element array from 1 to 7 gives
    // 6 elements, the last two null.
    return Arrays.copyOfRange(original, from, to, (Class<? extends T[]>) arrayOfType.getClass());
  }

  public static <E> Set<E> newHashSetWithCapacity(int size) {
    return Sets.o0O0O0OO(size);
  }
}
