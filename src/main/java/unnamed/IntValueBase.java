package unnamed;

/** An int value, optionally tied to the object that owns it. */
public class IntValueBase {
    public int value;
    public Object owner;

    public IntValueBase() {
    }

    public IntValueBase(int value) {
        this.value = value;
    }

    public IntValueBase(int value, Object owner) {
        this.value = value;
        this.owner = owner;
    }
}
