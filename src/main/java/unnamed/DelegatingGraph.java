/*
 * Abstract read-only graph view that forwards each query to the ElementGraph returned by
 * delegate(), which subclasses supply. The untyped predecessors and successors overloads cast the
 * node and go through the set-returning versions. The edge count comes from the size of the
 * delegate's edge set.
 */
package unnamed;

import com.google.common.graph.ElementOrder;

import java.util.Set;

public abstract class DelegatingGraph<N> extends GraphBase<N> {
    @Override
    public boolean hasEdge(N nodeU, N nodeV) {
        return this.delegate().hasEdgeBetween(nodeU, nodeV);
    }

    @Override
    public long edgeCount() {
        // Counts the entries of the delegate's edges() set and widens that int size to long.
        return this.delegate().edges().size();
    }

    @Override
    public boolean allowsSelfLoops() {
        return this.delegate().allowsSelfLoops();
    }

    @Override
    public boolean isDirected() {
        return this.delegate().isDirected();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return this.delegate().nodeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return this.delegate().adjacentNodes(node);
    }

    @Override
    public int degree(N node) {
        return this.delegate().degree(node);
    }

    @Override
    public int inDegree(N node) {
        return this.delegate().inDegree(node);
    }

    @Override
    public Iterable predecessors(Object node) {
        // The unchecked cast does not reject a node of the wrong type; it reaches the delegate as
        // is.
        return this.predecessorSet((N) node);
    }

    @Override
    public Set<N> predecessorSet(N node) {
        return this.delegate().predecessorsOf(node);
    }

    @Override
    public int outDegree(N node) {
        return this.delegate().outDegree(node);
    }
    /**
     * Every forwarding method calls this again, so each answer reflects whatever graph it returns
     * at that moment.
     */
    public abstract ElementGraph<N> delegate();

    @Override
    public Iterable successors(Object node) {
        return this.successorSet((N) node);
    }

    @Override
    public Set<N> successorSet(N node) {
        return this.delegate().successorsOf(node);
    }

    @Override
    public Set<N> nodes() {
        return this.delegate().nodes();
    }
}
