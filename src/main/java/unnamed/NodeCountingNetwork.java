/*
 * Network mapping each edge to one node, with a softly held multiset that counts how many edges
 * point at each node and backs nodeSet and incidentEdges sizes. The counts are built from
 * edgeToNode on demand and may be reclaimed at any time. addEdge and removeEdgeValue update them
 * only while they are held, so a rebuilt copy matches the map. Operations flagged complex are
 * ignored.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multiset;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeCountingNetwork<N, E> extends NetworkBase<N, E> {
    /**
     * Transient and softly referenced, so the counts are not serialized and are rebuilt after the
     * collector clears them.
     */
    @LazyInit
    private transient Reference<Multiset<N>> cachedNodeCounts;

    private NodeCountingNetwork(Map<E, N> map) {
        super(map);
    }

    /**
     * Copies the map with ImmutableMap.copyOf, so later changes to the caller's map are not seen.
     */
    public static <N, E> NodeCountingNetwork<N, E> of(Map<E, N> map) {
        return new NodeCountingNetwork<N, E>(ImmutableMap.copyOf(map));
    }

    private static <T> T dereference(Reference<T> reference) {
        return reference == null ? null : reference.get();
    }

    public static Multiset nodeCountsOf(NodeCountingNetwork networkBase) {
        return networkBase.getNodeCounts();
    }

    // Node counts are rebuilt lazily and held only softly.
    private Multiset<N> getNodeCounts() {
        Multiset<N> nodeCounts = dereference(this.cachedNodeCounts);
        if (nodeCounts == null) {
            // Example: edges a->X, b->X and c->Y give counts X=2 and Y=1.
            nodeCounts = HashMultiset.create(this.edgeToNode.values());
            this.cachedNodeCounts = new SoftReference<>(nodeCounts);
        }

        return nodeCounts;
    }

    public static <N, E> NodeCountingNetwork<N, E> createEmpty() {
        // Capacity 2 with load factor 1.0 holds two edges before the map first resizes.
        return new NodeCountingNetwork<N, E>(new HashMap<>(2, 1.0F));
    }

    @Override
    public N removeEdge(E edge, boolean complex) {
        // A complex removal changes nothing and returns null.
        return complex ? null : this.removeEdgeValue(edge);
    }

    @Override
    public N removeEdgeValue(E edge) {
        N node = super.removeEdgeValue(edge);
        Multiset<N> nodeCounts = dereference(this.cachedNodeCounts);
        if (nodeCounts != null) {
            boolean removed = nodeCounts.remove(node);
            // Throws IllegalStateException if the held counts had no occurrence of the removed
            // node.
            Preconditions.checkState(removed);
        }

        return node;
    }

    @Override
    public void addEdgeConditionally(E edge, N node, boolean complex) {
        if (!complex) {
            this.addEdge(edge, node);
        }

    }

    @Override
    public void addEdge(E edge, N node) {
        super.addEdge(edge, node);
        Multiset<N> nodeCounts = dereference(this.cachedNodeCounts);
        if (nodeCounts != null) {
            boolean added = nodeCounts.add(node);
            // Throws IllegalStateException if the held counts reject the added node.
            Preconditions.checkState(added);
        }

    }

    @Override
    public Set<N> nodeSet() {
        // Distinct nodes with at least one edge; calling this rebuilds the counts if they were
        // reclaimed.
        return Collections.unmodifiableSet(this.getNodeCounts().typedElementSet());
    }

    @Override
    public Set<E> incidentEdges(final N node) {
        return new KeysWithValueSet<E>(this.edgeToNode, node) {
            @Override
            public int size() {
                // The size comes from the node's count instead of a scan of the map; with the
                // counts above, X gives 2.
                return NodeCountingNetwork.nodeCountsOf(NodeCountingNetwork.this).count(node);
            }
        };
    }
}
