/*
 * An extension that applies the transformer created by IoToMainTransformer to an Observable
 * through compose.
 */
package unnamed

import io.reactivex.Observable

fun <T> Observable<T>.applySchedulers(): Observable<T> {
    return compose(IoToMainTransformer.create())
}
