/*
 * Abstract supplier whose subclasses return a Throwable on request.
 */
package unnamed;

public abstract class ThrowableProvider {
    public abstract Throwable getThrowable();
}
