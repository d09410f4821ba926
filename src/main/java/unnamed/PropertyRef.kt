package unnamed

/** Kotlin's property reference, which a delegate's getValue receives, under the name these copies use. */
public typealias PropertyRef<T> = kotlin.reflect.KProperty<T>
