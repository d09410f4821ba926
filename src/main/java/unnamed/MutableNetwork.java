/*
 * Adds mutation operations to the IterableSource contract for nodes N and edges E; each returns a
 * boolean that callers may ignore.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@Beta
public abstract interface MutableNetwork<N, E> extends IterableSource<N, E> {
  @CanIgnoreReturnValue
  public abstract boolean removeNode(N node);

  @CanIgnoreReturnValue
  public abstract boolean removeEdge(E edge);

  @CanIgnoreReturnValue
  public abstract boolean putEdge(N nodeU, N nodeV, E edge);

  @CanIgnoreReturnValue
  public abstract boolean addNode(N node);
}
