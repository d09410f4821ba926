/*
 * Bidirectional read-only iterator over size indexed elements: next and previous move one cursor
 * and fetch each element through the subclass's elementAt.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import com.google.common.base.Preconditions;
import java.util.NoSuchElementException;

@GwtCompatible
/**
 * 在固定数量、可按索引取出的元素上实现的 ListIterator 基类，子类只需实现 elementAt。
 */
public abstract class BaseListIterator<E> extends com.google.common.collect.UnmodifiableListIterator<E> {
    /*列表的元素总数*/
    private final int size;
    /*游标*/
    private int cursor;
    /**
     * size 构造方法将会把 游标 初始化为0
     * @param size 集合元素总数
     */
    public BaseListIterator(int size) {
        this(size, 0);
    }

    /**
     * The start position may range from 0 to size inclusive; position size starts at the end, so
     * only previous() yields elements.
     */
    public BaseListIterator(int size, int position) {
        Preconditions.checkPositionIndex(position, size);
        this.size = size;
        this.cursor = position;
    }

    /**
     * Receives only indices from 0 to size - 1, because next and previous check bounds first.
     */
    public abstract E elementAt(int paramInt);

    @Override
    public final boolean hasNext() {
        return (this.cursor < this.size);
    }

    @Override
    public final boolean hasPrevious() {
        return (this.cursor > 0);
    }

    @Override
    public final E next() {
        if (!hasNext())
            throw new NoSuchElementException();
        // Post-increment returns the element at the cursor and then advances. With size 2 and
        // cursor 0, next gives elementAt(0) and leaves the cursor at 1.
        return elementAt(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final E previous() {
        if (!hasPrevious())
            throw new NoSuchElementException();
        // Pre-decrement steps back first, so a previous() right after next() returns that same
        // element again.
        return elementAt(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        // Is -1 at the start, matching the ListIterator contract.
        return this.cursor - 1;
    }
}
