package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** Value implementation of {@link ViewEvent}: equal when made for the same view. */
final class ViewAttachAttachedEvent extends ViewEvent {
    private final View view;

    ViewAttachAttachedEvent(View view) {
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
        return o instanceof ViewEvent && view.equals(((ViewEvent) o).view());
    }

    @Override
    public int hashCode() {
        return 1000003 ^ view.hashCode();
    }
}
