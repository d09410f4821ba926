package unnamed

// Names these Kotlin library copies use for kotlin/kotlinx members that are internal there.

/** Whether JVM assertions are on for these classes (kotlinx.coroutines' ASSERTIONS_ENABLED). */
internal fun assertionsEnabled(): Boolean = InlineList::class.java.desiredAssertionStatus()

/** kotlin's internal floatToUInt: clamps, NaN to 0. */
internal fun floatToUInt(value: Float): UInt = value.toUInt()

/** kotlin's internal doubleToUInt: clamps, NaN to 0. */
internal fun doubleToUInt(value: Double): UInt = value.toUInt()
