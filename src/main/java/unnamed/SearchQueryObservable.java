/*
 * Emits a SearchView's query text as an Rx stream: first the current query, then each text change.
 * Subscribing installs a SearchQueryListener, which forwards changes until disposed and then
 * detaches.
 */
package unnamed;

import android.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class SearchQueryObservable extends InitialValueObservable<CharSequence> {

    private final SearchView searchView;

    public SearchQueryObservable(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public CharSequence getInitialValue() {
        return searchView.getQuery();
    }

    @Override
    public void subscribeListener(Observer<? super CharSequence> observer) {
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        SearchQueryListener listener = new SearchQueryListener(searchView, observer);
        // SearchView keeps one query listener, so this replaces any earlier one, including one
        // from a previous subscription.
        searchView.setOnQueryTextListener(listener);
        observer.onSubscribe(listener);
    }

    public static final class SearchQueryListener extends MainThreadDisposable implements SearchView.OnQueryTextListener {

        private final SearchView searchView;
        private final Observer<? super CharSequence> observer;

        public SearchQueryListener(SearchView searchView, Observer<? super CharSequence> observer) {
            this.searchView = searchView;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // This clears whatever listener is set at that moment, not just this one.
            searchView.setOnQueryTextListener(null);
        }

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false lets SearchView run its default submit; submits are not emitted.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if (!isDisposed()) {
                observer.onNext(s);
                // Returning true marks the change as handled, so SearchView skips its default
                // suggestions. After disposal it returns false instead.
                return true;
            }
            return false;
        }
    }
}
