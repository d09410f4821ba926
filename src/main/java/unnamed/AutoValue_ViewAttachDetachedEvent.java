/*
 * Immutable event holding one non-null view, with equality, hash and text form taken from that
 * view alone.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class AutoValue_ViewAttachDetachedEvent extends ViewAttachDetachedEvent {

    private final View view;

    @NonNull
    @Override
    public View view() {
        return view;
    }

    @Override
    public String toString() {
        return "ViewAttachDetachedEvent{" +
                "view=" + view +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Identity first; otherwise any ViewAttachDetachedEvent with an equal view matches.
        if (o == this) {
            return true;
        }
        if (o instanceof ViewAttachDetachedEvent) {
            ViewAttachDetachedEvent t = (ViewAttachDetachedEvent) o;
            return this.view.equals(t.view());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1000003 xor the view's hash, so equal views give equal hashes.
        int h = 1000003;
        h ^= this.view.hashCode();
        return h;
    }


    public AutoValue_ViewAttachDetachedEvent(View view) {
        // Refusing null here lets equals and hashCode call the view without checks.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
    }

}
