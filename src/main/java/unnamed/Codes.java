/*
 * Groups six integer constants whose names spell out their own values.
 */
package unnamed;

public class Codes {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
}
