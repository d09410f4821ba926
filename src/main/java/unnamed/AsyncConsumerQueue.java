/*
 * Hands items to one background consumer thread. enqueue ignores null, adds the item under the
 * queue's lock, starts a ConsumerThread if none is recorded, and notifies it. The thread clears
 * consumerThread when it exits idle, so the next enqueue starts a new one.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public final class AsyncConsumerQueue<E> {
    public final Queue<E> queue;
    public final Consumer2<E> consumer;

    public boolean firstRun;

    public Thread consumerThread;

    /**
     * Milliseconds an idle consumer thread waits for a new item before it exits; the constructor
     * sets it to 17000.
     */
    public int timeoutMillis;

    public final void enqueue(E e) {
        if (e != null) {
            synchronized (queue) {
                queue.offer(e);
                if (consumerThread == null) {
                    consumerThread = new ConsumerThread<>(this);
                    consumerThread.start();
                }
                queue.notify();
            }
        }
    }

    public interface Consumer2<E> {
        void accept(E e);
    }

    public AsyncConsumerQueue(Builder builder, byte b) {
        this(builder);
    }

    private AsyncConsumerQueue(Builder<E> builder) {
        timeoutMillis = 17000;
        firstRun = true;
        consumerThread = null;
        queue = new LinkedList<>();
        consumer = builder.consumer;
    }


    public static final class Builder<E> {
        public Consumer2<E> consumer = null;
    }
}
