/*
 * Runs a Guava-style service whose work happens on one background thread, keeping lifecycle state
 * in a private inner service. When that inner service starts, it hands a single task to the
 * executor from createExecutor, named by getServiceName. The task calls startUp, reports started,
 * runs run2 while still running, then calls shutDown and reports stopped. A throw from any step
 * marks the service failed. Every public lifecycle method is final and forwards to the inner
 * service, so subclasses shape behaviour only through startUp, run2, shutDown, triggerShutdown,
 * createExecutor and getServiceName.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

@Beta
@GwtIncompatible
public abstract class AbstractServiceDelegate implements Service {
    private static final Logger logger = Logger.getLogger(AbstractServiceDelegate.class.getName());

    public static Logger getLogger() {
        return logger;
    }

    /**
     * Owns all lifecycle state; the outer class only forwards to it, so state(), isRunning() and
     * failureCause() all read from here.
     */
    private final Service delegate = new DelegateServiceBase() {
        @Override public final void doStart() {
            // The executor is wrapped so the thread running the task is named by getServiceName,
            // resolved through the supplier.
            ThreadUtils4.namedExecutor(AbstractServiceDelegate.this.createExecutor(), new Supplier<String>() {
                @Override
                public String get() {
                    return AbstractServiceDelegate.this.getServiceName();
                }
            }).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AbstractServiceDelegate.this.startUp();
                        notifyStarted();
                        // A stop may be requested while startUp runs; then isRunning is false,
                        // run2 is skipped, and the task goes straight to shutDown.
                        if (isRunning()) {
                            try {
                                AbstractServiceDelegate.this.run2();
                            } catch (Throwable t) {
                                // run2's error is the one reported; a second error from this
                                // cleanup shutDown is only logged so it cannot replace the first
                                // cause.
                                try {
                                    AbstractServiceDelegate.this.shutDown();
                                } catch (Exception ignored) {
                                    AbstractServiceDelegate.getLogger().log(Level.WARNING,
                                            "Error while attempting to shut down the service after failure.",
                                            ignored);
                                }

                                notifyFailed(t);
                                // Returning here keeps shutDown and notifyStopped below from
                                // running a second time after the failure.
                                return;
                            }
                        }

                        AbstractServiceDelegate.this.shutDown();
                        notifyStopped();
                    } catch (Throwable t) {
                        notifyFailed(t);
                    }
                }
            });
        }
        @Override
        public void doStop() {
            // Runs on the thread asking for the stop, not the worker; the default triggerShutdown
            // does nothing, so run2 must return on its own.
            AbstractServiceDelegate.this.triggerShutdown();
        }

        @Override
        public String toString() {
            return AbstractServiceDelegate.this.toString();
        }

    };

    /**
     * Each execute call starts a fresh thread named after the service; the inner service submits
     * one task per start.
     */
    public Executor createExecutor() {
        return new Executor() {
            @Override public void execute(Runnable command) {
                ThreadUtils4.newThread(AbstractServiceDelegate.this.getServiceName(), command).start();
            }
        };
    }

    public String getServiceName()
    {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        // Includes the current lifecycle state, so the text changes as the service moves through
        // its states.
        return getServiceName() + " [" + state() + "]";
    }

    public void startUp() throws Exception {

    }

    /**
     * Runs on the worker thread after startUp succeeds; returning normally leads to shutDown and
     * the stopped state.
     */
    public abstract void run2() throws Exception;

    public void shutDown() throws Exception {

    }

    public void triggerShutdown() {

    }

    @Override public final boolean isRunning() {
        return delegate.isRunning();
    }

    @Override public final Service.State state() {
        return delegate.state();
    }

    @Override public final void addListener(Service.Listener listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override public final Throwable failureCause() {
        return delegate.failureCause();
    }

    @CanIgnoreReturnValue
    @Override public final Service o00oo() {
        delegate.o00oo();
        return this;
    }

    @CanIgnoreReturnValue
    @Override public final Service oo0o0oO() {
        delegate.oo0o0oO();
        return this;
    }

    @Override public final void O0O000() {
        delegate.O0O000();
    }

    @Override public final void oo0o0000(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.oo0o0000(timeout, unit);
    }

    @Override public final void oO0o0O00() {
        delegate.oO0o0O00();
    }

    @Override public final void ooO0OO0(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.ooO0OO0(timeout, unit);
    }
}
