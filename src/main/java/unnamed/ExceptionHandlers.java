/*
 * Provides an uncaught-exception handler that logs the failure and then ends the process with exit
 * status 1. createDefaultHandler() binds it to the real Runtime, and the public constructor takes
 * the Runtime on which exit is called.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

@GwtIncompatible
public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    public static Thread.UncaughtExceptionHandler createDefaultHandler() {
        return new ShutdownOnUncaughtHandler(Runtime.getRuntime());
    }

    @VisibleForTesting
    public static final class ShutdownOnUncaughtHandler implements Thread.UncaughtExceptionHandler {
        private static final Logger LOGGER = Logger.getLogger(ShutdownOnUncaughtHandler.class.getName());

        private final Runtime runtime;

        public ShutdownOnUncaughtHandler(Runtime runtime) {
            this.runtime = runtime;
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            try {
                // If logging itself throws, the messages of both throwables are written to stderr
                // instead, and exit still follows.
                LOGGER.log(Level.SEVERE, String.format(Locale.ROOT, "Caught an exception in %s.  Shutting down.", t), e);
            } catch (Throwable t2) {
                try {
                    System.err.println(e.getMessage());
                    System.err.println(t2.getMessage());
                } catch (Throwable t3) {
                    this.runtime.exit(1);
                    throw t3;
                }
            }
            this.runtime.exit(1);
        }
    }
}
