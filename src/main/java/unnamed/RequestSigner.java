/*
 * Encrypts a body as UTF-8 with AesCipher's default key; any failure becomes an unchecked
 * IllegalStateException that wraps the cause.
 */
package unnamed;

/** 请求体签名：以应用的默认密钥做 AES 并 Base64 */
public class RequestSigner {

    public static String signRequestBody(String body) {
        try {
            return AesCipher.getInstance().encryptDefault(body, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
