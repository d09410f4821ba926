package unnamed

// 三个参数的回调
typealias ActionCallback<P1, P2, P3, R> = (P1, P2, P3) -> R
