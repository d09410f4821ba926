/*
 * IntValueBase subclass that only passes its constructor arguments to the superclass and adds two
 * named int constants, 0 and 1.
 */
package unnamed;

public class TypedIntBase extends IntValueBase {
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;

    public TypedIntBase() {
    }

    public TypedIntBase(int primitive) {
        super(primitive);
    }

    public TypedIntBase(int primitive, Object owner) {
        super(primitive, owner);
    }
}
