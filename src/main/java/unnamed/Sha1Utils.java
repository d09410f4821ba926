/*
 * Returns the 20-byte SHA-1 digest of a byte array, using a fresh MessageDigest on each call.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Utils {

    private Sha1Utils() {
    }

    public static byte[] sha1(byte[] src) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must support SHA-1, so this should not occur.
            throw new RuntimeException(e);
        }
        return digest.digest(src);
    }
}
