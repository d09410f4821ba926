/*
 * Stand-in, written from this app's callers: one of the SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout)
 * types under the renamed name the callers import from package unnamed.
 * The state-change listener (OnStateChangedListener) that SwipeListener extends; no member of it is called.
 */
package unnamed;

public interface LayoutCallback {
}
