/*
 * Stand-in, written from this app's callers: one of the SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout)
 * types under the renamed name the callers import from package unnamed.
 * The refresh listener SmartRefreshLayout.o0oOoOoo takes.
 */
package unnamed;

public interface RefreshListener {
    void onRefresh(RefreshLayoutHandle refreshLayout);
}
