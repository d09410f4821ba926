package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hash of an app signature: MD5 of its bytes as lower-case hex. */
public class SignatureUtil {
    public static String hash(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
