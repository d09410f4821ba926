/*
 * Keeps two edge-to-node maps, one for outgoing and one for incoming edges, plus a self-loop count
 * handed to the base class. Both maps are two-way maps. Node sets come from their value views, and
 * edge lookups by node come from their inverse views, so neither needs a scan.
 */
package unnamed;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Edge map whose edge-to-node maps are two-way maps, so edges of a node come from the inverse view.
 */
public final class BiMapNetwork<N, E> extends AbstractEdgeMap<N, E> {

  /**
   * Guava's ImmutableBiMap.copyOf rejects a source map in which two edges map to the same node, so
   * each node may appear at most once in each map.
   */
  public static <N, E> BiMapNetwork<N, E> of(Map<E, N> outEdgeNodeMap, Map<E, N> inEdgeNodeMap, int selfLoopCount) {
    return new BiMapNetwork<>(ImmutableBiMap.copyOf(outEdgeNodeMap), ImmutableBiMap.copyOf(inEdgeNodeMap), selfLoopCount);
  }

  public static <N, E> BiMapNetwork<N, E> empty() {
     // Starts with two empty mutable HashBiMaps, each sized for two entries, and no self-loops.
     return new BiMapNetwork<>(HashBiMap.create(2), HashBiMap.create(2), 0);
  }

  public BiMapNetwork(Map<E, N> outEdgeNodeMap, Map<E, N> inEdgeNodeMap, int selfLoopCount) {
    super(outEdgeNodeMap, inEdgeNodeMap, selfLoopCount);
  }

  @Override
  public Set<N> sourceNodes() {
    // The value view holds every node that some outgoing edge reaches. It is wrapped read-only so
    // callers can't remove nodes through it.
    return Collections.unmodifiableSet(((TwoWayMap<E, N>) outEdgeNodes).valueView());
  }

  @Override
  public Set<N> targetNodes() {
    return Collections.unmodifiableSet(((TwoWayMap<E, N>) inEdgeNodes).valueView());
  }

  @Override
  public Set<E> incidentEdges(N node) {
    // The set is built from the inverse, node-to-edge view of the incoming map together with the
    // given node, so the lookup goes by node without walking the edges.
    return new KeyValueSet<>(((TwoWayMap<E, N>) inEdgeNodes).inverse(), node);
  }

}
