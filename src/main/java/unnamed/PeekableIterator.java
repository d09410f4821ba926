/*
 * An Iterator that can also show its next element through peek, and whose next result callers may
 * ignore.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Iterator;

@GwtCompatible
public interface PeekableIterator<E> extends Iterator<E> {
    @Override
    void remove();

    @CanIgnoreReturnValue
    @Override
    E next();

    E peek();
}
