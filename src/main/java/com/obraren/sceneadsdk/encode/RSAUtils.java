/*
 * Decrypts Base64 RSA ciphertext with PKCS#1 padding, splitting it into key-sized blocks and
 * joining the plaintext as UTF-8. decryptByPrivate parses a Base64 PKCS#8 private key and returns
 * null on any failure. The package-private decrypt is also called with a public key by
 * EncodeUtils.decryptByPublic.
 */
package com.obraren.sceneadsdk.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA 解密：用私钥（Base64 的 PKCS#8）解开 Base64 的密文，按块解 */
public class RSAUtils {

    public static String decryptByPrivate(String content, String privateKey) {
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.NO_WRAP);
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            return decrypt(key, ((RSAPrivateKey) key).getModulus().bitLength(), content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 按密钥长度分块解开 Base64 的密文 */
    static String decrypt(Key key, int modulusBits, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Rounds bits up to bytes. A 2048-bit modulus gives 256, so 512 decoded bytes are
        // decrypted as two blocks, and a shorter final chunk is passed as it is.
        int block = (modulusBits + 7) / 8;
        byte[] data = Base64.decode(content, Base64.NO_WRAP);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            // Each doFinal resets the cipher, so one instance serves every block.
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
