package unnamed

// Kotlin 的 Unit
typealias AppConfig = Unit
