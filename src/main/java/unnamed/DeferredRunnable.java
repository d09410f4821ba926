/*
 * Runnable that hands its stored target string to AdVersionChecker.throwVersionError when run.
 */
package unnamed;

public final class DeferredRunnable
implements Runnable
{
  public final String target;
  
  public DeferredRunnable(final String target)
  {
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    AdVersionChecker.throwVersionError(target);
    throw null;
  }
}
