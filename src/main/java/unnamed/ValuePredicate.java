/*
 * A Predicate with an extra apply method alongside test; implementors must supply both, and
 * callers may ignore apply's result.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Predicate;

@GwtCompatible
public interface ValuePredicate<T> extends Predicate<T> {

    @CanIgnoreReturnValue
    boolean apply(T input);

    @Override
    boolean equals(Object object);

    @Override
    boolean test(T input);
}
