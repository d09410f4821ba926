/*
 * Holds one int constant, ZERO, assigned zero in a static initializer.
 */
package unnamed;

public class ConstantHolder {

    public static final int ZERO;

    static {
        ZERO = 0;
        String sync = "sync." + ConstantHolder.class.getSimpleName();
    }

}
