package unnamed;

/** Base of the State classes (nothing on it is called yet). */
public class BaseState {
}
