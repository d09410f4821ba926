/*
 * Keeps a node's incident edges in two maps, one for outgoing and one for incoming edges, each
 * keyed by edge and holding the node at the edge's other end, plus a count of self-loops. Each add
 * or remove call updates one map only. The self-loop flag exists only on the out-side calls, so
 * the count changes only through those. The allEdges view reads both maps live and uses the
 * self-loop count to choose how it iterates and how it sizes itself.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.graph.Graphs;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class AbstractEdgeMap<N, E> implements NodeConnections<N, E> {
    public final Map<E, N> outEdgeNodes;
    public final Map<E, N> inEdgeNodes;
    /**
     * Raised and lowered only by the flagged out-edge calls, and read by allEdges through
     * getSelfLoopCount.
     */
    private int selfLoopCount;

    public AbstractEdgeMap(final Map<E, N> outEdgeNodes, final Map<E, N> inEdgeNodes, final int selfLoopCount) {
        this.outEdgeNodes = Preconditions.checkNotNull(outEdgeNodes);
        this.inEdgeNodes = Preconditions.checkNotNull(inEdgeNodes);
        this.selfLoopCount = Graphs.oo0o0000(selfLoopCount);
        // The count may not exceed the size of either map; for example, 2 self-loops need at least
        // 2 entries in each map.
        Preconditions.checkState(selfLoopCount <= outEdgeNodes.size() && selfLoopCount <= inEdgeNodes.size());
    }

    /**
     * Static accessor that the anonymous allEdges set uses to read the count from the enclosing
     * instance.
     */
    public static int getSelfLoopCount(AbstractEdgeMap abstractEdgeMap) {
        return abstractEdgeMap.selfLoopCount;
    }

    @Override
    public N removeOutEdge(final E e, final boolean b) {
        if (b) {
            Graphs.oo0o0000(--this.selfLoopCount);
        }
        // checkNotNull makes removing an edge that is not in the out map throw instead of
        // returning null.
        return Preconditions.checkNotNull(this.outEdgeNodes.remove(e));
    }

    @Override
    public N removeInEdge(final E e) {
        return Preconditions.checkNotNull(this.inEdgeNodes.remove(e));
    }

    @Override
    public Set<E> inEdges() {
        // Read-only live view: later adds and removes show through it.
        return Collections.unmodifiableSet(this.inEdgeNodes.keySet());
    }

    @Override
    public Set<E> outEdges() {
        return Collections.unmodifiableSet(this.outEdgeNodes.keySet());
    }

    @Override
    public Set<E> allEdges() {
        return new AbstractSet<E>() {
            @Override
            public boolean contains(final Object o) {
                // An edge counts as incident if either map holds it.
                return AbstractEdgeMap.this.outEdgeNodes.containsKey(o) || AbstractEdgeMap.this.inEdgeNodes.containsKey(o);
            }

            @Override
            public UnmodifiableIterator<E> iterator() {
                // The combinator depends on the self-loop count: zero uses IterableUtils2.union,
                // any other count uses Sets.ooooo0 over the same two key sets. The result's
                // iterator is then wrapped by Iterators.oOOoOo00.
                return Iterators.oOOoOo00(((AbstractEdgeMap.getSelfLoopCount(AbstractEdgeMap.this) == 0) ? IterableUtils2.union(AbstractEdgeMap.this.outEdgeNodes.keySet(), AbstractEdgeMap.this.inEdgeNodes.keySet()) : Sets.ooooo0(AbstractEdgeMap.this.outEdgeNodes.keySet(), AbstractEdgeMap.this.inEdgeNodes.keySet())).iterator());
            }

            @Override
            public int size() {
                // The self-loop count is subtracted from the in-edge size so that an edge held in
                // both maps is not counted twice; with 3 out-edges, 2 in-edges and 1 self-loop,
                // the values passed are 3 and 1.
                return y10.oOo00O(AbstractEdgeMap.this.outEdgeNodes.size(), AbstractEdgeMap.this.inEdgeNodes.size() - AbstractEdgeMap.getSelfLoopCount(AbstractEdgeMap.this));
            }
        };
    }

    @Override
    public void addOutEdge(final E e, final N n, final boolean b) {
        if (b) {
            Graphs.O0O000(++this.selfLoopCount);
        }
        boolean b2 = true;
        // put returns the previous mapping, so adding an edge already in the out map fails the
        // state check below.
        if (this.outEdgeNodes.put(e, n) != null) {
            b2 = false;
        }
        Preconditions.checkState(b2);
    }

    @Override
    public N getInNode(final E e) {
        return Preconditions.checkNotNull(this.inEdgeNodes.get(e));
    }

    @Override
    public void addInEdge(final E e, final N n) {
        // Same duplicate rule as addOutEdge: an edge already present fails the state check.
        Preconditions.checkState(this.inEdgeNodes.put(e, n) == null);
    }

    @Override
    public Set<N> adjacentNodes() {
        // Built from the predecessor and successor sets that NodeConnections supplies.
        return Sets.ooooo0(this.predecessors(), this.successors());
    }
}
