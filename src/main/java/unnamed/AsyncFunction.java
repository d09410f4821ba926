package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Transforms an input into a {@link ListenableFuture} of the output.
 */
@FunctionalInterface
@GwtCompatible
public interface AsyncFunction<I, O> {
	/**
	 * Returns a {@code ListenableFuture} of the transformed value of {@code input}.
	 *
	 * <p>This method is allowed to throw checked exceptions.
	 */
	ListenableFuture<O> apply(I input) throws Exception;
}
