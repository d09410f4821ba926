/*
 * Implements most network queries on top of a few that subclasses supply: nodes, edges, endpoints,
 * incident, in- and out-edges, node and successor/predecessor sets, plus the directedness,
 * parallel-edge and self-loop flags. Connection queries such as hasEdgeBetween, edgeConnecting2
 * and the degree methods all go through edgesConnecting2, which filters one node's edges with a
 * per-pair predicate. Equality, hashing and toString share one derived view that maps each edge to
 * its endpoint pair. asGraph exposes the same data as a node graph that reads the network live.
 */
package unnamed;

import com.google.common.graph.EndpointPair;

import com.google.common.annotations.Beta;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.graph.ElementOrder;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

@Beta
public abstract class AbstractNetwork<N, E> implements IterableSource<N, E> {

    /**
     * Builds the test used by edgesConnecting2: an edge matches when its endpoint on the other
     * side of nodeU equals nodeV. test simply hands the input and this predicate to
     * PredicateDefaults.test.
     */
    private ValuePredicate<E> edgePredicate(final N nodeU, final N nodeV) {
        return new ValuePredicate<E>() {
            @Override
            public boolean apply(E edge) {
                return endpoints(edge).adjacentNode(nodeU).equals(nodeV);
            }

            @Override
            public boolean test(E input) {
                return PredicateDefaults.test(this, input);
            }
        };
    }

    /**
     * Maps every edge of the given source to its endpoints, through Maps.o000o00O over edges() and
     * a transformer that calls endpoints. equals, hashCode and toString all rely on this
     * edge-to-endpoints map.
     */
    private static <N, E> Map<E, EndpointPair<N>> incidentEdgeMap(IterableSource<N, E> network) {
        Transformer<E, EndpointPair<N>> edgeToEndpointPair = new Transformer<E, EndpointPair<N>>() {
            @Override
            public EndpointPair<N> apply(E edge) {
                return network.endpoints(edge);
            }
        };
        return Maps.o000o00O(network.edges(), edgeToEndpointPair);
    }

    @Override
    public boolean hasEdgeBetween(N nodeU, N nodeV) {
        return !edgesConnecting2(nodeU, nodeV).isEmpty();
    }

    @Override
    public final boolean equals(Object object) {
        // Two sources are equal when their directedness, node sets and edge-to-endpoint maps
        // match; allowsParallelEdges, allowsSelfLoops and node order play no part.
        if (object == this) {
            return true;
        }
        if (!(object instanceof IterableSource)) {
            return false;
        }

        IterableSource<?, ?> other = (IterableSource<?, ?>) object;

        return isDirected() == other.isDirected() && nodes().equals(other.nodes())
               && incidentEdgeMap(this).equals(incidentEdgeMap(other));
    }

    @Override
    public final int hashCode() {
        // Hashes only the edge map, which keeps hashCode consistent with equals because equal
        // sources always have equal edge maps.
        return incidentEdgeMap(this).hashCode();
    }

    @Override
    public Set<E> adjacentEdges(E edge) {
        // Gathers the incident edges of both endpoints with Sets.ooooo0, then passes that set and
        // a one-element set holding the edge itself to Sets.oOOo0Oo.
        EndpointPair<N> endpointPair
            = endpoints(edge);
        Set<E> endpointPairIncidentEdges
            = Sets.ooooo0(incidentEdges(endpointPair.nodeU()), incidentEdges(endpointPair.nodeV()));
        return Sets.oOOo0Oo(endpointPairIncidentEdges, ImmutableSet.of(edge));
    }

    @Override
    public E edgeConnectingOrNull(N nodeU, N nodeV) {
        // Returns null when no edge connects the nodes; like edgeConnecting2, it throws
        // IllegalArgumentException when more than one does.
        return edgeConnecting2(nodeU, nodeV).orElse(null);
    }

    @Override
    public NodeGraph<N> asGraph() {
        return new GraphBase<N>() {
            @Override
            public Set<N> adjacentNodes(N node) {
                return AbstractNetwork.this.adjacentNodes(node);
            }

            @Override
            public Set<N> nodes() {
                return AbstractNetwork.this.nodes();
            }

            @Override
            public Set<EndpointPair<N>> edges() {
                // With parallel edges several edges share one endpoint pair, so a size equal to
                // the edge count would be too large; the inherited edge set is used instead.
                if (AbstractNetwork.this.allowsParallelEdges()) {
                    return super.edges();
                }

                // Without parallel edges every edge maps to a distinct endpoint pair.
                return new AbstractSet<EndpointPair<N>>() {
                    @Override
                    public Iterator<EndpointPair<N>> iterator() {
                        return Iterators.oO0oooO0(
                            AbstractNetwork.this.edges().iterator(),
                            new Transformer<E, EndpointPair<N>>() {
                                @Override
                                public EndpointPair<N> apply(E edge) {
                                    return AbstractNetwork.this.endpoints(edge);
                                }
                            });
                    }

                    @Override
                    public int size() {
                        return AbstractNetwork.this.edges().size();
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public boolean contains(Object obj) {
                        if (!(obj instanceof EndpointPair)) {
                            return false;
                        }
                        EndpointPair<?> endpointPair = (EndpointPair<?>) obj;
                        // The pair's ordering must match directedness, and nodeU is checked
                        // against nodes() before its successors are looked up, so a pair whose
                        // first node is unknown is rejected without that lookup.
                        return isDirected() == endpointPair.isOrdered()
                               && nodes().contains(endpointPair.nodeU())
                               && successorsOf((N) endpointPair.nodeU()).contains(endpointPair.nodeV());
                    }
                };
            }

            @Override
            public ElementOrder<N> nodeOrder() {
                return AbstractNetwork.this.nodeOrder();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Iterable<N> predecessors(Object node) {
                return predecessorsOf((N) node);
            }

            @Override
            public boolean isDirected() {
                return AbstractNetwork.this.isDirected();
            }

            @Override
            @SuppressWarnings("unchecked")
            public Iterable<N> successors(Object node) {
                return successorsOf((N) node);
            }

            @Override
            public boolean allowsSelfLoops() {
                return AbstractNetwork.this.allowsSelfLoops();
            }

            @Override
            public Set<N> successorsOf(N node) {
                return AbstractNetwork.this.successorNodes(node);
            }

            @Override
            public Set<N> predecessorsOf(N node) {
                return AbstractNetwork.this.predecessorNodes(node);
            }
        };
    }

    @Override
    public int outDegree(N node) {
        // An undirected network has no in/out split, so both out-degree and in-degree fall back to
        // degree.
        return isDirected() ? outEdges(node).size() : degree(node);
    }

    @Override
    public int degree(N node) {
        if (isDirected()) {
            // Directed degree is out-edges plus in-edges, added with IntArithmetic.saturatedAdd.
            return IntArithmetic.saturatedAdd(outEdges(node).size(), inEdges(node).size());
        } else {
            // The edges from the node to itself are added on top of its incident edges, so each
            // self-loop counts twice: one ordinary edge plus one self-loop gives 2 + 1 = 3.
            return IntArithmetic.saturatedAdd(
                incidentEdges(node).size(), edgesConnecting2(node, node).size());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<E> edgesConnecting2(N nodeU, N nodeV) {
        // Only the smaller of U's out-edges and V's in-edges is handed to Sets.o00oo, with the
        // predicate flipped to match. For example, with 2 out-edges on U and 5 in-edges on V, the
        // predicate (U, V) is applied over U's out-edges; otherwise (V, U) is applied over V's
        // in-edges.
        Set<E> outEdgesU = outEdges(nodeU);
        Set<E> inEdgesV = inEdges(nodeV);

        return outEdgesU.size() <= inEdgesV.size()
               ? Collections.unmodifiableSet(Sets.o00oo(outEdgesU, edgePredicate(nodeU, nodeV)))
               : Collections.unmodifiableSet(Sets.o00oo(inEdgesV, edgePredicate(nodeV, nodeU)));
    }

    @Override
    public int inDegree(N node) {
        return isDirected() ? inEdges(node).size() : degree(node);
    }

    @Override
    public Optional<E> edgeConnecting2(N nodeU, N nodeV) {
        Set<E> edgesConnectingNodeUAndNodeV
            = edgesConnecting2(nodeU, nodeV);
        int numEdgesConnecting = edgesConnectingNodeUAndNodeV.size();
        // Zero edges give an empty Optional and exactly one gives that edge; two or more mean
        // parallel edges and throw IllegalArgumentException.
        switch (numEdgesConnecting) {
            case 0:
                return Optional.empty();
            case 1:
                return Optional.of(edgesConnectingNodeUAndNodeV.iterator().next());
            default:
                throw new IllegalArgumentException(
                    String.format(
                        "Cannot call edgeConnecting() when parallel edges exist between %s and %s. Consider calling edgesConnecting() instead.",
                        nodeU,
                        nodeV));
        }
    }

    @Override
    public String toString() {
        return "isDirected: "
               + isDirected()
               + ", allowsParallelEdges: "
               + allowsParallelEdges()
               + ", allowsSelfLoops: "
               + allowsSelfLoops()
               + ", nodes: "
               + nodes()
               + ", edges: "
               + incidentEdgeMap(this);
    }

    @Override
    public Iterable<N> successors(Object node) {
        // Successor and predecessor iterables come from NetworkIterables.asIterable and
        // asIterableOf respectively.
        return NetworkIterables.asIterable(this, node);
    }

    @Override
    public Iterable<N> predecessors(Object node) {
        return NetworkIterables.asIterableOf(this, node);
    }
}
