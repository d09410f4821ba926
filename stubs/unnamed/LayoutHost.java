/*
 * Stand-in, written from this app's callers: SmartRefreshLayout 1.x's refresh kernel
 * (com.scwang.smartrefresh.layout.api.RefreshKernel) under the renamed name AppBarHelper uses:
 * it hands out the refresh layout it drives, whose nested scrolling can be switched off.
 */
package unnamed;

public interface LayoutHost {
    Layout getLayout();

    interface Layout {
        void setNestedScrollEnabled(boolean enabled);
    }
}
