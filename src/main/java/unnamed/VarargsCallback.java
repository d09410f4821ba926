/*
 * Callback taking any number of arguments of any type.
 */
package unnamed;

public interface VarargsCallback {
    void invoke(Object... args);
}
