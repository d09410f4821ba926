/*
 * Singleton helper for symmetric encryption and decryption. The caller supplies the key, the IV,
 * the Cipher transformation and the key algorithm as strings, so mode and padding are chosen
 * outside this class. encrypt turns UTF-8 text into Base64 ciphertext without line breaks. decrypt
 * reverses this and, on any failure, sends the error message and the input to the scene ad
 * service's error tracking before returning null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher2 {
    private static AesCipher2 instance;

    private AesCipher2() {
    }

    /**
     * The instance is created on first call.
     */
    public static AesCipher2 getInstance() {
        if (instance == null) {
            instance = new AesCipher2();
        }
        return instance;
    }

    /**
     * Empty or null content yields "" and no Cipher is created. Key and IV bytes are taken
     * straight from the strings, so their byte lengths must match what the algorithm and mode
     * accept, for example 16 bytes for AES-128 with a 16-byte IV.
     */
    public String encrypt(final String contentStr, String Key, String IV, String transformation, String algorithm) throws Exception {
        if (TextUtils.isEmpty(contentStr)) {
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        byte[] raw = Key.getBytes();
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(raw, algorithm),
                new IvParameterSpec(IV.getBytes()));
        String encode = StandardCharsets.UTF_8.name();
        byte[] encryptCiphertext = cipher.doFinal(contentStr.getBytes(encode));
        // trim is applied to the NO_WRAP Base64 output.
        return new String(Base64.encode(encryptCiphertext, Base64.NO_WRAP), encode).trim();
    }

    public String decrypt(final String encryptStr, String Key, String IV, String transformation, String algorithm) throws Exception {

        // Empty input returns "", while a failed decryption returns null, so callers can tell
        // these two cases apart.
        if (TextUtils.isEmpty(encryptStr)) {
            return "";
        }
        try {
            byte[] raw = Key.getBytes(StringDecoder.decode(""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);

            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(IV.getBytes()));

            final byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptStr, Base64.DEFAULT));//先用base64解密
            return new String(decryptedBytes, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Reporting is skipped when no service is registered, and a JSON failure while
            // building the report is swallowed.
            IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
            if (service != null) {
                try {
                    JSONObject errorData = new JSONObject();
                    String errorMessage = e.getMessage();
                    errorData.put(StringDecoder.decode(""), errorMessage);
                    errorData.put(StringDecoder.decode(""), encryptStr);
                    service.trackError(errorData);
                } catch (JSONException ex) {
                    //ignore
                }
            }
        }
        return null;
    }
}
