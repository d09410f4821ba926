/*
 * Measures elapsed time from the nanosecond readings of a Clock, adding up time across repeated
 * start and stop cycles. The running flag, startTick and the banked elapsedNanos together form the
 * state. Calls must alternate: start while running, or stop while stopped, throws
 * IllegalStateException. Reads taken while running include the interval still in progress.
 * toString scales the total to the largest unit that holds at least one whole count.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MICROSECONDS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.NANOSECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@GwtCompatible(emulated = true)
public final class Stopwatch {

    private final Clock ticker;
    private boolean running;
    private long elapsedNanos;

    public Stopwatch(Clock ticker) {
        this.ticker = Preconditions.checkNotNull(ticker, "ticker");
    }

    public Stopwatch() {
        this.ticker = Clock.system();
    }

    public static Stopwatch createUnstarted() {
        return new Stopwatch();
    }

    public static Stopwatch createUnstarted(Clock ticker) {
        return new Stopwatch(ticker);
    }

    public static Stopwatch createStarted() {
        return new Stopwatch().start();
    }

    public static Stopwatch createStarted(Clock ticker) {
        return new Stopwatch(ticker).start();
    }


    public boolean isRunning() {
        return running;
    }

    /**
     * Clears the total and stops the watch, even if it is running. The old startTick is left in
     * place, but it is unused until the next start overwrites it.
     */
    @CanIgnoreReturnValue
    public Stopwatch reset() {
        elapsedNanos = 0;
        running = false;
        return this;
    }

    /**
     * While running, adds the live interval to the banked total. For example, banked 5000, started
     * at tick 100, now 400 gives 300 + 5000 = 5300.
     */
    private long elapsedNanos() {
        return running ? ticker.read() - startTick + elapsedNanos : elapsedNanos;
    }

    public long elapsed(TimeUnit desiredUnit) {
        // convert truncates, so 1_999_999 ns read in MILLISECONDS gives 1.
        return desiredUnit.convert(elapsedNanos(), NANOSECONDS);
    }

    @GwtIncompatible
    public Duration elapsedDuration() {
        return Duration.ofNanos(elapsedNanos());
    }

    private long startTick;

    @CanIgnoreReturnValue
    public Stopwatch start() {
        // The check runs before any state changes, so a second start cannot move startTick and
        // lose time.
        Preconditions.checkState(!running, "This stopwatch is already running.");
        running = true;
        startTick = ticker.read();
        return this;
    }

    @CanIgnoreReturnValue
    public Stopwatch stop() {
        // The clock is read before the state check, so the interval ends at the call itself.
        long tick = ticker.read();
        Preconditions.checkState(running, "This stopwatch is already stopped.");
        running = false;
        // Adds to the total instead of replacing it, so separate start and stop cycles sum up.
        elapsedNanos += tick - startTick;
        return this;
    }

    @Override
    public String toString() {
        long nanos = elapsedNanos();

        TimeUnit unit = chooseUnit(nanos);
        // For example, 1_500_000_000 ns picks SECONDS. The divisor is 1_000_000_000, so the value
        // is 1.5, formatted by StringPlatform and followed by " s".
        double value = (double) nanos / NANOSECONDS.convert(1, unit);

        return StringPlatform.formatDouble(value) + " " + abbreviate(unit);
    }

    /**
     * Tries units from largest to smallest and returns the first that gives a whole count above
     * zero. Zero, or anything under 1000 ns, falls through to NANOSECONDS.
     */
    private static TimeUnit chooseUnit(long nanos) {
        if (DAYS.convert(nanos, NANOSECONDS) > 0) {
            return DAYS;
        }
        if (HOURS.convert(nanos, NANOSECONDS) > 0) {
            return HOURS;
        }
        if (MINUTES.convert(nanos, NANOSECONDS) > 0) {
            return MINUTES;
        }
        if (SECONDS.convert(nanos, NANOSECONDS) > 0) {
            return SECONDS;
        }
        if (MILLISECONDS.convert(nanos, NANOSECONDS) > 0) {
            return MILLISECONDS;
        }
        if (MICROSECONDS.convert(nanos, NANOSECONDS) > 0) {
            return MICROSECONDS;
        }
        return NANOSECONDS;
    }

    private static String abbreviate(TimeUnit unit) {
        switch (unit) {
            case NANOSECONDS:
                return "ns";
            case MICROSECONDS:
                return "μs"; // Greek letter mu
            case MILLISECONDS:
                return "ms";
            case SECONDS:
                return "s";
            case MINUTES:
                return "min";
            case HOURS:
                return "h";
            case DAYS:
                return "d";
            // Unreachable, since every TimeUnit constant is handled above.
            default:
                throw new AssertionError();
        }
    }
}
