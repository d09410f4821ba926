/*
 * Emits the position of each long-clicked AdapterView item, but only when the supplied condition
 * returns true. Each subscription replaces the view's long-click listener, and disposing clears
 * it. The value returned to the view tells it whether the long click was consumed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.util.concurrent.Callable;

public final class ItemLongClickObservable extends Observable<Integer> {
	private final AdapterView<?> adapterView;
	private final Callable<Boolean> condition;

	public static final class ItemLongClickDisposable extends MainThreadDisposable implements AdapterView.OnItemLongClickListener {
		private final AdapterView<?> adapterView;
		private final Callable<Boolean> condition;
		private final Observer<? super Integer> observer;

		public ItemLongClickDisposable(AdapterView<?> adapterView, Observer<? super Integer> observer, Callable<Boolean> condition) {
			this.adapterView = adapterView;
			this.observer = observer;
			this.condition = condition;
		}

		@Override
		public void onDispose() {
			this.adapterView.setOnItemLongClickListener(null);
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// The click is consumed only when an event was emitted; a disposed subscription, a
			// false condition or a throwing condition returns false, so the view handles the long
			// click as usual.
			if (!isDisposed()) {
				try {
					if (this.condition.call().booleanValue()) {
						this.observer.onNext(Integer.valueOf(position));
						return true;
					}
				} catch (Exception e) {
					// If the condition throws, the error goes to the observer and the subscription
					// is disposed, which also removes the listener.
					this.observer.onError(e);
					dispose();
				}
			}
			return false;
		}
	}

	public ItemLongClickObservable(AdapterView<?> adapterView, Callable<Boolean> condition) {
		this.adapterView = adapterView;
		this.condition = condition;
	}

	@Override
	public void subscribeActual(Observer<? super Integer> observer) {
		// Off the main thread, checkMainThread signals the observer and returns false, so no
		// listener is attached.
		if (Preconditions.checkMainThread(observer)) {
			ItemLongClickDisposable itemLongClickDisposable = new ItemLongClickDisposable(this.adapterView, observer, this.condition);
			observer.onSubscribe(itemLongClickDisposable);
			this.adapterView.setOnItemLongClickListener(itemLongClickDisposable);
		}
	}
}
