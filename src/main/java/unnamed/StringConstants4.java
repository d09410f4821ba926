/*
 * Holds one shared string constant, decoded once when the class initializes.
 */
package unnamed;

public class StringConstants4 {

    public static final String DEFAULT_STRING = StringDecoder.decode("");
}
