/*
 * Runs a daemon thread that drains a ReferenceQueue and calls each dequeued reference's public
 * no-argument finalizeReferent method by reflection. The reference class is held only weakly, and
 * the thread stops when that class has been collected or when the phantom reference handed to
 * startFinalizer comes off the queue. startFinalizer prefers a Thread constructor that turns off
 * inheritance of thread-local values, and otherwise tries to null the thread's
 * inheritableThreadLocals field so the thread starts without the caller's inheritable values.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReferenceFinalizer implements Runnable {
    private static final String FINALIZABLE_REFERENCE_CLASS_NAME = "com.google.common.base.FinalizableReference";
    private static final Logger logger = Logger.getLogger(ReferenceFinalizer.class.getName());

    /**
     * Null when the runtime has no public (ThreadGroup, Runnable, String, long, boolean)
     * constructor; the thread-locals field is looked up only in that case.
     */
    private static final Constructor<Thread> threadConstructor = findThreadConstructor();
    private static final Field inheritableThreadLocalsField =
            (threadConstructor == null) ? findInheritableThreadLocalsField() : null;

    /**
     * Weak so this thread does not keep the reference class, and with it its class loader,
     * reachable.
     */
    private final WeakReference<Class<?>> classRef;
    private final PhantomReference<Object> phantomRef;
    private final ReferenceQueue<Object> queue;

    private ReferenceFinalizer(Class<?> finalizableReferenceClass, ReferenceQueue<Object> queue, PhantomReference<Object> frqReference) {
        this.queue = queue;
        this.classRef = new WeakReference<>(finalizableReferenceClass);
        this.phantomRef = frqReference;
    }

    /**
     * Returns null once the class has been collected, which drainQueue treats as the signal to
     * stop; a missing method becomes an AssertionError, which run does not catch, so it ends the
     * thread.
     */
    private Method getFinalizeMethod() {
        Class<?> finalizeReferentClass = classRef.get();
        if (finalizeReferentClass == null) {
            return null;
        }
        try {
            return finalizeReferentClass.getMethod("finalizeReferent");
        } catch (NoSuchMethodException e) {
            throw new AssertionError(e); // Should never happen
        }
    }

    public static void startFinalizer(Class<?> finalizableReferenceClass, ReferenceQueue<Object> queue, PhantomReference<Object> frqReference) {
        // Only a class whose name is exactly "hk" is accepted; anything else throws
        // IllegalArgumentException before any thread is made.
        if (!finalizableReferenceClass.getName().equals("hk")) {
            throw new IllegalArgumentException("Expected " + "com.google.common.base.FinalizableReference" + ".");
        }
        final ReferenceFinalizer finalizer = new ReferenceFinalizer(finalizableReferenceClass, queue, frqReference);
        String threadName = ReferenceFinalizer.class.getName();
        Thread temp = null;
        if (threadConstructor != null) {
            try {
                // A null group and 0 stack size mean the defaults, and false asks not to inherit
                // inheritable thread-locals; any failure is logged and the plain constructor below
                // is used.
                temp = threadConstructor.newInstance(null, finalizer, threadName, 0L, false);
            } catch (Throwable t) {
                logger.log(Level.INFO, "Failed to create a thread without "
                        + "inherited thread-local values", t);
            }
        }

        if (temp == null) {
            temp = new Thread(null, finalizer, threadName);
        }

        Thread frThread = temp;
        // Daemon, so the thread never keeps the JVM from exiting.
        frThread.setDaemon(true);

        try {
            if (inheritableThreadLocalsField != null) {
                inheritableThreadLocalsField.set(frThread, null);
            }
        } catch (Throwable t) {
            logger.log(Level.INFO, "Failed to clear thread local values inherited"
                    + " by reference finalizer thread.", t);
        }

        frThread.start();
    }

    /**
     * Returns false to end the thread and true to wait for more. Each reference is cleared before
     * its finalizer runs, exceptions from finalizeReferent are logged and draining continues, and
     * after the first blocking remove the rest are taken with non-blocking poll until the queue is
     * empty.
     */
    private boolean drainQueue(Reference<?> reference) {
        Method finalizeReferentMethod = getFinalizeMethod();
        if (finalizeReferentMethod == null) {
            return false;
        }

        do {
            reference.clear();

            if (reference == phantomRef) {
                return false;
            }

            try {
                finalizeReferentMethod.invoke(reference);
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Error cleaning up after reference.", t);
            }

            reference = queue.poll();
        } while (reference != null);
        return true;
    }

    private static Field findInheritableThreadLocalsField() {
        try {
            Field f = Thread.class.getDeclaredField("inheritableThreadLocals");
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            logger.log(Level.INFO, "Couldn't access Thread.inheritableThreadLocals. "
                    + "Reference finalizer threads will inherit thread local" + " values.");
            return null;
        }
    }

    private static Constructor<Thread> findThreadConstructor() {
        try {
            return Thread.class.getConstructor(ThreadGroup.class, Runnable.class, String.class, long.class, boolean.class);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                // Interrupts are swallowed and the loop blocks again, so only drainQueue returning
                // false stops the thread.
                if (!drainQueue(queue.remove())) {
                    return;
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
