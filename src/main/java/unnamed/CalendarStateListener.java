/*
 * Callback interface through which an implementer receives a CalendarState value.
 */
package unnamed;

import com.necer.enumeration.CalendarState;

/**
 * get CalendarState.
 */
public interface CalendarStateListener {
     void state(CalendarState state);
}
