/*
 * Declares, for node type N, the graph queries inherited from ElementGraph as abstract @Override
 * members: adjacency and incident edges as EndpointPair values, in-, out- and total degree,
 * directedness, self-loop permission, node ordering, and the full node and edge sets, along with
 * equals and hashCode.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementOrder;

import java.util.Set;

@Beta
public interface NodeGraph<N> extends ElementGraph<N> {
    @Override
    public boolean hasEdgeBetween(N nodeU, N nodeV);

    @Override
    public boolean equals(Object object);

    @Override
    public int hashCode();

    @Override
    public Set<N> adjacentNodes(N node);

    @Override
    public Set<EndpointPair<N>> incidentEdges(N node);

    @Override
    public boolean isDirected();

    @Override
    public ElementOrder<N> nodeOrder();

    @Override
    public int degree(N node);

    @Override
    public int inDegree(N node);

    @Override
    public int outDegree(N node);

    /**
     * successors and predecessors keep raw Iterable and Object signatures, while successorsOf and
     * predecessorsOf give the typed Set<N> forms for the same kinds of query.
     */
    @Override
    public Iterable successors(Object node);

    @Override
    public Set<N> successorsOf(N node);

    @Override
    public boolean allowsSelfLoops();

    @Override
    public Iterable predecessors(Object node);

    @Override
    public Set<N> predecessorsOf(N node);

    @Override
    public Set<EndpointPair<N>> edges();

    @Override
    public Set<N> nodes();
}
