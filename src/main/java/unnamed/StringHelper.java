/*
 * Hands the input unchanged to Md5Util.md5 and returns that result.
 */
package unnamed;

public class StringHelper {
    public static String  convert(String digest) {
        return Md5Util.md5(digest);
    }
}
