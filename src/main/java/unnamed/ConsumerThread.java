/*
 * Worker loop for AsyncConsumerQueue: it takes items from the owner's queue while holding the
 * queue lock, then passes each one to the owner's consumer.
 */
package unnamed;

public final class ConsumerThread<E> extends Thread {
    public final AsyncConsumerQueue owner;

    public ConsumerThread(AsyncConsumerQueue owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        InfocLog.logDebug("创建消费队列线程");
        // Only the first thread started for a queue waits 3 seconds before consuming; firstRun is
        // cleared so later threads start at once.
        if (owner.firstRun) {
            owner.firstRun = false;
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        while (true) {
            Object poll;
            synchronized (owner.queue) {
                if (owner.queue.isEmpty()) {
                    try {
                        AsyncConsumerQueue asyncConsumerQueue = owner;
                        // Waits for enqueue's notify or the timeout. If the queue is still empty,
                        // or the wait is interrupted, it clears consumerThread while still holding
                        // the lock and exits, so the next enqueue sees null and starts a new
                        // thread.
                        asyncConsumerQueue.queue.wait((long) asyncConsumerQueue.timeoutMillis);
                        if (owner.queue.isEmpty()) {
                            owner.consumerThread = null;
                            return;
                        }
                    } catch (InterruptedException interrupted) {
                        owner.consumerThread = null;
                        return;
                    }
                }
                poll = owner.queue.poll();
            }
            // The consumer runs outside the synchronized block, so enqueue is not blocked while an
            // item is processed.
            AsyncConsumerQueue.Consumer2 consumer = owner.consumer;
            if (consumer != null) {
                consumer.accept(poll);
            }
        }
    }
}
