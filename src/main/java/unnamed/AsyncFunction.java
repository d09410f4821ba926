package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Transforms an input into a {@link PendingResult} of the output.
 */
@FunctionalInterface
@GwtCompatible
public interface AsyncFunction<I, O> {
	/**
	 * Returns a {@code PendingResult} of the transformed value of {@code input}.
	 *
	 * <p>This method is allowed to throw checked exceptions.
	 */
	PendingResult<O> apply(I input) throws Exception;
}
