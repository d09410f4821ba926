/*
 * Callback that receives a single AppItem result.
 */
package unnamed;

public interface ResultCallback8 {
    void onResult(final AppItem item);
}
