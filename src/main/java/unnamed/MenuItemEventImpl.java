/*
 * Holds one MenuItem, rejects null with a NullPointerException, and returns the item from
 * menuItem().
 */
package unnamed;

import android.view.MenuItem;

/** The value class AutoValue makes for {@link MenuItemEvent}. */
final class MenuItemEventImpl extends MenuItemEvent {
    private final MenuItem menuItem;

    MenuItemEventImpl(MenuItem menuItem) {
        if (menuItem == null) {
            throw new NullPointerException("Null menuItem");
        }
        this.menuItem = menuItem;
    }

    @Override public MenuItem menuItem() {
        return menuItem;
    }
}
