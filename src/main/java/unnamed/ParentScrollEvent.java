package unnamed;

/**
 * Posted when the user drags a city page that is scrolled away from its top.
 */
public class ParentScrollEvent {
}
