/*
 * Carries the four facts about a failed subscriber call: the bus, the event being delivered, the
 * subscriber object and the method that threw. All are set once in the constructor and only read
 * back through getters, and none is checked for null.
 */
package unnamed;

import java.lang.reflect.Method;

/** Where a subscriber's exception came from: the bus, the event, the subscriber and its method (Guava's SubscriberExceptionContext). */
public class SubscriberExceptionContext {
    private final GuavaEventBus eventBus;
    private final Object event;
    private final Object subscriber;
    private final Method subscriberMethod;

    public SubscriberExceptionContext(GuavaEventBus eventBus, Object event, Object subscriber, Method subscriberMethod) {
        this.eventBus = eventBus;
        this.event = event;
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }

    public GuavaEventBus getEventBus() {
        return eventBus;
    }

    public Object getEvent() {
        return event;
    }

    public Object getSubscriber() {
        return subscriber;
    }

    public Method getSubscriberMethod() {
        return subscriberMethod;
    }
}
