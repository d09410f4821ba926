/*
 * An Observable that emits each item clicked in a PopupMenu. Each subscription installs its own
 * click listener on the menu, and disposing removes it through MainThreadDisposable. Every click
 * is also reported to Sensors tracking, whether or not the subscription is still live.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class PopupMenuItemClickObservable extends Observable<MenuItem> {
    private final PopupMenu menu;

    public PopupMenuItemClickObservable(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void subscribeActual(Observer<? super MenuItem> observer) {
        // RxBinding's check sends an error to the observer and returns false when subscribing off
        // the main thread.
        if (!Preconditions.checkMainThread(observer)) return;
        MenuItemClickDisposable listener =
                new MenuItemClickDisposable(menu, observer);
        // The menu holds a single listener, so a new subscription replaces an earlier subscriber's
        // listener.
        menu.setOnMenuItemClickListener(listener);
        observer.onSubscribe(listener);
    }

    public static final class MenuItemClickDisposable extends MainThreadDisposable
            implements PopupMenu.OnMenuItemClickListener {
        private final PopupMenu menu;
        private final Observer<? super MenuItem> observer;

        public MenuItemClickDisposable(PopupMenu menu, Observer<? super MenuItem> observer) {
            this.menu = menu;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // Runs on the main thread, as MainThreadDisposable arranges.
            menu.setOnMenuItemClickListener(null);
        }

        @Override
        @SensorsDataInstrumented
        public boolean onMenuItemClick(MenuItem item) {
            // Returning true marks the click as handled. Once disposed it returns false and emits
            // nothing, so the menu's normal handling goes on.
            if (!isDisposed()) {
                observer.onNext(item);
                SensorsDataAutoTrackHelper.trackMenuItem(item);
                return true;
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            return false;
        }
    }
}
