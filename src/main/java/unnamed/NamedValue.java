/*
 * Pairs a name with a value in final fields; toString prints, for example, "count = 3".
 */
package unnamed;

public class NamedValue<T> {
    public final String name;
    public final T value;

    public NamedValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + " = " + value;
    }
}
