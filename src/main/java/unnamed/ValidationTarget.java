package unnamed;

/** The thing an {@link ErrorReporter3} reports errors for. */
public class ValidationTarget {
}
