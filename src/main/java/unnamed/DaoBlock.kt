package unnamed

// 一个参数的回调
typealias DaoBlock<P, R> = (P) -> R
