/*
 * Turns one view's layout changes into an RxJava stream. Each subscription attaches its own
 * LayoutChangeListener, which emits a ViewLayoutChangeEvent for every layout pass and detaches
 * itself when disposed.
 */
package unnamed;

import com.jakewharton.rxbinding2.view.ViewLayoutChangeEvent;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Observable 实现类
 */
public final class LayoutChangeObservable extends Observable<ViewLayoutChangeEvent> {
  private final View view;

  public LayoutChangeObservable(View view) {
    this.view = view;
  }

  @Override
  public void subscribeActual(Observer<? super ViewLayoutChangeEvent> observer) {
    // Subscribing off the main thread fails the precondition check, and no listener is attached.
    if (!Preconditions.checkMainThread(observer)) {
      return ;
    }
    LayoutChangeListener listener = new LayoutChangeListener(view, observer);
    // onSubscribe runs before the listener is added, so the observer can dispose before any event
    // arrives.
    observer.onSubscribe(listener);
    view.addOnLayoutChangeListener(listener);
  }

  public static final class LayoutChangeListener extends MainThreadDisposable implements
      View.OnLayoutChangeListener {
    private final View view;
    private final Observer<? super ViewLayoutChangeEvent> observer;

    public LayoutChangeListener(View view, Observer<? super ViewLayoutChangeEvent> observer) {
      this.view = view;
      this.observer = observer;
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread, where the view listener must be
     * removed.
     */
    @Override public void onDispose() {
      view.removeOnLayoutChangeListener(this);
    }

    @Override public void onLayoutChange(View view, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Drops layout callbacks that arrive after disposal but before removal has taken effect.
      if (!isDisposed()) {
        observer.onNext(ViewLayoutChangeEvent.create(view, left, top, right, bottom,
            oldLeft, oldTop, oldRight, oldBottom));
      }
    }
  }
}
