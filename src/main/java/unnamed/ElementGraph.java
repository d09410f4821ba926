/*
 * Declares a read-only graph contract over nodes of type N: adjacency and edge queries, degree
 * counts, self-loop and direction flags, and node ordering. The raw predecessors and successors
 * overrides are paired with typed Set-returning counterparts.
 */
package unnamed;

import com.google.common.graph.PredecessorsFunction;

import com.google.common.graph.EndpointPair;

import com.google.common.graph.ElementOrder;

import java.util.Set;

public abstract interface ElementGraph<N> extends SuccessorFunction<N>, PredecessorsFunction<N> {
  public abstract boolean hasEdgeBetween(N nodeU, N nodeV);

  public abstract Set<N> adjacentNodes(N node);

  public abstract Set<EndpointPair<N>> incidentEdges(N node);

  public abstract boolean allowsSelfLoops();

  public abstract ElementOrder<N> nodeOrder();

  public abstract int inDegree(N node);

  public abstract int outDegree(N node);

  public abstract int degree(N node);

  /**
   * Raw-typed override taking Object; predecessorsOf gives the Set<N> form for a known node.
   */
  @Override
  public abstract Iterable predecessors(Object node);

  public abstract Set<N> predecessorsOf(N node);

  public abstract boolean isDirected();

  @Override
  public abstract Iterable successors(Object node);

  public abstract Set<N> successorsOf(N node);

  public abstract Set<EndpointPair<N>> edges();

  public abstract Set<N> nodes();
}
