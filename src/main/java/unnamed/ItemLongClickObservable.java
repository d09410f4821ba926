package unnamed;

import android.view.View;
import android.widget.AdapterView;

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

		public ItemLongClickDisposable(AdapterView<?> adapterView2, Observer<? super Integer> observer2, Callable<Boolean> callable) {
			this.adapterView = adapterView2;
			this.observer = observer2;
			this.condition = callable;
		}

		@Override
		public void onDispose() {
			this.adapterView.setOnItemLongClickListener(null);
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> adapterView2, View view, int i, long j) {
			if (!isDisposed()) {
				try {
					if (this.condition.call().booleanValue()) {
						this.observer.onNext(Integer.valueOf(i));
						return true;
					}
				} catch (Exception e) {
					this.observer.onError(e);
					dispose();
				}
			}
			return false;
		}
	}

	public ItemLongClickObservable(AdapterView<?> adapterView2, Callable<Boolean> callable) {
		this.adapterView = adapterView2;
		this.condition = callable;
	}

	@Override
	public void subscribeActual(Observer<? super Integer> observer) {
		if (ObserverChecks.checkObserver(observer)) {
			ItemLongClickDisposable itemLongClickDisposable = new ItemLongClickDisposable(this.adapterView, observer, this.condition);
			observer.onSubscribe(itemLongClickDisposable);
			this.adapterView.setOnItemLongClickListener(itemLongClickDisposable);
		}
	}
}
