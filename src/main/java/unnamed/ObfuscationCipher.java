/*
 * Decodes a hex key, overwrites its first two bytes with fixed values, then passes it with the
 * data to CipherUtil to encrypt or decrypt.
 */
package unnamed;

public class ObfuscationCipher {

    public static byte[] encrypt(String keyStr, byte[] targetBytes) {
        byte[] key = HexEncoder.decode(keyStr);
        // Only failures after decoding, such as in CipherUtil, return null; HexEncoder.decode runs
        // outside the try.
        try {
            setHeaderBytes(key);
            return CipherUtil.encrypt(key, targetBytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 覆盖密钥的前两个字节
     */
    private static void setHeaderBytes(byte[] key) {
        // Keys shorter than two bytes go through unchanged.
        if(key.length >= 2) {
            key[0] = 99;
            key[1] = 100;
        }

    }

    public static byte[] decrypt(String keyStr, byte[] targetBytes) {
        byte[] key = HexEncoder.decode(keyStr);
        try {
            setHeaderBytes(key);
            return CipherUtil.decrypt(key, targetBytes);
        } catch (Exception e) {
            return null;
        }
    }
}
