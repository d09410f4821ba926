/*
 * Holds one mutable int in a public field, readable directly or through getValue.
 */
package unnamed;

public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
