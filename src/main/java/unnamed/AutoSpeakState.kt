package unnamed

/**
 * Whether the weather has already been spoken automatically in this run of the app (auto broadcast speaks once).
 */
object AutoSpeakState {
    @JvmField
    var autoSpoken: Boolean = false
}
