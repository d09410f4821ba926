package unnamed

/**
 * [Flow] collector.
 */
public interface FlowCollector<in T> {
    /**
     * Collects the value emitted by the upstream.
     */
    public suspend fun emit(value: T)
}
