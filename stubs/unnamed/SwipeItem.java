/*
 * Stand-in, written from this app's callers: one of the SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout)
 * types under the renamed name the callers import from package unnamed.
 * A refresh footer (RefreshFooter) as SwipeListener's footer callbacks receive it; no member of it is called.
 */
package unnamed;

public interface SwipeItem {
}
