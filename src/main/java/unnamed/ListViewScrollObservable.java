/*
 * Exposes an AbsListView's scroll callbacks as an RxJava Observable. Each subscription installs a
 * disposable that is also the list's scroll listener. It turns each callback into an event for the
 * observer until disposed. The last reported scroll state is cached, so plain scroll events carry
 * it too.
 */
package unnamed;

import com.jakewharton.rxbinding2.widget.AbsListViewScrollEvent;

import android.widget.AbsListView;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ListViewScrollObservable extends Observable<AbsListViewScrollEvent> {
  private final AbsListView listView;

  public ListViewScrollObservable(AbsListView listView) {
    this.listView = listView;
  }

  @Override public void subscribeActual(Observer<? super AbsListViewScrollEvent> observer) {
    // If this is not the main thread, the check signals an error to the observer, and the
    // subscription goes no further.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    ScrollDisposable disposable = new ScrollDisposable(listView, observer);
    // The observer gets the disposable before the listener is attached, so it can dispose before
    // any event arrives.
    observer.onSubscribe(disposable);
    // AbsListView holds one scroll listener, so this replaces any listener set earlier.
    listView.setOnScrollListener(disposable);
  }

  public static final class ScrollDisposable extends MainThreadDisposable implements AbsListView.OnScrollListener {
    private final AbsListView listView;
    private final Observer<? super AbsListViewScrollEvent> observer;

    /**
     * Starts idle until the first state change. onScroll reads it so its events report the current
     * state.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public ScrollDisposable(AbsListView listView, Observer<? super AbsListViewScrollEvent> observer) {
      this.listView = listView;
      this.observer = observer;
    }

    @Override public void onDispose() {
      // Removes the listener so the list no longer holds the disposed observer.
      listView.setOnScrollListener(null);
    }

    @Override public void onScroll(AbsListView view,
        int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      if (!isDisposed()) {
        AbsListViewScrollEvent event = AbsListViewScrollEvent.create(listView, scrollState,
            firstVisibleItem, visibleItemCount, totalItemCount);
        observer.onNext(event);
      }
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
      // The state is stored even after disposal. Only event delivery depends on isDisposed.
      this.scrollState = scrollState;

      if (!isDisposed()) {
        AbsListViewScrollEvent event = AbsListViewScrollEvent.create(listView, scrollState,
            listView.getFirstVisiblePosition(), listView.getChildCount(), listView.getCount());
        observer.onNext(event);
      }
    }
  }
}
