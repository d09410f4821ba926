package unnamed;

import android.view.View;

/** A layout change of a view: its new and old bounds. */
public abstract class OnLayoutChangeEvent {
    public abstract View getView();

    public abstract int getLeft();

    public abstract int getTop();

    public abstract int getRight();

    public abstract int getBottom();

    public abstract int getOldLeft();

    public abstract int getOldTop();

    public abstract int getOldRight();

    public abstract int getOldBottom();
}
