package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;

/**
 * An {@code Iterator} that takes elements from a queue until it is empty.
 */
@GwtCompatible
public class QueueIterator<T> extends AbstractIterator<T> {
    private final Queue<T> queue;

    /**
     * Constructor copying the given elements into an ArrayDeque
     */
    public QueueIterator(T... ts) {
        queue = new ArrayDeque<T>(ts.length);
        Collections.addAll(queue, ts);
    }

    /**
     * Constructor taking existing Queue
     */
    public QueueIterator(Queue<T> queue) {
        this.queue = Preconditions.checkNotNull(queue);
    }

    @Override
    public T computeNext() {
        return queue.isEmpty() ? endOfData() : queue.remove();
    }
}
