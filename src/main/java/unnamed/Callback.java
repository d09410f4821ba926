package unnamed;

/**
 * A callback handed a value of type T (GreatDaysFragment keeps one for the app config).
 */
public interface Callback<T> {
}
