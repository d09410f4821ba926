package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.eventbus.AllowConcurrentEvents;
import com.google.j2objc.annotations.Weak;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Wraps a single-argument 'subscriber' method on a specific object.
 *
 */
public class EventSubscriber {

    /**
     * Creates a {@code EventSubscriber} to invoke {@code method} on {@code target}. The
     * {@code EventSubscriber} will be thread-safe if the {@code method} is annotated with
     * {@link AllowConcurrentEvents}.
     *
     */
    public static EventSubscriber create(GuavaEventBus bus, Object target, Method method) {
        return hasAllowConcurrentEvents(method)
                ? new EventSubscriber(bus, target, method)
                : new SynchronizedSubscriber(bus, target, method);
    }

    /** The event bus this subscriber belongs to. */
    @Weak
    private GuavaEventBus bus;

    /** The object with the subscriber method. */
    @VisibleForTesting
    public final Object target;

    /** Subscriber method. */
    private final Method method;

    /** Executor to use for dispatching events to this subscriber. */
    private final Executor executor;

    private EventSubscriber(GuavaEventBus bus, Object target, Method method) {
        this.bus = bus;
        this.target = Preconditions.checkNotNull(target);
        this.method = method;
        method.setAccessible(true);
        this.executor = bus.executor();
    }

    /**
     * Dispatches {@code event} to this subscriber using the proper executor.
     */
    public final void dispatchEvent(final Object event) {
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            invokeSubscriberMethod(event);
                        } catch (InvocationTargetException e) {
                            getBus(EventSubscriber.this).handleSubscriberException(e.getCause(),
                                    contextFor(EventSubscriber.this, event));
                        }
                    }
                });
    }

    /**
     * Invokes the subscriber method. This method can be overridden to make the invocation
     * synchronized.
     */
    @VisibleForTesting
    public void invokeSubscriberMethod(Object event) throws InvocationTargetException {
        try {
            method.invoke(target, Preconditions.checkNotNull(event));
        } catch (IllegalArgumentException e) {
            throw new Error("Method rejected target/argument: " + event, e);
        } catch (IllegalAccessException e) {
            throw new Error("Method became inaccessible: " + event, e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw e;
        }
    }

    private SubscriberExceptionContext createContext(Object event) {
        return new SubscriberExceptionContext(bus, event, target, method);
    }

    public static GuavaEventBus getBus(EventSubscriber subscriber) {
        return subscriber.bus;
    }

    public static SubscriberExceptionContext contextFor(EventSubscriber subscriber, Object event) {
        return subscriber.createContext(event);
    }

    /** @see Object#equals(Object) */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EventSubscriber) {
            EventSubscriber that = (EventSubscriber) obj;
            // Targets are compared by identity, methods by equality.
            return target == that.target && method.equals(that.method);
        }
        return false;
    }

    /** @see Object#hashCode() */
    @Override
    public final int hashCode() {
        return (31 + method.hashCode()) * 31 + System.identityHashCode(target);
    }

    /**
     * Checks whether {@code method} has an {@code @AllowConcurrentEvents} annotation.
     */
    private static boolean hasAllowConcurrentEvents(Method method) {
        return method.getAnnotation(AllowConcurrentEvents.class) != null;
    }

    @VisibleForTesting
    public static final class SynchronizedSubscriber extends EventSubscriber {

        private SynchronizedSubscriber(GuavaEventBus bus, Object target, Method method) {
            super(bus, target, method);
        }

        @Override
        public void invokeSubscriberMethod(Object event) throws InvocationTargetException {
            synchronized (this) {
                super.invokeSubscriberMethod(event);
            }
        }
    }
}
