package unnamed;

/** Handles an exception thrown by an event subscriber (Guava's SubscriberExceptionHandler). */
public interface ErrorHandler {
    void handleException(Throwable exception, SubscriberExceptionContext context);
}
