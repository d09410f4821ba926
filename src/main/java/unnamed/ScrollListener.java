/*
 * Callbacks for the start and end of a scroll, with offsets, velocity and a momentum flag, plus
 * per-axis scroll updates.
 */
package unnamed;

public interface ScrollListener
{
    void onScrollEnded(int dx, int dy, float velocity, boolean momentum);

    void onScrollStarted(int dx, int dy, float velocity, boolean momentum);

    void onScrollX(int dx, int dy);

    void onScrollY(int dx, int dy);
}
