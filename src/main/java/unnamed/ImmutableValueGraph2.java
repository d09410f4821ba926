/*
 * Builds an immutable snapshot of a LabeledGraph. For every node it copies the neighbours and edge
 * values into a ValueStore, then hands BaseValueGraph that node map together with the graph's
 * options and edge count. copyOf returns an existing ImmutableValueGraph2 as is and copies
 * anything else. asGraph wraps the snapshot in ImmutableGraphCopy.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.errorprone.annotations.Immutable;

@Beta
@Immutable(containerOf = {"N", "V"})
public final class ImmutableValueGraph2<N, V> extends BaseValueGraph<N, V> {
   private ImmutableValueGraph2(LabeledGraph<N, V> labeledGraph) {
      super(
         GraphConfigs.optionsOf(labeledGraph),
         buildNodeMap(labeledGraph),
         labeledGraph.edges().size()
      );
   }

   private static <N, V> ValueStore<N, V> buildNodeConnections(final LabeledGraph<N, V> labeledGraph, final N node) {
      Transformer<N, V> transformer = new Transformer<N, V>() {
         @Override
         public V apply(N neighbor) {
            // An absent edge gives null rather than an empty value.
            return labeledGraph.edgeValue(node, neighbor).orElse(null);
         }
      };
      // A directed graph keeps its predecessor set alongside a successor-to-value map. An
      // undirected graph keeps only one map, from every adjacent node to its value.
      return (ValueStore<N, V>)(labeledGraph.isDirected()
         ? ValueStores.of(labeledGraph.predecessorsOf(node), Maps.o000o00O(labeledGraph.successorsOf(node), transformer))
         : ValueMap.copyOf(Maps.o000o00O(labeledGraph.adjacentNodes(node), transformer)));
   }

   public static <N, V> ImmutableValueGraph2<N, V> copyOf(LabeledGraph<N, V> labeledGraph) {
      // An instance of this class is returned unchanged, so repeated copies cost nothing.
      return labeledGraph instanceof ImmutableValueGraph2
         ? (ImmutableValueGraph2<N, V>)labeledGraph
         : new ImmutableValueGraph2<>(labeledGraph);
   }

   @Deprecated
   public static <N, V> ImmutableValueGraph2<N, V> asImmutable(ImmutableValueGraph2<N, V> graph) {
      return Preconditions.checkNotNull(graph);
   }

   private static <N, V> ImmutableMap<N, ValueStore<N, V>> buildNodeMap(LabeledGraph<N, V> labeledGraph) {
      ImmutableMap.Builder<N, ValueStore<N, V>> builder = ImmutableMap.<N, ValueStore<N, V>>builder();

      for (N node : labeledGraph.nodes()) {
         builder.put(node, buildNodeConnections(labeledGraph, node));
      }

      return (ImmutableMap<N, ValueStore<N, V>>)builder.oo0oooO();
   }

   @Override
   public ImmutableGraphCopy<N> asGraph() {
      return new ImmutableGraphCopy<>(this);
   }
}
