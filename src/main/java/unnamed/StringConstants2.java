/*
 * Four string constants, each produced by StringDecoder.decode when the class first initializes.
 */
package unnamed;

public class StringConstants2 {
    public static final String firstString = StringDecoder.decode("");
    public static final String secondString = StringDecoder.decode("");
    public static final String thirdString = StringDecoder.decode("");
    public static final String fourthString = StringDecoder.decode("");
}
