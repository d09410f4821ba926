/*
 * Lifecycle contract with start, stop and close calls for implementing resources.
 */
package unnamed;

public interface ManagedResource {

    void start();

    void stop();

    public void close();

}
