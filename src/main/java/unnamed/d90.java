package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class d90 extends r90 {

    private final View view;

    @NonNull
    @Override
    public View oo0oooO() {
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
        if (o instanceof r90) {
            r90 t = (r90) o;
            return this.view.equals(t.oo0oooO());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= this.view.hashCode();
        return h;
    }


    public d90(View view) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
    }

}
