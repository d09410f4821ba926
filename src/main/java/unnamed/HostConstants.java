/*
 * Holds one public key string, decoded once when the class initializes.
 */
package unnamed;

public class HostConstants {

    public static final String KEY_HOST = StringCodec.decode("");
}
