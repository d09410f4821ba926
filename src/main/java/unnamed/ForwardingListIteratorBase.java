/*
 * Adapts a ListIterator of F values into a ListIterator of T values. Backward moves pass each
 * element through the inherited transform, while hasPrevious and the index queries go straight to
 * the delegate, and set and add are refused.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Iterators;

import java.util.ListIterator;

@GwtCompatible
public abstract class ForwardingListIteratorBase<F,T> extends TransformingIterator<F, T> implements ListIterator<T> {

    /**
     * The cast is sound because the constructor accepts only a ListIterator as the delegate that
     * the superclass stores as backingIterator.
     */
    private ListIterator<? extends F> backingListIterator() {
        return Iterators.cast(backingIterator);
    }


    public ForwardingListIteratorBase(ListIterator<? extends F> delegate){
        super(delegate);
    }

    @Override public final boolean hasPrevious() {
        return backingListIterator().hasPrevious();
    }
    @Override public final T previous() {
        return transform(backingListIterator().previous());
    }
    @Override public final int nextIndex() {
        return backingListIterator().nextIndex();
    }
    @Override public final int previousIndex() {
        return backingListIterator().previousIndex();
    }
    @Override public void set(T element) {
        throw new UnsupportedOperationException();
    }
    @Override public void add(T element) {
        throw new UnsupportedOperationException();
    }
}
