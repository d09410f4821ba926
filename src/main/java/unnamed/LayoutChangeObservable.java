package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Observable 实现类
 */
public final class LayoutChangeObservable extends Observable<LayoutChangeEvent> {
  private final View view;

  public LayoutChangeObservable(View view) {
    this.view = view;
  }

  @Override
  public void subscribeActual(Observer<? super LayoutChangeEvent> observer) {
    if (!ObserverPreconditions.checkObserver(observer)) {
      return ;
    }
    LayoutChangeListener listener = new LayoutChangeListener(view, observer);
    observer.onSubscribe(listener);
    view.addOnLayoutChangeListener(listener);
  }

  public static final class LayoutChangeListener extends MainThreadDisposable implements
      View.OnLayoutChangeListener {
    private final View view;
    private final Observer<? super LayoutChangeEvent> observer;

    public LayoutChangeListener(View view, Observer<? super LayoutChangeEvent> observer) {
      this.view = view;
      this.observer = observer;
    }

    @Override public void onDispose() {
      view.removeOnLayoutChangeListener(this);
    }

    @Override public void onLayoutChange(View view, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
      if (!isDisposed()) {
        observer.onNext(LayoutChangeEvent.create(view, left, top, right, bottom,
            oldLeft, oldTop, oldRight, oldBottom));
      }
    }
  }
}
