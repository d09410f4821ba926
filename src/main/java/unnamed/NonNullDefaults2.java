package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Marker type whose parameters are treated as non-null by default.
 */
@ParametersAreNonnullByDefault
public interface NonNullDefaults2 {}
