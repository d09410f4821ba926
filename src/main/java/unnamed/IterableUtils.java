/*
 * Returns a node's predecessors or successors from an ElementGraph as Iterables.
 */
package unnamed;

public final class IterableUtils {

    public static Iterable iterableView(ElementGraph graph, Object node) {
        return graph.predecessorsOf(node);
    }

    public static Iterable iterableNodes(ElementGraph graph, Object node) {
        return graph.successorsOf(node);
    }
}
