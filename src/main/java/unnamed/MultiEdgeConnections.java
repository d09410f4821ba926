/*
 * Keeps a node's incident edges as edge-to-neighbor maps held by AbstractEdgeMap, where several
 * edges may share a neighbor. Neighbor sets come from multisets of the map values. These are built
 * on first use and kept behind soft references, so the collector can drop them and they are
 * rebuilt on the next call. Each add or remove override updates the maps through super first, then
 * adjusts a cached multiset only if one is still live.
 */
package unnamed;

import com.google.common.base.Verify;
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

/**
 * An edge container, which may contain parallel edges.
 */
public final class MultiEdgeConnections<N, E> extends AbstractEdgeMap<N, E> {

  // Node multisets are built on demand and held softly so they can be reclaimed.
  @LazyInit private transient Reference<Multiset<N>> outNodesCache;

  @LazyInit private transient Reference<Multiset<N>> inNodesCache;

  private MultiEdgeConnections(Map<E, N> outEdgeMap, Map<E, N> inEdgeMap, int selfLoopCount) {
    super(outEdgeMap, inEdgeMap, selfLoopCount);
  }

  /**
   * Reuses the live cache or counts outEdgeNodes values afresh; values {a, a, b} give a with count
   * 2 and b with count 1.
   */
  private Multiset<N> outMultiset() {
    Multiset<N> cache = dereference(outNodesCache);
    if (cache == null) {
      cache = HashMultiset.create(outEdgeNodes.values());
      outNodesCache = new SoftReference<>(cache);
    }
    return cache;
  }

  /**
   * ImmutableMap.copyOf snapshots both maps, so later changes to the caller's maps are not seen,
   * and it rejects null keys or values.
   */
  public static <N, E> MultiEdgeConnections<N, E> of(
      Map<E, N> outEdgeMap, Map<E, N> inEdgeMap, int selfLoopCount) {
    return new MultiEdgeConnections<>(
        ImmutableMap.copyOf(outEdgeMap), ImmutableMap.copyOf(inEdgeMap), selfLoopCount);
  }

  /**
   * A never-set reference and a cleared one both give null, which callers treat as no cache.
   */
  private static <T> T dereference(Reference<T> reference) {
    return (reference == null) ? null : reference.get();
  }

  public static Multiset outMultisetOf(MultiEdgeConnections connections) {
    return connections.outMultiset();
  }

  private Multiset<N> inMultiset() {
    Multiset<N> cache = dereference(inNodesCache);
    if (cache == null) {
      cache = HashMultiset.create(inEdgeNodes.values());
      inNodesCache = new SoftReference<>(cache);
    }
    return cache;
  }

  /**
   * Capacity 2 with load factor 1.0 holds two entries before any resize, and the self-loop count
   * starts at zero.
   */
  public static <N, E> MultiEdgeConnections<N, E> empty() {
    return new MultiEdgeConnections<>(
        new HashMap<E, N>(2, 1.0f), new HashMap<E, N>(2, 1.0f), 0);
  }

  @Override
  public N removeOutEdge(E edge, boolean isSelfLoop) {
    N node = super.removeOutEdge(edge, isSelfLoop);
    Multiset<N> cache = dereference(inNodesCache);
    if (cache != null) {
      // Verify throws VerifyException if the cached multiset did not contain the node.
      Verify.verify(cache.remove(node));
    }
    return node;
  }

  @Override
  public N removeInEdge(E edge) {
    N node = super.removeInEdge(edge);
    Multiset<N> cache = dereference(outNodesCache);
    if (cache != null) {
      Verify.verify(cache.remove(node));
    }
    return node;
  }

  @Override
  public void addOutEdge(E edge, N node, boolean isSelfLoop) {
    super.addOutEdge(edge, node, isSelfLoop);
    Multiset<N> cache = dereference(inNodesCache);
    if (cache != null) {
      // Multiset.add always returns true, so this check cannot fail.
      Verify.verify(cache.add(node));
    }
  }

  @Override public Set<N> predecessors() {
    return Collections.unmodifiableSet(inMultiset().elementSet());
  }

  @Override public void addInEdge(E edge, N node) {
    super.addInEdge(edge, node);
    Multiset<N> cache = dereference(outNodesCache);
    if (cache != null) {
      Verify.verify(cache.add(node));
    }
  }

  @Override
  public Set<N> successors() {
    return Collections.unmodifiableSet(outMultiset().elementSet());
  }

  /**
   * size reads the node's count from the multiset instead of relying on the backing view.
   */
  @Override public Set<E> inEdgesOf(final N node) {
    return new KeysWithValueSet<E>(outEdgeNodes, node) {
      @Override public int size() {
        return outMultisetOf(MultiEdgeConnections.this).count(node);
      }
    };
  }
}
