/*
 * Turns strings into ciphertext and back with javax.crypto, building the key and initialization
 * vector from the raw bytes of caller-supplied strings. Encryption returns either hex text through
 * HexUtils or single-line Base64 text. Decryption expects input that ByteDecoder turns into bytes,
 * and it answers null on any failure. Algorithm and transformation names come from StringDecoder
 * at each call, and one lazily built, stateless instance is shared through getInstance.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private static AesCipher instance;
    private AesCipher(){}

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static AesCipher getInstance(){
        if(instance == null){
            instance = new AesCipher();
        }
        return instance;
    }

    /**
     * 加密
     */
    public String encrypt(String data, String charset, String key, String iv) throws Exception {

        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        // Key and IV bytes use the platform default charset, while the plaintext uses the caller's
        // charset, so non-ASCII keys can give different byte lengths on different platforms.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec);
        byte[] encrypted = cipher.doFinal(data.getBytes(charset));
        return HexUtils.toHexString(encrypted);
    }


    /**
     * Encrypts with a fixed key and IV from StringDecoder and returns Base64 text instead of the
     * hex that encrypt gives.
     */
    public String encryptDefault(String data, String charset) throws Exception{
        return encryptBase64(data, charset, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 解密
     */
    public String decrypt(String data, String charset, String key, String iv) throws Exception {
        try {
            // Unlike the encrypt methods, the key bytes here use a charset from StringDecoder,
            // while the IV still uses the platform default.
            byte[] raw = key.getBytes(StringDecoder.decode(""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] original = cipher.doFinal(new ByteDecoder().decode(data));
            return new String(original, charset);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 加密并Base64 编码
     *
     * @param seed
     *            加密原串
     * @param charset
     *            字符集
     * @param key
     *            加密密码
     * @param iv
     *            加密向量
     */
    public String encryptBase64(String seed, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringDecoder.decode(""));
        IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec);
        byte[] encrypted = cipher.doFinal(seed.getBytes(charset));

        // NO_WRAP keeps the Base64 output on one line, and trim strips any surrounding whitespace.
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), charset).trim();
    }
}
