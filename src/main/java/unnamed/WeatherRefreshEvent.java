package unnamed;

/**
 * Posted on EventBus when a city's weather has been refreshed.
 */
public class WeatherRefreshEvent {
}
