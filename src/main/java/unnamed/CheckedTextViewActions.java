/*
 * Adapts a CheckedTextView into an RxJava Consumer, so each Boolean pushed into the consumer sets
 * the view's checked state. The class cannot be instantiated and offers only the static factory.
 */
package unnamed;

import android.widget.CheckedTextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.functions.Consumer;

public final class CheckedTextViewActions {
    private CheckedTextViewActions() {
        throw new AssertionError("No instances.");
    }

    @CheckResult
    @NonNull
    public static Consumer<? super Boolean> checkedConsumer (@NonNull final CheckedTextView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean checked) {
                view.setChecked(checked);
            }
        };
    }
    }
