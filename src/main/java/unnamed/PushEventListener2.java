/*
 * Callbacks that report a count, one when its value changes and one when it is reset.
 */
package unnamed;

public interface PushEventListener2 {
    void onCountChanged(int count);

    void onCountReset(int count);
}
