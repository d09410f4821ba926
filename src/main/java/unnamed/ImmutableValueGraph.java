package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.errorprone.annotations.Immutable;

import java.util.Iterator;
import java.util.Map;

@Beta
@Immutable(
        containerOf = {"N", "E"})
public final class ImmutableValueGraph<N, E> extends BaseValueGraph<N, E> {
    private ImmutableValueGraph(IterableSource<N, E> graph) {
        super(GraphHelper.nodeOrderOf(graph), buildNodeConnectionsMap(graph), buildEdgeNodeMap(graph));
    }

    private static <N, E> Map<N, NodeConnections<N, E>> buildNodeConnectionsMap(IterableSource<N, E> graph) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        Iterator<N> nodeIterator = graph.nodes().iterator();

        while(nodeIterator.hasNext()) {
            N node = nodeIterator.next();
            builder.put(node, createNodeConnections(graph, node));
        }

        return builder.build();
    }

    public static <N, E> ImmutableValueGraph<N, E> copyOf(IterableSource<N, E> graph) {
        return graph instanceof ImmutableValueGraph ? (ImmutableValueGraph<N, E>) graph : new ImmutableValueGraph<>(graph);
    }

    private static <N, E> Map<E, N> buildEdgeNodeMap(IterableSource<N, E> graph) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        Iterator<E> edgeIterator = graph.edges().iterator();

        while(edgeIterator.hasNext()) {
            E edge = edgeIterator.next();
            builder.put(edge, graph.connectionsOf(edge).nodeU());
        }

        return builder.build();
    }

    private static <N, E> Transformer<E, N> sourceNodeFunction(IterableSource<N, E> graph) {
        return new Transformer<E, N>() {
            @Override
            public N apply(E edge) {
                return graph.connectionsOf(edge).source();
            }
        };
    }

    private static <N, E> Transformer<E, N> adjacentNodeFunction(IterableSource<N, E> graph, N node) {
        return new Transformer<E, N>() {
            @Override
            public N apply(E edge) {
                return graph.connectionsOf(edge).adjacentNode(node);
            }
        };
    }

    private static <N, E> Transformer<E, N> targetNodeFunction(IterableSource<N, E> graph) {
        return new Transformer<E, N>() {
            @Override
            public N apply(E edge) {
                return graph.connectionsOf(edge).target();
            }
        };
    }

    @Deprecated
    public static <N, E> ImmutableValueGraph<N, E> copyOfLegacy(ImmutableValueGraph<N, E> graph) {
        return Preconditions.checkedCopy(graph);
    }

    private static <N, E> NodeConnections<N, E> createNodeConnections(IterableSource<N, E> graph, N node) {
        if (graph.isDirected()) {
            Map outEdgeMap = Maps.o000o00O(graph.outEdges(node), targetNodeFunction(graph));
            Map inEdgeMap = Maps.o000o00O(graph.inEdges(node), sourceNodeFunction(graph));
            int selfLoopCount = graph.edgesBetween(node, node).size();
            return graph.allowsParallelEdges() ? MultiEdgeConnections.of(outEdgeMap, inEdgeMap, selfLoopCount) : BiMapNetwork.of(outEdgeMap, inEdgeMap, selfLoopCount);
        } else {
            Map adjacentEdgeMap = Maps.o000o00O(graph.adjacentEdges(node), adjacentNodeFunction(graph, node));
            return graph.allowsParallelEdges() ? NodeCountingNetwork.of(adjacentEdgeMap) : ImmutableMapFactory.ofMap(adjacentEdgeMap);
        }
    }

    @Override
    public ImmutableGraphCopy<N> asImmutableGraph() {
        return new ImmutableGraphCopy<>(super.asImmutableGraph());
    }
}
