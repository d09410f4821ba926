/*
 * Holds one shared do-nothing Runnable. getNoOp returns that same instance on every call, and the
 * private constructor blocks instantiation.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@Beta
@GwtCompatible
public final class Runnables {
  private static final Runnable EMPTY_RUNNABLE = new Runnable() {
      @Override public void run() {
      }
    };

  private Runnables() {}

  public static Runnable getNoOp() {
    return EMPTY_RUNNABLE;
  }

}
