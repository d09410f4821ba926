/*
 * Stand-in, written from this app's callers: one of the SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout)
 * types under the renamed name the callers import from package unnamed.
 * The refresh layout as RefreshListener.onRefresh receives it (com.scwang...api.RefreshLayout extends it).
 */
package unnamed;

public interface RefreshLayoutHandle extends RefreshHost {
}
