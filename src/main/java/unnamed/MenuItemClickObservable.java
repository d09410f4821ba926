/*
 * Emits a Notification each time the menu item is clicked and the predicate accepts it.
 * Subscriptions made off the main thread are refused by Preconditions.checkMainThread. Otherwise
 * the disposable becomes the item's single click listener, and disposing it removes the listener.
 * A later subscription therefore replaces an earlier one.
 */
package unnamed;

import android.view.MenuItem;

import com.jakewharton.rxbinding2.internal.Notification;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Predicate;

public final class MenuItemClickObservable extends Observable<Object> {
    private final MenuItem menuItem;
    private final Predicate<? super MenuItem> predicate;

    public MenuItemClickObservable(MenuItem menuItem2, Predicate<? super MenuItem> predicate2) {
        this.menuItem = menuItem2;
        this.predicate = predicate2;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        if (Preconditions.checkMainThread(observer)) {
            MenuItemClickDisposable listener = new MenuItemClickDisposable(this.menuItem, this.predicate, observer);
            // onSubscribe comes before the listener is set, so the observer holds the disposable
            // before any click can arrive.
            observer.onSubscribe(listener);
            this.menuItem.setOnMenuItemClickListener(listener);
        }
    }

    public static final class MenuItemClickDisposable extends MainThreadDisposable implements MenuItem.OnMenuItemClickListener {
        private final MenuItem menuItem;
        private final Observer<? super Object> observer;
        private final Predicate<? super MenuItem> predicate;

        public MenuItemClickDisposable(MenuItem menuItem2, Predicate<? super MenuItem> predicate2, Observer<? super Object> observer2) {
            this.menuItem = menuItem2;
            this.predicate = predicate2;
            this.observer = observer2;
        }

        @Override
        public void onDispose() {
            this.menuItem.setOnMenuItemClickListener(null);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // After dispose, the click is reported as unhandled (false), so the menu's normal
            // handling goes on.
            if (isDisposed()) {
                return false;
            }
            try {
                // The predicate tests the subscribed item, not the clicked argument; a rejection
                // leaves the click unhandled.
                if (!this.predicate.test(this.menuItem)) {
                    return false;
                }
                this.observer.onNext(Notification.INSTANCE);
                return true;
            } catch (Exception e) {
                // A predicate that throws ends the stream with onError, and dispose then removes
                // the click listener.
                this.observer.onError(e);
                dispose();
                return false;
            }
        }
    }
}
