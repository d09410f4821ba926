/*
 * A Function subtype whose apply result callers may ignore. equals is redeclared from Object.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Function;

@FunctionalInterface
@GwtCompatible
public interface Transformer<F, T> extends Function<F, T> {
	@Override
	@CanIgnoreReturnValue
	T apply(F from);

	@Override
	boolean equals(Object object);
}
