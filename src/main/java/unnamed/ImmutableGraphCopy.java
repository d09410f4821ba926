/*
 * Wraps a node graph as an ElementGraph delegate. copyOf builds a MapElementGraph from the
 * source's successor map, a per-node adjacency map and the source's edge count, or returns the
 * source itself when it already is an ImmutableGraphCopy. All graph queries then go through
 * delegate.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Functions;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.graph.GraphConstants;
import com.google.errorprone.annotations.Immutable;

@Immutable(containerOf = {"N"})
@Beta
public class ImmutableGraphCopy<N> extends DelegatingGraph<N> {
    private final ElementGraph<N> order;

    public ImmutableGraphCopy(final ElementGraph<N> order) {
        this.order = order;
    }

    // One entry per node, in the order nodes() yields them, each holding that node's adjacency
    // from adjacencyFor.
    private static <N> ImmutableMap<N, ValueStore<N, GraphConstants.Presence>> buildAdjacencyMap(final NodeGraph<N> nodeGraph) {
        final ImmutableMap.oo0o0000<N, ValueStore<N, GraphConstants.Presence>> builder = ImmutableMap.builder();
        for (final N key : nodeGraph.nodes()) {
            builder.oOOo0Oo(key, adjacencyFor(nodeGraph, key));
        }
        return builder.oo0oooO();
    }

    public static <N> ImmutableGraphCopy<N> copyOf(final NodeGraph<N> nodeGraph) {
        if (nodeGraph instanceof ImmutableGraphCopy) {
            return (ImmutableGraphCopy<N>) nodeGraph;
        }
        return new ImmutableGraphCopy<N>(new MapElementGraph<N>(NodeMaps.successorMap(nodeGraph), buildAdjacencyMap(nodeGraph), nodeGraph.edges().size()));
    }

    @Deprecated
    public static <N> ImmutableGraphCopy<N> checkedCopy(final ImmutableGraphCopy<N> immutableGraphCopy) {
        return Preconditions.checkNotNull(immutableGraphCopy);
    }

    private static <N> ValueStore<N, GraphConstants.Presence> adjacencyFor(final NodeGraph<N> nodeGraph, final N e) {
        final Transformer transformer = Functions.oo0o0000(GraphConstants.Presence.EDGE_EXISTS);
        // Directed graphs keep predecessors and successors apart in the store, while undirected
        // graphs record only adjacent nodes; the transformer built from EDGE_EXISTS is applied
        // through Maps.o000o00O in both cases.
        return (nodeGraph.isDirected() ? ValueStores.of(nodeGraph.predecessorsOf(e), Maps.o000o00O(nodeGraph.successorsOf(e), transformer)) : ValueMap.copyOf(Maps.o000o00O(nodeGraph.adjacentNodes(e), transformer)));
    }

    @Override
    public ElementGraph<N> delegate() {
        return this.order;
    }
}
