/*
 * Declares a callback for bid outcomes, which carry an optional message; the annotation allows
 * delivery on any thread.
 */
package unnamed;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BidResultListener {

	final class BidResult {
		@Nullable
		public final String message;

		public BidResult(@Nullable final String message) {
			this.message = message;
		}
	}

	@AnyThread
	void onResult(@NonNull final BidResult result);

}
