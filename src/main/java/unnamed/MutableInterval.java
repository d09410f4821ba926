/*
 * Declares setters that change a ReadableInterval in place. The start, the end or both can be set,
 * from millis, instants or another interval. Either end can also be derived from the other plus a
 * duration or period, and the chronology can be set too.
 */
package unnamed;

import org.joda.time.ReadableInterval;

import org.joda.time.Chronology;

public interface MutableInterval extends ReadableInterval {
    void setChronology(Chronology chronology);

    void setDurationAfterStart(DurationLike durationLike);

    void setDurationBeforeEnd(DurationLike durationLike);

    void setEnd(ReadableInstant readableInstant);

    void setEndMillis(long endMillis);

    void setInterval(long startMillis, long endMillis);

    void setInterval(ReadableInstant start, ReadableInstant end);

    void setInterval(ReadableInterval readableInterval);

    void setPeriodAfterStart(PeriodView periodView);

    void setPeriodBeforeEnd(PeriodView periodView);

    void setStart(ReadableInstant readableInstant);

    void setStartMillis(long startMillis);
}
