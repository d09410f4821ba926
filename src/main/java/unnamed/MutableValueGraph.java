/*
 * Adds mutation to LabeledGraph: nodes can be added and removed, and each edge can be set with a
 * value or removed.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@Beta
public interface MutableValueGraph<N, V> extends LabeledGraph<N, V> {

    @CanIgnoreReturnValue
    boolean addNode(N node);

    @CanIgnoreReturnValue
    V putEdgeValue(N nodeU, N nodeV, V value);

    @CanIgnoreReturnValue
    boolean removeNode(N node);

    @CanIgnoreReturnValue
    V removeEdge(N nodeU, N nodeV);
}
