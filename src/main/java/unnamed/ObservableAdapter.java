/*
 * Base pager adapter that keeps a DataSetObservable, so registered DataSetObservers hear of
 * changes or invalidation. Subclasses supply the count, a view and the item for each position.
 * Observer handling is final and cannot be overridden.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableAdapter {

    private final DataSetObservable mObservable = new DataSetObservable();

    public final void registerObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public final void notifyInvalidated() {
        mObservable.notifyInvalidated();
    }

    public final void unregisterObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    /**
     * By default each page takes the full width. Subclasses may return a fraction for a position.
     */
    public float getPageWidth(Context context, int position) {
        return 1f;
    }

    public abstract PageChangeListener createView(Context context);

    public abstract int getCount();

    public abstract ScrollListener getItem(Context context, int position);
}
