/*
 * Supplies the event bus's default dispatcher, which delivers events in FIFO order per posting
 * thread. Each thread has its own queue and its own dispatching flag. The outermost dispatch call
 * on a thread drains the queue, while calls made from inside a subscriber only enqueue. So an
 * event posted during delivery waits until every subscriber of the current event has run.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;

/**
 * The event bus's dispatch order (Guava's Dispatcher): by default each thread queues the events it posts
 * and hands them out in the order posted, all subscribers of one event before the next event.
 */
public final class DispatchDefaults {
    private DispatchDefaults() {
    }

    public interface Dispatcher {
        void dispatch(Object event, Iterator<EventSubscriber> subscribers);
    }

    public static Dispatcher defaultDispatcher() {
        return new PerThreadQueuedDispatcher();
    }

    private static final class PerThreadQueuedDispatcher implements Dispatcher {
        private static final class Event {
            final Object event;
            final Iterator<EventSubscriber> subscribers;

            Event(Object event, Iterator<EventSubscriber> subscribers) {
                this.event = event;
                this.subscribers = subscribers;
            }
        }

        /**
         * Because the state is per thread, two threads posting at once never share a queue, and no
         * order holds across threads.
         */
        private final ThreadLocal<Queue<Event>> queue = ThreadLocal.withInitial(ArrayDeque::new);
        private final ThreadLocal<Boolean> dispatching = ThreadLocal.withInitial(() -> false);

        @Override
        public void dispatch(Object event, Iterator<EventSubscriber> subscribers) {
            Queue<Event> queueForThread = queue.get();
            queueForThread.offer(new Event(event, subscribers));
            // On a re-entrant call (a subscriber posting on this thread) the event is only queued,
            // and the outer loop delivers it. For example, if A's subscriber posts B, B goes out
            // after A's last subscriber.
            if (!dispatching.get()) {
                dispatching.set(true);
                try {
                    Event next;
                    while ((next = queueForThread.poll()) != null) {
                        while (next.subscribers.hasNext()) {
                            next.subscribers.next().dispatchEvent(next.event);
                        }
                    }
                } finally {
                    // This runs even if dispatchEvent throws. The thread's queue is then
                    // discarded, so events still waiting in it are not delivered, and the next
                    // post starts with a fresh queue.
                    dispatching.remove();
                    queue.remove();
                }
            }
        }
    }
}
