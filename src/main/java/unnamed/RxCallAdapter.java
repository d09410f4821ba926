/*
 * Adapts a Retrofit Call into an RxJava type chosen by constructor flags. adapt wraps the call in
 * an async or sync observable and optionally maps it to Result or body items. It applies
 * subscribeOn when a scheduler is set, then converts to Flowable, Single, Maybe or Completable,
 * falling back to the Observable.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.reflect.Type;

import javax.annotation.Nullable;
import retrofit2.Call;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {

    private final Type responseType;
    private final @Nullable
    Scheduler scheduler;
    private final boolean isAsync;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    public RxCallAdapter(Type responseType, @Nullable Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(Call<R> call) {
        Observable responseObservable = isAsync ? new AsyncCallObservable<>(call) : new SyncCallObservable<>(call);

        Observable<?> observable;
        // isResult is checked before isBody, so if both are set the Result wrapper wins.
        if (isResult) {
            observable = new ResultObservable<>(responseObservable);
        } else if (isBody) {
            observable = new BodyObservable<>(responseObservable);
        } else {
            observable = responseObservable;
        }

        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        // Only the first set conversion flag applies, in the order Flowable, Single, Maybe,
        // Completable; LATEST keeps the newest item when downstream lags.
        if (isFlowable) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            // singleOrError signals an error unless exactly one item arrives.
            return observable.singleOrError();
        }
        if (isMaybe) {
            return observable.singleElement();
        }
        if (isCompletable) {
            return observable.ignoreElements();
        }
        return observable;
    }
}
