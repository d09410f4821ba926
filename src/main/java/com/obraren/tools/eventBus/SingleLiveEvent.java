/*
 * LiveData that hands each value to at most one observer callback. setValue raises a pending flag,
 * and the wrapper placed around each observer lets a delivery through only if it can flip that
 * flag back to false. The first wrapper to run consumes the value, and other observers, or a
 * redelivery to a newly started owner, see nothing until the next setValue.
 */
package com.obraren.tools.eventBus;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 订阅者谁先收到，就由谁消费这次事件
 * @param <T>
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // compareAndSet tests and clears the flag in one atomic step, so two wrappers
                // cannot both pass for the same value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // The flag has to be raised before super.setValue, because that call dispatches to active
        // observers straight away.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        // Observers receive null as the value.
        setValue(null);
    }

}
