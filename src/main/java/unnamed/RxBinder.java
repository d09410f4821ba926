/*
 * Ends a stream when the given view is detached from its window, through takeUntil on RxBinding's
 * detach events.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/** 把事件流绑到视图上：视图离开窗口时结束 */
public class RxBinder {

    public static <T> Observable<T> bind(Observable<T> observable, View view) {
        return observable.takeUntil(RxView.detaches(view));
    }
}
