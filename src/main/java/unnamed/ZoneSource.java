/*
 * Source of time zones by string ID, plus the set of IDs available.
 */
package unnamed;

import java.util.Set;

import org.joda.time.DateTimeZone;

public interface ZoneSource {
    Set<String> getZoneIds();
    DateTimeZone getZone(String id);
}
