package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs an Observable's work on the io scheduler and delivers results on the main thread. */
public final class IoToMainTransformer {
    private IoToMainTransformer() {
    }

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
