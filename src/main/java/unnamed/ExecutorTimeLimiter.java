/*
 * Implements the TimeLimiter contract by submitting each callable or runnable to the injected
 * executor and blocking on its Future for at most the given duration. The public call and run
 * methods differ in whether the wait can be interrupted and in how failures are wrapped: callable
 * variants go through rethrowCause, runnable variants through rethrowUnchecked. On a timeout, or
 * an interrupt during an interruptible wait, the future is cancelled with interruption before the
 * exception propagates. Proxies from newProxy turn each interface call into a callable that
 * reflects onto the target and runs through the private runWithTimeout, which rethrows the
 * target's own exception.
 */
package unnamed;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.TimeLimiter;
import com.google.common.util.concurrent.UncheckedExecutionException;
import com.google.common.util.concurrent.UncheckedTimeoutException;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * TimeLimiter that runs calls on a provided executor and waits for their
 * results for a limited time.
 *
 * <p>Proxies made by {@link #newProxy(Object, Class, long, TimeUnit)} wait interruptibly only for
 * interface methods that declare {@link InterruptedException}.
 */
@Beta
@GwtIncompatible
public final class ExecutorTimeLimiter implements TimeLimiter {

	/**
	 * Static bridge that lets the anonymous proxy handler reach the private runWithTimeout;
	 * amInterruptible selects future.get over an uninterruptible wait.
	 */
	public static Object callLimited(
			ExecutorTimeLimiter timeLimiter, 
			Callable<Object> callable, 
			long timeoutDuration, 
			TimeUnit timeoutUnit, 
			boolean amInterruptible) throws Exception {
		return timeLimiter.runWithTimeout(callable, timeoutDuration, timeoutUnit, amInterruptible);
	}
	
	/**
	 * Static bridge for the proxy's callable, passing amInterruptible as unwrapCause's
	 * stack-trimming flag, so false leaves the cause's trace untouched. It never returns normally;
	 * the return type only lets callers write throw.
	 */
	public static Exception unwrapException(Exception ex, boolean amInterruptible) throws Exception {
		return unwrapCause(ex, amInterruptible);
	}
	
    /**
     * Every task is submitted here; nothing in this class shuts the executor down, so its
     * lifecycle stays with the caller.
     */
    private final ExecutorService executor;
    
    private ExecutorTimeLimiter(ExecutorService executor) {
        // A null executor fails here with NullPointerException, before any limiter exists.
        this.executor = checkNotNull(executor);
    }
    
    public static ExecutorTimeLimiter create(ExecutorService executor) {
        return new ExecutorTimeLimiter(executor);
    }
    
    @CanIgnoreReturnValue
	@Override
	public <T> T callUninterruptiblyWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit)
			throws TimeoutException, ExecutionException {
	    checkNotNull(callable);
	    checkNotNull(timeoutUnit);
	    checkTimeout(timeoutDuration);
	    
	    // The task starts on the executor before the wait begins, so it may already be running
	    // when a timeout fires.
	    Future<T> future = executor.submit(callable);
	    
	    try {
	        // getUninterruptibly keeps waiting through interrupts and restores the thread's
	        // interrupt flag afterwards, so the caller still sees it.
	        return Uninterruptibles.getUninterruptibly(future, timeoutDuration, timeoutUnit);
	    } catch (TimeoutException e) {
	        future.cancel(true); // Interrupt the potentially-running task.
	        throw e;
	    } catch (ExecutionException e) {
	        rethrowCause(e.getCause());
	        // Unreachable because rethrowCause always throws; it only satisfies Java's rule that
	        // the method must return or throw.
	        throw new AssertionError();
	    }
	}

    // Waits interruptibly only when the invoked method declares InterruptedException;
    // a timeout is reported as an unchecked exception.
    private <T> T runWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit,
            boolean amInterruptible) throws Exception {
        checkNotNull(callable);
        checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);

        Future<T> future = executor.submit(callable);

        try {
            if (amInterruptible) {
                try {
                    // An interrupt during this wait cancels the task with interruption before
                    // InterruptedException reaches the caller, so the worker does not keep running
                    // unobserved.
                    return future.get(timeoutDuration, timeoutUnit);
                } catch (InterruptedException e) {
                    future.cancel(true);
                    throw e;
                }
            }
            return Uninterruptibles.getUninterruptibly(future, timeoutDuration, timeoutUnit);
        } catch (ExecutionException e) {
            // Passing true joins this thread's frames into the cause's trace, so the rethrown
            // error shows the proxy call site. Example: a target IOException reaches the proxy
            // caller as that IOException, not as an ExecutionException.
            throw unwrapCause(e, true);
        } catch (TimeoutException e) {
            future.cancel(true);
            // Unchecked because proxied interface methods need not declare TimeoutException; a
            // checked one would reach the caller wrapped in UndeclaredThrowableException by Proxy.
            throw new UncheckedTimeoutException(e);
        }
    }

    @Override 
    public <T> T newProxy(
            final T target, Class<T> interfaceType,
            final long timeoutDuration, final TimeUnit timeoutUnit) {
        checkNotNull(target);
        checkNotNull(interfaceType);
        checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);
        // Only interfaces are accepted because java.lang.reflect.Proxy can implement nothing else.
        checkArgument(interfaceType.isInterface(), "interfaceType must be an interface type");

        // Computed once per proxy, so each invocation costs only a set lookup.
        final Set<Method> interruptibleMethods = getInterruptibleMethods(interfaceType);

        InvocationHandler handler = new InvocationHandler() {

            @Override 
            public Object invoke(Object obj, final Method method, final Object[] args)
                    throws Throwable {
                Callable<Object> callable = new Callable<Object>() {
                    @Override 
                    public Object call() throws Exception {
                        try {
                            // The target method runs on an executor thread, not on the caller's;
                            // the caller only waits for the result.
                            return method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            // Peeling InvocationTargetException here makes the target's own
                            // exception the future's failure cause, which runWithTimeout later
                            // unwraps again.
                            throw unwrapException(e, false);
                        }
                    }
                };

                // Methods declaring InterruptedException get an interruptible wait; others wait
                // uninterruptibly, since they could not legally pass InterruptedException to their
                // caller.
                return callLimited(
                		ExecutorTimeLimiter.this, 
                		callable, 
                		timeoutDuration, 
                		timeoutUnit, 
                		interruptibleMethods.contains(method));
            }
        };
        
        // Resolves to the static two-argument overload below, not to this method.
        return newProxy(interfaceType, handler);
    }
	
    @Override 
    @CanIgnoreReturnValue
    public <T> T callWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException, InterruptedException, ExecutionException {
        checkNotNull(callable);
        checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);

        Future<T> future = executor.submit(callable);

        try {
            return future.get(timeoutDuration, timeoutUnit);
        } catch (InterruptedException | TimeoutException e) {
            // Both an interrupt and a timeout cancel the running task before the exception is
            // rethrown.
            future.cancel(true); // Interrupt the potentially-running task.
            throw e;
        } catch (ExecutionException e) {
            rethrowCause(e.getCause());
            throw new AssertionError();
        }
    }


    @Override 
    public void runWithTimeout(
            Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException, InterruptedException {
        checkNotNull(runnable);
        checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);

        Future<?> future = executor.submit(runnable);

        try {
            future.get(timeoutDuration, timeoutUnit);
        } catch (InterruptedException | TimeoutException e) {
            future.cancel(true); // Interrupt the potentially-running task.
            throw e;
        } catch (ExecutionException e) {
            // Runnable variants never throw ExecutionException; any cause, checked or not, becomes
            // ExecutionError or UncheckedExecutionException.
            rethrowUnchecked(e.getCause());
            throw new AssertionError();
        }
    }

    @Override 
    public void runUninterruptiblyWithTimeout(
            Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException {
        checkNotNull(runnable);
        checkNotNull(timeoutUnit);
        checkTimeout(timeoutDuration);

        Future<?> future = executor.submit(runnable);

        try {
        	Uninterruptibles.getUninterruptibly(future, timeoutDuration, timeoutUnit);
        } catch (TimeoutException e) {
            future.cancel(true); // Interrupt the potentially-running task.
            throw e;
        } catch (ExecutionException e) {
            rethrowUnchecked(e.getCause());
            throw new AssertionError();
        }
    }
    
    private void rethrowUnchecked(Throwable cause) {
        if (cause instanceof Error) {
            throw new ExecutionError((Error) cause);
        } else {
            throw new UncheckedExecutionException(cause);
        }
    }

	/**
	 * Zero and negative durations are rejected with IllegalArgumentException before any task is
	 * submitted.
	 */
	private static void checkTimeout(long timeoutDuration) {
		checkArgument(timeoutDuration > 0, "timeout must be positive: %s", timeoutDuration);
	}
	
    /**
     * Example: an IOException cause comes back as a new ExecutionException wrapping it, an
     * IllegalStateException as UncheckedExecutionException, and an OutOfMemoryError as
     * ExecutionError.
     */
    private void rethrowCause(Throwable cause) throws ExecutionException {
        if (cause instanceof Error) {
            throw new ExecutionError((Error) cause);
        } else if (cause instanceof RuntimeException) {
            throw new UncheckedExecutionException(cause);
        } else {
            throw new ExecutionException(cause);
        }
    }


	private static boolean declaresInterruptedEx(Method method) {
	    for (Class<?> exType : method.getExceptionTypes()) {
	        // The match is by exact class, so a method declaring only a supertype such as
	        // Exception is not treated as interruptible.
	        if (exType == InterruptedException.class) {
	            return true;
	        }
	    }
	    return false;
	}

	private static Set<Method> getInterruptibleMethods(Class<?> interfaceType) {
	    Set<Method> found = Sets.newHashSet();
	    // getMethods also returns public methods inherited from superinterfaces, so those are
	    // classified too.
	    for (Method method : interfaceType.getMethods()) {
	        if (declaresInterruptedEx(method)) {
	            found.add(method);
	        }
	    }
	    return found;
	}

	private static <T> T newProxy(final Class<T> interfaceType, InvocationHandler handler) {
	    // The proxy uses the interface's own class loader, and the cast checks that the result
	    // really implements interfaceType.
	    Object object = Proxy.newProxyInstance(interfaceType.getClassLoader(),
	            new Class<?>[] {interfaceType}, handler);
	    return interfaceType.cast(object);
	}


	/**
	 * Never returns normally; each branch throws, and a missing cause rethrows e itself.
	 */
	private static Exception unwrapCause(Exception e, boolean trimCurrentStack) 
			throws Exception {
        Throwable cause = e.getCause();
        
        if(cause==null) 
        	throw e;
        
        if (trimCurrentStack) {
            // The cause's trace is rebuilt from its own frames and e's frames through
            // ArrayUtils.concat, replacing the trace on the cause object itself.
            cause.setStackTrace(ArrayUtils.concat(
                    cause.getStackTrace(), e.getStackTrace(), StackTraceElement.class));
        }
        
        if(cause instanceof Exception) 
        	throw (Exception)cause;
        
        // A Throwable that is neither an Exception nor an Error cannot be thrown through this
        // signature, so e is rethrown in its place.
        if(cause instanceof Error)
        	throw (Error)cause;
        else 
            throw e;
    }
}
