/*
 * Event bus whose three constructors each pass a caller-given executor and DispatchDefaults'
 * dispatcher to GuavaEventBus, differing only in identifier and error handler.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.util.concurrent.Executor;

@Beta
public class AsyncBus extends GuavaEventBus {

    public AsyncBus(String identifier, Executor executor) {
        super(identifier, executor, DispatchDefaults.defaultDispatcher(), GuavaEventBus.ExceptionHandlers.LOGGING);
    }

    /**
     * The identifier is fixed as "default" and only the error handler is chosen by the caller.
     */
    public AsyncBus(Executor executor, ErrorHandler handler) {
        super("default", executor, DispatchDefaults.defaultDispatcher(), handler);
    }

    public AsyncBus(Executor executor) {
        super("default", executor, DispatchDefaults.defaultDispatcher(), GuavaEventBus.ExceptionHandlers.LOGGING);
    }
}
