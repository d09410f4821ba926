/*
 * Declares a single check that reports whether an implementor is ready.
 */
package unnamed;

public interface Readiness {
  boolean isReady();
}
