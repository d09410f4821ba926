package unnamed;

import com.google.common.annotations.Beta;

/**
 * A function from an input node to its successor nodes.
 */
@Beta
public interface SuccessorFunction<N> {
  /**
   * Returns the nodes which are successors of {@code node}.
   */
  Iterable<? extends N> successors(N node);
}
