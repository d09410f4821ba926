package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** Value implementation of {@link ViewEvent2}: equal when made for the same view. */
final class AutoValue_ViewEvent2 extends ViewEvent2 {
    private final View view;

    AutoValue_ViewEvent2(View view) {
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
        return o instanceof ViewEvent2 && view.equals(((ViewEvent2) o).view());
    }

    @Override
    public int hashCode() {
        return 1000003 ^ view.hashCode();
    }
}
