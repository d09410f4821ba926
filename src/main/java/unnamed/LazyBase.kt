package unnamed

/** The base LazyDelegates extends (Kotlin's lazy file facade under the name these copies use); it adds nothing. */
public open class LazyBase
