/*
 * Exposes the predecessors or successors of a node in a NodeGraph as a raw Iterable by delegating
 * straight to the graph.
 */
package unnamed;

/**
 * 提供图上的遍历视图
 */
public final class IterableBridge {
    public static Iterable toIterable(NodeGraph graph, Object n) {
        return graph.predecessorsOf(n);
    }

    public static Iterable toIterableWith(NodeGraph graph, Object root) {
        return graph.successorsOf(root);
    }

}
