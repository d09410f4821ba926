/*
 * Wraps one int in a public final field fixed at construction.
 */
package unnamed;

public class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
