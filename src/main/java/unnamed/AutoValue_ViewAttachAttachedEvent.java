/*
 * Immutable event holding one non-null view. It equals any ViewAttachAttachedEvent whose view() is
 * equal, and its hash is 1000003 xor the view's hash.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** Value implementation of {@link ViewAttachAttachedEvent}: equal when made for the same view. */
final class AutoValue_ViewAttachAttachedEvent extends ViewAttachAttachedEvent {
    private final View view;

    /**
     * Refusing null here means equals and hashCode never meet a null view.
     */
    AutoValue_ViewAttachAttachedEvent(View view) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
    }

    @Override
    @NonNull
    public View view() {
        return view;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewAttachAttachedEvent && view.equals(((ViewAttachAttachedEvent) o).view());
    }

    @Override
    public int hashCode() {
        return 1000003 ^ view.hashCode();
    }
}
