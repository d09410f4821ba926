package unnamed;

/** The scope a {@link Processor} (and LifecycleBinder's chains) is bound to. */
public interface ScopeProvider {
}
