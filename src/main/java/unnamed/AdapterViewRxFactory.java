/*
 * Static factory of RxJava observables, plus one consumer, bound to an AdapterView. Every method
 * null-checks its arguments, throwing with the given message, before building its result from the
 * view. The single-argument long-click methods delegate to their two-argument forms, passing
 * constant handlers from TrueConstants. The class holds no state and cannot be instantiated.
 */
package unnamed;

import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

public final class AdapterViewRxFactory {

    /**
     * The result is typed as BaseObservable rather than plain Observable.
     */
    @CheckResult
    @NonNull
    public static <T extends Adapter> BaseObservable<AdapterViewEvent> selectionEvents(
            @NonNull AdapterView<T> view) {
        Preconditions.checkNotNull(view, "view == null");
        return new AdapterSelectionEventObservable(view);
    }

    @CheckResult
    @NonNull
    public static <T extends Adapter> BaseObservable<Integer> selectedPositions(
            @NonNull AdapterView<T> view) {
        Preconditions.checkNotNull(view, "view == null");
        return new AdapterSelectionObservable(view);
    }

    /**
     * handled is only null-checked here and is passed on unchanged to ItemLongClickObservable.
     */
    @CheckResult
    @NonNull
    public static <T extends Adapter> Observable<Integer> itemLongClicks(@NonNull AdapterView<T> view,
                                                                         @NonNull Callable<Boolean> handled) {
        Preconditions.checkNotNull(view, "view == null");
        Preconditions.checkNotNull(handled, "handled == null");
        return new ItemLongClickObservable(view, handled);
    }

    @NonNull @CheckResult
    public static <T extends Adapter> Consumer<? super Integer> selectionConsumer(
            @NonNull final AdapterView<T> view) {
        Preconditions.checkNotNull(view, "view == null");
        // Each emitted integer becomes a setSelection call on the captured view. A null Integer
        // would throw when unboxed.
        return new Consumer<Integer>() {
            @Override public void accept(Integer integer) {
                view.setSelection(integer);
            }
        };
    }

    @CheckResult
    @NonNull
    public static <T extends Adapter> Observable<Integer> itemClicks(@NonNull AdapterView<T> view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ItemClickObservable(view);
    }

    @CheckResult
    @NonNull
    public static <T extends Adapter> Observable<Integer> itemLongClicks(@NonNull AdapterView<T> view) {
        Preconditions.checkNotNull(view, "view == null");
        // Supplies TrueConstants.ALWAYS_TRUE_CALLABLE as handled; the two-argument form then
        // checks the view again.
        return itemLongClicks(view, TrueConstants.ALWAYS_TRUE_CALLABLE);
    }

    @CheckResult
    @NonNull
    public static <T extends Adapter> Observable<ItemClickEvent> itemClickEvents(
            @NonNull AdapterView<T> view) {
        Preconditions.checkNotNull(view, "view == null");
        return new AdapterItemClickObservable(view);
    }

    @CheckResult @NonNull
    public static <T extends Adapter> Observable<AdapterViewItemLongClickEvent> longItemClicks(
            @NonNull AdapterView<T> view) {
        Preconditions.checkNotNull(view, "view == null");
        // Supplies TrueConstants.ALWAYS_TRUE_PREDICATE as handled and delegates to the
        // two-argument form below.
        return longItemClicks(view, TrueConstants.ALWAYS_TRUE_PREDICATE);
    }

    @CheckResult @NonNull
    public static <T extends Adapter> Observable<AdapterViewItemLongClickEvent> longItemClicks(
            @NonNull AdapterView<T> view, @NonNull Predicate<? super AdapterViewItemLongClickEvent> handled) {
        Preconditions.checkNotNull(view, "view == null");
        Preconditions.checkNotNull(handled, "handled == null");
        return new wa0(view, handled);
    }

    /**
     * Throws even when reached through reflection, so no instance can exist.
     */
    private AdapterViewRxFactory() {
        throw new AssertionError("No instances.");
    }
}
