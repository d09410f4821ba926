package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewAttachAttachedEvent extends ViewEvent {

    private final View view;

    @NonNull
    @Override
    public View view() {
        return view;
    }

    @Override
    public String toString() {
        return "ViewAttachAttachedEvent{" +
                "view=" + view +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ViewEvent) {
            ViewEvent t = (ViewEvent) o;
            return this.view.equals(t.view());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= this.view.hashCode();
        return h;
    }


    public ViewAttachAttachedEvent(View view) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
    }

}
