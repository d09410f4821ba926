/*
 * Immutable pair of flags, enabled and visible, set only through the constructor and read through
 * getters.
 */
package unnamed;

public class BooleanPair {
    private boolean enabled = false;
    private boolean visible = false;


    public BooleanPair(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
