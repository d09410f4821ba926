/*
 * Maps item view types to layout resources for a list with several item kinds. Layouts are
 * registered either by array, where the index becomes the type, or by explicit type and layout
 * pairs. Mixing the two styles throws. getItemViewType asks the subclass for an item's type, and
 * getLayoutId then looks up that type's layout.
 */
package unnamed;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class MultiItemViewRegistry<T> {

    /**
     * Type given to null items, chosen so it cannot equal an array-registered index, since those
     * are never negative.
     */
    private static final int UNKNOWN_TYPE = -0xff;

    private boolean arrayRegistered;
    private boolean pairRegistered;
    private SparseIntArray layoutIds;

    public MultiItemViewRegistry(SparseIntArray sparseIntArray) {
        this.layoutIds = sparseIntArray;
    }

    public MultiItemViewRegistry() {

    }

    private void checkRegisterMode(boolean flag) {
        // Each register method sets its own flag before checking the other one, so the second
        // style used is the one that throws.
        if (flag) throw new RuntimeException("Don't mess two register mode");
    }

    private void putLayout(int type, @LayoutRes int layoutResId) {
        if (layoutIds == null) layoutIds = new SparseIntArray();
        this.layoutIds.put(type, layoutResId);
    }

    /**
     * For example, registerLayouts(a, b) maps type 0 to a and type 1 to b. Repeated array calls
     * restart at index 0 and overwrite earlier entries.
     */
    public MultiItemViewRegistry registerLayouts(@LayoutRes int... layoutResIds) {
        arrayRegistered = true;

        /*不允许混用两种注册方式*/
        checkRegisterMode(pairRegistered);

        for (int i = 0; i < layoutResIds.length; i++) {
            @LayoutRes int layoutResId = layoutResIds[i];
            //内部转为Map存储，以itemType为key，LayoutId为value
            putLayout(i, layoutResId);
        }
        return this;
    }

    public MultiItemViewRegistry registerLayout(int type, @LayoutRes int layoutResId) {
        pairRegistered = true;

        /*不允许混用两种注册方式*/
        checkRegisterMode(arrayRegistered);

        putLayout(type, layoutResId);

        return this;
    }

    public final int getLayoutId(int viewType) {
        // Types without a layout give -404. A layout map must have been passed in or registered
        // first.
        return layoutIds.get(viewType, -404);
    }

    public final int getItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item == null ? UNKNOWN_TYPE : getItemType(item);
    }


    public abstract int getItemType(T item);
}
