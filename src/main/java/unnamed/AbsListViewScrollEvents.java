package unnamed;

import com.jakewharton.rxbinding2.widget.AbsListViewScrollEvent;

import android.widget.AbsListView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;

/**
 * A factory class for creating new Observables of {@link AbsListViewScrollEvent} from AbsListView.
 */

public final class AbsListViewScrollEvents {
    /**
     * Static factory only. The constructor throws even when it is reached through reflection.
     */
    private AbsListViewScrollEvents() {
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of {@link AbsListViewScrollEvent} for the given {@code view}.
     */
    @CheckResult
    @NonNull
    public static Observable<AbsListViewScrollEvent> scrollEvents(@NonNull AbsListView view) {
        // Fails fast on a null view here instead of at subscription time.
        Preconditions.checkNotNull(view, "absListView == null");
        return new ListViewScrollObservable(view);
    }
}
