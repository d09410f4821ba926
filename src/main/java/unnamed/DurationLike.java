/*
 * Contract for a span of time. It can be compared with another span, converted to a Joda Duration
 * or Period, and read as milliseconds. Because it extends Comparable, implementations can be
 * sorted against each other.
 */
package unnamed;

import org.joda.time.Duration;
import org.joda.time.Period;

/**
 * 时间间隔接口
 *
 */
public interface DurationLike extends Comparable<DurationLike> {

    public abstract boolean isEqual(DurationLike duration);

    public abstract boolean isLongerThan(DurationLike duration);

    public abstract boolean isShorterThan(DurationLike duration);

    public abstract boolean equals(Object o);

    public abstract int hashCode();

    public abstract String toString();

    public abstract Duration toDuration();

    public abstract Period toPeriod();

    public abstract long getMillis();
}
