/*
 * Interface for a graph whose edges carry values of type V. It adds edge-value lookup and
 * assignment, plus a view as a plain NodeGraph, to ElementGraph. All other members re-declare
 * ElementGraph methods, including set-returning and untyped Iterable forms of the predecessor and
 * successor queries.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;

import java.util.Optional;
import java.util.Set;

@Beta
public interface LabeledGraph<N, V> extends ElementGraph<N> {

    @Override
    Set<N> adjacentNodes(N node);

    /**
     * The lookup result is wrapped in Optional rather than returned as a bare V.
     */
    Optional<V> edgeValue(N nodeU, N nodeV);

    NodeGraph<N> asGraph();

    V putEdgeValue(N nodeU, N nodeV, V value);

    @Override
    int degree(N node);

    @Override
    Set<com.google.common.graph.EndpointPair<N>> incidentEdges(N node);

    @Override
    boolean hasEdgeBetween(N nodeU, N nodeV);

    @Override
    boolean allowsSelfLoops();

    @Override
    int outDegree(N node);

    @Override
    int inDegree(N node);

    @Override
    Set<N> successorsOf(N node);

    @Override
    Set<com.google.common.graph.EndpointPair<N>> edges();

    @Override
    Set<N> nodes();

    @Override
    int hashCode();

    @Override
    boolean equals(Object obj);

    @Override
    boolean isDirected();

    @Override
    ElementOrder<N> nodeOrder();

    @Override
    Set<N> predecessorsOf(N node);

    @Override
    Iterable predecessors(Object node);

    @Override
    Iterable successors(Object node);
}
