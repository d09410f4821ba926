/*
 * Keeps ItemProviders keyed by view type in a SparseArray. Adding rejects null with
 * ItemProviderException and ignores a provider whose view type is already present, so the first
 * one wins.
 */
package unnamed;

import android.util.SparseArray;

import com.chad.library.adapter.base.util.ItemProviderException;

public class ItemProviderRegistry {

    private SparseArray<ItemProvider> providers = new SparseArray<>();

    public void addProvider(ItemProvider provider) {
        if (provider == null) {
            throw new ItemProviderException("ItemProvider can not be null");
        }
        int viewType = provider.getViewType();

        if (providers.get(viewType) == null) {
            providers.put(viewType, provider);
        }
    }

    public SparseArray<ItemProvider> getProviders() {
        return providers;
    }

}
