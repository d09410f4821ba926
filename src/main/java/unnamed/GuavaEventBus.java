/*
 * Holds an event bus's configuration: its name, the executor that runs subscribers, the dispatcher
 * and the handler for a subscriber's exceptions. handleSubscriberException sends the error to that
 * handler, and if the handler itself throws, it logs that second error instead of letting it
 * escape. ExceptionHandlers.LOGGING is a ready handler that logs to a logger named after the bus.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An event bus after Guava's EventBus: its name, the executor its subscribers run on, its dispatch order and
 * what happens to a subscriber's exception.
 */
public class GuavaEventBus {
    /**
     * Used by LOGGING to name its logger, so each bus logs under its own name.
     */
    private final String identifier;
    private final Executor executor;
    private final DispatchDefaults.Dispatcher dispatcher;
    private final ErrorHandler exceptionHandler;

    public GuavaEventBus(String identifier, Executor executor, DispatchDefaults.Dispatcher dispatcher, ErrorHandler exceptionHandler) {
        this.identifier = identifier;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.exceptionHandler = exceptionHandler;
    }

    public final String identifier() {
        return identifier;
    }

    public final Executor executor() {
        return executor;
    }

    /**
     * The handler's own failure is caught, so one faulty handler cannot break dispatch. Both
     * exceptions appear in the SEVERE message.
     */
    public void handleSubscriberException(Throwable e, SubscriberExceptionContext context) {
        try {
            exceptionHandler.handleException(e, context);
        } catch (Throwable e2) {
            Logger.getLogger(GuavaEventBus.class.getName()).log(Level.SEVERE,
                    String.format("Exception %s thrown while handling exception: %s", e2, e), e2);
        }
    }

    public static final class ExceptionHandlers {
        private ExceptionHandlers() {
        }

        /** Logs a subscriber's exception with the bus name, the subscriber and its method. */
        public static final ErrorHandler LOGGING = (exception, context) -> {
            // A bus named "main" logs to "unnamed.GuavaEventBus.main", so the level can be set per
            // bus.
            Logger logger = Logger.getLogger(GuavaEventBus.class.getName() + "." + context.getEventBus().identifier());
            // Checked first, so the long message is built only when SEVERE is enabled.
            if (logger.isLoggable(Level.SEVERE)) {
                // Reads only the first parameter type, so the subscriber method is expected to
                // take at least one argument.
                logger.log(Level.SEVERE, "Exception thrown by subscriber method "
                        + context.getSubscriberMethod().getName() + '(' + context.getSubscriberMethod().getParameterTypes()[0].getName() + ')'
                        + " on subscriber " + context.getSubscriber()
                        + " when dispatching event: " + context.getEvent(), exception);
            }
        };
    }
}
