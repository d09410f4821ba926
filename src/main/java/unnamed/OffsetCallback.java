/*
 * Callback that receives a scroll offset and whether the end was reached.
 */
package unnamed;

public interface OffsetCallback {
    void onStateChanged(int offset, boolean reachEnd);
}
