package unnamed;

/**
 * Posted on the EventBus when the city manager has deleted a saved city.
 */
public class CityDeletedEvent {
}
