/*
 * Drains a queue of phantom references, either on a background finalizer thread or on the caller's
 * thread when that thread cannot be started. When the class initializes, findFinalizerClass tries
 * three loaders in order: the system class loader, an isolated URLClassLoader, then Class.forName.
 * startFinalizerMethod is then looked up by reflection on the first class returned. Each instance
 * creates its own queue and a phantom reference to itself, and hands both to startFinalizer along
 * with Action.class. close enqueues that reference and calls cleanUp, which polls the queue only
 * when no thread was started.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

@GwtIncompatible
public class ReferenceCleaner implements Closeable {

    /**
     * Returns a class on which startFinalizer can be looked up, or null so that the next loader is
     * tried.
     */
    public interface FinalizerLoader {
        Class<?> loadFinalizerClass();
    }

    public static class SystemFinalizerLoader implements FinalizerLoader {
        @VisibleForTesting
        public static boolean systemLoaderDisabled;

        @Override
        public Class<?> loadFinalizerClass() {
            // When set, this loader is skipped and findFinalizerClass moves on to the next one.
            if (systemLoaderDisabled) {
                return null;
            }
            final ClassLoader systemLoader;
            // A denied system loader, a null loader and a missing class all yield null rather than
            // failing.
            try {
                systemLoader = ClassLoader.getSystemClassLoader();
            } catch (SecurityException e) {
                getLogger()
                        .info("Not allowed to access system class loader.");
                return null;
            }
            if (systemLoader != null) {
                try {
                    return systemLoader.loadClass(finalizerClassName);
                } catch (ClassNotFoundException e) {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public static class IsolatedFinalizerLoader implements FinalizerLoader {
        private static final String failureMessage =
                "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead."
                        + " As a result, you will not be able to garbage collect this class loader."
                        + " To support reclaiming this class loader, either resolve the underlying issue,"
                        + " or move Guava to your system class path.";

        @Override
        public Class<?> loadFinalizerClass() {
            // Any failure, from locating the class file to loading it, is logged as a warning and
            // turns into null.
            try {
                final URL finalizerUrl = getFinalizerUrl();
                final URLClassLoader finalizerLoader = newUrlClassLoader(finalizerUrl);
                return finalizerLoader.loadClass(finalizerClassName);
            } catch (Exception e) {
                getLogger().log(Level.WARNING, failureMessage, e);
                return null;
            }
        }

        /**
         * Returns the classpath root that holds the finalizer's class file; for example, a URL
         * ending in .../lib/com/google/common/base/internal/Finalizer.class becomes .../lib/.
         */
        public URL getFinalizerUrl() throws IOException {
            final String resourceName =
                    finalizerClassName.replace('.', '/') + ".class";
            final ClassLoader loader = getClass().getClassLoader();

            final URL finalizerUrl = loader.getResource(resourceName);

            if (finalizerUrl == null) {
                throw new FileNotFoundException(resourceName);
            }

            final String urlString = finalizerUrl.toString();

            // The suffix is removed by length, which is only correct when the URL literally ends
            // with the resource path.
            if (!urlString.endsWith(resourceName)) {
                throw new IOException("Unsupported path style: " + urlString);
            }
            final URL finalizerBaseUrl =
                    new URL(finalizerUrl, urlString.substring(0, urlString.length() - resourceName.length()));

            return finalizerBaseUrl;
        }

        public URLClassLoader newUrlClassLoader(URL finalizerUrl) {
            // With a null parent, delegation goes only to the bootstrap loader, so the class comes
            // from this URL rather than through this code's own loader.
            return new URLClassLoader(new URL[] { finalizerUrl }, null);
        }
    }

    public static class DirectFinalizerLoader implements FinalizerLoader {
        @Override
        public Class<?> loadFinalizerClass() {
            try {
                // Last resort, resolved through this class's own loader; a failure here is an
                // AssertionError.
                return Class.forName("dl");
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Class<?> findFinalizerClass(
            FinalizerLoader... finalizerLoaders) {
        // Loaders run in argument order and the first non-null class wins; if every loader returns
        // null, the AssertionError aborts class initialization.
        for (final FinalizerLoader loader : finalizerLoaders) {
            final Class<?> finalizer = loader.loadFinalizerClass();
            if (finalizer != null) {
                return finalizer;
            }
        }
        throw new AssertionError();
    }

    private static final String finalizerClassName =
            "com.google.common.base.internal.Finalizer";

    // Must be initialized before startFinalizerMethod, whose loaders log on failure.
    private static final Logger logger =
            Logger.getLogger(ReferenceCleaner.class.getName());

    /**
     * Resolved once during static initialization, so if no loader succeeds or the method is
     * absent, ReferenceCleaner cannot be used at all.
     */
    private static final Method startFinalizerMethod =
            getStartFinalizerMethod(findFinalizerClass(new SystemFinalizerLoader(),
                    new IsolatedFinalizerLoader(), new DirectFinalizerLoader()));

    /**
     * Expects a public startFinalizer(Class, ReferenceQueue, PhantomReference), and a missing
     * method is an AssertionError.
     */
    public static Method getStartFinalizerMethod(Class<?> finalizer) {
        try {
            return finalizer.getMethod("startFinalizer", Class.class,
                    ReferenceQueue.class, PhantomReference.class);
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e);
        }
    }

    public static Logger getLogger() {
        return logger;
    }

    public final ReferenceQueue<Object> referenceQueue =
            new ReferenceQueue<Object>();

    /**
     * Points at this cleaner itself, so it is enqueued when the cleaner becomes phantom reachable,
     * or explicitly by close.
     */
    public final PhantomReference<Object> phantomRef =
            new PhantomReference<Object>(this, referenceQueue);

    /**
     * True when startFinalizer returned without throwing; draining is then left to that thread.
     */
    public final boolean threadStarted;

    public ReferenceCleaner() {
        boolean started = true;
        try {
            // startFinalizer is invoked as a static method, hence the null receiver.
            startFinalizerMethod.invoke(null, Action.class, referenceQueue, phantomRef);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (Throwable t) {
            logger.log(
                    Level.INFO,
                    "Failed to start reference finalizer thread."
                            + " Reference cleanup will only occur when new references are created.", t);
            started = false;
        }

        this.threadStarted = started;
    }

    @Override
    public void close() {
        phantomRef.enqueue();
        cleanUp();
    }

    public void cleanUp() {
        // No-op while a finalizer thread runs, so manual polling never competes with it.
        if (threadStarted) {
            return;
        }

        Reference<?> reference;
        // Each reference is cleared before its action runs, and a throwing action is only logged,
        // so the rest of the queue still drains.
        while ((reference = referenceQueue.poll()) != null) {
            reference.clear();
            try {
                ((Action) reference).perform();
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Error cleaning up after reference.", t);
            }
        }
    }
}
