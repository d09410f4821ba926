/*
 * A single callback with no arguments; implementers react in onClose.
 */
package unnamed;

public interface AdCloseCallback {
    void onClose();
}
