package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;

/**
 * Observable of popup menu.
 */
public final class PopupMenuObservables {
    /**
     * Static factories only. The constructor throws even when called through reflection.
     */
    private PopupMenuObservables() {
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of item clicks on menu.
     *
     * @param menu Popup menu instance to monitor.
     * @return An observable of menu item clicks which has the clicked menu item as value.
     */
    @CheckResult
    @NonNull
    public static Observable<MenuItem> itemClicks(@NonNull PopupMenu menu) {
        // The menu is checked when the observable is created, not when it is subscribed.
        NullChecks.checkNotNull(menu, "view == null");
        return new PopupMenuItemClickObservable(menu);
    }

    /**
     * Create an observable of dismiss on popup menu.
     *
     * @param menu Popup menu instance to monitor.
     * @return An observable of popup menus which is dismissed.
     */
    @CheckResult
    @NonNull
    public static Observable<Object> dismisses(@NonNull PopupMenu menu) {
        NullChecks.checkNotNull(menu, "view == null");
        return com.jakewharton.rxbinding2.widget.RxPopupMenu.dismisses(menu);
    }
}
