/*
 * Receives a message together with the throwable it concerns.
 */
package unnamed;

public interface ErrorLogger {
    void log(String message, Throwable throwable);
}
