/*
 * A static factory that wraps a ViewGroup in an Observable of child events.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;

/** Static factory methods for creating {@linkplain Observable observables} for {@link ViewGroup}. */
public final class RxViewGroup {
  /**
   * Throws even when called through reflection, so the class is never instantiated.
   */
  private RxViewGroup() {
    throw new AssertionError("No instances.");
  }

  @CheckResult @NonNull public static Observable<ViewGroupChildEvent> childEvents(@NonNull ViewGroup viewGroup) {
    // Fails fast on a null group instead of when someone subscribes.
    Preconditions.checkNotNull(viewGroup, "viewGroup == null");
    return new ViewChildObservable(viewGroup);
  }
}
