/*
 * Static factories that connect an AutoCompleteTextView to RxJava. One wraps item clicks as an
 * observable of AdapterViewItemClickEvent. The other two return Consumers that push each received
 * value into the view's completion hint or its threshold. Each factory rejects a null view when it
 * is called, so the failure shows up at creation rather than on the first emission.
 */
package unnamed;

import com.jakewharton.rxbinding2.widget.AdapterViewItemClickEvent;

import android.widget.AutoCompleteTextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class RxAutoCompleteTextView {
    /**
     * The constructor throws, so the class can only hold static methods, even if instantiated
     * through reflection.
     */
    private RxAutoCompleteTextView() {
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of {@link AdapterViewItemClickEvent}s for {@code view}.
     */
    @CheckResult @NonNull
    public static Observable<AdapterViewItemClickEvent> itemClickEvents(@NonNull AutoCompleteTextView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new ItemClickObservable(view);
    }

    /**
     * Sets the completion hint shown at the bottom of the drop-down list of {@code view}.
     */
    @CheckResult @NonNull
    public static Consumer<? super CharSequence> completionHint(@NonNull AutoCompleteTextView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new Consumer<CharSequence>() {
            @Override public void accept(CharSequence text) {
                // The consumer keeps the view for as long as it is referenced and calls
                // setCompletionHint on whatever thread delivers the value.
                view.setCompletionHint(text);
            }
        };
    }

    /**
     * 设置开始提供片段时必须输入的字符数
     */
    @CheckResult @NonNull
    public static Consumer<? super Integer> threshold(@NonNull AutoCompleteTextView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new Consumer<Integer>() {
            @Override public void accept(Integer text) {
                // The Integer is auto-unboxed, so a null value throws NullPointerException.
                view.setThreshold(text);
            }
        };
    }
}
