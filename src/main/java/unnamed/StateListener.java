/*
 * Callback that reports the playing state, whether a cache exists, and a duration together in one
 * notification.
 */
package unnamed;

public interface StateListener{

    void onStateChanged(boolean playing, boolean hasCache, long duration);
}
