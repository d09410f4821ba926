/*
 * Stand-in, written from this app's callers: BaseRecyclerViewAdapterHelper's item provider
 * (com.chad.library.adapter.base.provider.BaseItemProvider, served from JitPack only) under the renamed name
 * ItemProviderRegistry uses: the provider of one item view type of a multi-type list.
 */
package unnamed;

public interface ItemProvider {
    int getViewType();
}
