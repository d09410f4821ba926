/*
 * Observable that emits an event whenever a child view is added to or removed from one ViewGroup.
 * Each subscription installs its own hierarchy-change listener, which also serves as the
 * observer's Disposable and removes itself on dispose.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ViewChildObservable extends Observable<ViewGroupChildEvent> {
  private final ViewGroup viewGroup;

  public ViewChildObservable(ViewGroup viewGroup) {
    this.viewGroup = viewGroup;
  }

  @Override public void subscribeActual(Observer<? super ViewGroupChildEvent> observer) {
    // Off the main thread the check fails the subscription and returns false, and no listener is
    // installed.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }
    ChildChangeListener listener = new ChildChangeListener(viewGroup, observer);
    observer.onSubscribe(listener);
    // The ViewGroup holds one hierarchy listener, so this replaces any listener already set,
    // including one from another subscription.
    viewGroup.setOnHierarchyChangeListener(listener);
  }

  public static final class ChildChangeListener extends MainThreadDisposable
      implements ViewGroup.OnHierarchyChangeListener {
    private final ViewGroup viewGroup;
    private final Observer<? super ViewGroupChildEvent> observer;

    public ChildChangeListener(ViewGroup viewGroup, Observer<? super ViewGroupChildEvent> observer) {
      this.viewGroup = viewGroup; this.observer = observer;
    }

    @Override public void onChildViewAdded(View parent, View child) {
      // The isDisposed check stops events from reaching an observer that has already disposed.
      if (!isDisposed()) {
        observer.onNext(ChildAddedEvent.create(viewGroup, child));
      }
    }

    @Override public void onChildViewRemoved(View parent, View child) {
      if (!isDisposed()) {
        // Removals emit a different event type than additions, both carrying the watched group and
        // the child.
        observer.onNext(ViewGroupHierarchyChildViewRemoveEvent.create(viewGroup, child));
      }
    }

    /**
     * Runs on the main thread and clears the group's listener, even if another listener was
     * installed after this one.
     */
    @Override public void onDispose() {
      viewGroup.setOnHierarchyChangeListener(null);
    }
  }
}
