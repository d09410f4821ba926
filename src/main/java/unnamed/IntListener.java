/*
 * Callback with one int notification for state changes and one for mode changes.
 */
package unnamed;

public interface IntListener {

    void onStateChanged(int state);

    void onModeChanged(int mode);

}
