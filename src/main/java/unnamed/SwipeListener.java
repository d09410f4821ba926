/*
 * Combines swipe and layout callbacks with notifications when holders and items are selected,
 * dragged, settled or scrolled; settle events also report whether the user moved it, inertia,
 * offsets and consumed distance.
 */
package unnamed;

public interface SwipeListener extends SwipeCallback, LayoutCallback {
    void onHolderSelected(SwipeHolder selected, boolean byUser);

    void onHolderDragged(SwipeHolder holder, int dx, int dy);

    void onHolderSettled(SwipeHolder holder, boolean byUser, float inertia, int dx, int dy, int consumed);

    void onHolderScrolled(SwipeHolder holder, int dx, int dy);

    void onItemSelected(SwipeItem item, boolean byUser);

    void onItemDragged(SwipeItem item, int dx, int dy);

    void onItemSettled(SwipeItem item, boolean byUser, float inertia, int dx, int dy, int consumed);

    void onItemScrolled(SwipeItem item, int dx, int dy);
}
