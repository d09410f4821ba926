package unnamed

/** Makes the pair of two values, as Kotlin's `to`. */
object PairFactory {
    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = first to second
}
