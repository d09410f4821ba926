/*
 * Holds one mutable string, null until setValue is called.
 */
package unnamed;

public class ValueHolder {

    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
