/*
 * Holds an int that is fixed at construction. There is no setter.
 */
package unnamed;

/**
 * int包装类
 */
public class IntValue {

    private int value = 0;
    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
