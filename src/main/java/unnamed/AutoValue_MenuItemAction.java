/*
 * Immutable holder of one menu item; the constructor throws NullPointerException for null, so
 * menuItem never returns null.
 */
package unnamed;

import android.view.MenuItem;

/** The value class AutoValue makes for {@link MenuItemAction}. */
final class AutoValue_MenuItemAction extends MenuItemAction {
    private final MenuItem menuItem;

    AutoValue_MenuItemAction(MenuItem menuItem) {
        if (menuItem == null) {
            throw new NullPointerException("Null menuItem");
        }
        this.menuItem = menuItem;
    }

    @Override public MenuItem menuItem() {
        return menuItem;
    }
}
