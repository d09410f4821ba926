package unnamed

/** A function of two values: Kotlin's Function2 under the name the zip lambda uses. */
typealias BinaryFunction = Function2<Any?, Any?, Pair<Any?, Any?>>
