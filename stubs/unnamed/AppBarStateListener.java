/*
 * Stand-in, written from this app's callers: SmartRefreshLayout 1.x's CoordinatorLayoutListener under the
 * renamed name AppBarHelper uses: told whether the app bar is fully expanded and whether it is fully collapsed.
 */
package unnamed;

public interface AppBarStateListener {
    void onAppBarStateChanged(boolean expanded, boolean collapsed);
}
