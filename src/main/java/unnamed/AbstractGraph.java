/*
 * Skeletal labeled graph: subclasses supply nodes, edges, adjacency and putEdgeValue, and this
 * class builds equality, hashing, Optional edge lookup, a node-only view and a string form from
 * them. Equality, hashing and toString all go through edgeMap, which pairs every edge with the
 * result of putEdgeValue(u, v, null). asGraph returns a view that forwards each call, so it
 * reflects the graph's state when it is called.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

import com.google.common.annotations.Beta;
import com.google.common.collect.Maps;
import com.google.common.graph.ElementOrder;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * This class provides a skeletal implementation of {@link LabeledGraph}.
 */
@Beta
public abstract class AbstractGraph<N, V> extends GraphBase<N>
        implements LabeledGraph<N, V> {

    /**
     * Returns a {@link Map} whose keys are the edges of {@code graph}. Each value is looked up via
     * {@link LabeledGraph#putEdgeValue putEdgeValue} with {@code null} as the last argument.
     */
    private static <N, V> Map<EndpointPair<N>, V> edgeMap(final LabeledGraph<N, V> graph) {
        Function<EndpointPair<N>, V> edgeToValueFn =
                new Function<EndpointPair<N>, V>() {
                    @Override
                    public V apply(EndpointPair<N> edge) {
                        return graph.putEdgeValue(edge.nodeU(), edge.nodeV(), null);
                    }
                };
        return Maps.o000o00O(graph.edges(), edgeToValueFn);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LabeledGraph qualifies, not only subclasses of this class, so two implementations
        // with the same directedness, nodes and edge values compare equal.
        if (!(obj instanceof LabeledGraph)) {
            return false;
        }
        LabeledGraph<?, ?> other = (LabeledGraph<?, ?>) obj;
        // Nodes are compared on their own because isolated nodes never appear in the edge map:
        // graphs {a,b} and {a} with no edges both have empty edge maps but differ here.
        return isDirected() == other.isDirected()
                && nodes().equals(other.nodes())
                && edgeMap(this).equals(edgeMap(other));
    }

    @Override
    public final int hashCode() {
        // Hashes only the edge map; this stays consistent with equals because equal graphs have
        // equal edge maps.
        return edgeMap(this).hashCode();
    }

    @Override
    public Optional<V> edgeValue(N nodeU, N nodeV) {
        // ofNullable turns a null from putEdgeValue into Optional.empty() instead of throwing, as
        // Optional.of would.
        return Optional.ofNullable(putEdgeValue(nodeU, nodeV, null));
    }

    @Override
    public NodeGraph<N> asGraph() {
        // Stateless view: every method delegates to the enclosing graph, and edge values are not
        // exposed through it.
        return new AbstractNodeGraph<N>() {
            @Override
            public Set<N> nodes() {
                return AbstractGraph.this.nodes();
            }

            @Override
            public Set<EndpointPair<N>> edges() {
                return AbstractGraph.this.edges();
            }

            @Override
            public boolean isDirected() {
                return AbstractGraph.this.isDirected();
            }

            @Override
            public boolean allowsSelfLoops() {
                return AbstractGraph.this.allowsSelfLoops();
            }

            @Override
            public ElementOrder<N> nodeOrder() {
                return AbstractGraph.this.nodeOrder();
            }

            @Override
            public Set<N> predecessors(N node) {
                return AbstractGraph.this.predecessors(node);
            }

            @Override
            public Set<N> successors(N node) {
                return AbstractGraph.this.successors(node);
            }

            @Override
            public Set<N> adjacentNodes(N node) {
                return AbstractGraph.this.adjacentNodes(node);
            }

            @Override
            public int degree(N node) {
                return AbstractGraph.this.degree(node);
            }

            @Override
            public int inDegree(N node) {
                return AbstractGraph.this.inDegree(node);
            }

            @Override
            public int outDegree(N node) {
                return AbstractGraph.this.outDegree(node);
            }
        };
    }

    /** Returns a string representation of this graph. */
    @Override
    public String toString() {
        // Edges print together with their values because edgeMap is used rather than edges().
        return "isDirected: "
                + isDirected()
                + ", allowsSelfLoops: "
                + allowsSelfLoops()
                + ", nodes: "
                + nodes()
                + ", edges: "
                + edgeMap(this);
    }
}
