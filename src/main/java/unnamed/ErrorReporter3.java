package unnamed;

import java.util.List;

/**
 * Reports errors for a target.
 */
public interface ErrorReporter3  {
    public void report(ValidationTarget target, List<String> errors);
}
