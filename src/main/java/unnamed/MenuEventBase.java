package unnamed;

import android.view.MenuItem;

/** Base of the menu item events: the item the event is about. */
public abstract class MenuEventBase {
    public abstract MenuItem menuItem();

    @Override public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && menuItem().equals(((MenuEventBase) o).menuItem());
    }

    @Override public int hashCode() {
        return menuItem().hashCode() ^ getClass().hashCode();
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "{menuItem=" + menuItem() + "}";
    }
}
