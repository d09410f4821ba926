/*
 * Extension of uv whose elementSet returns a sorted set.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.SortedSet;

@GwtIncompatible
public interface ow<E> extends uv<E> {
    SortedSet<E> elementSet();
}
