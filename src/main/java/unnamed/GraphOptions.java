/*
 * Shared graph construction settings: directedness is fixed at construction, while self-loops
 * default to off, node order to ElementOrder.O0O000() and expected node count to absent.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;

public abstract class GraphOptions<N> {
   public boolean selfLoopsAllowed;
   public final boolean directed;
   public ElementOrder<N> nodeOrder;
   public Optional<Integer> expectedNodeCount;

   public GraphOptions(boolean directed) {
      this.selfLoopsAllowed = false;
      this.nodeOrder = ElementOrder.O0O000();
      this.expectedNodeCount = Optional.absent();
      this.directed = directed;
   }
}
