/*
 * Signs an outgoing JSON request by writing two extra fields into it: an AES-encrypted access key
 * and an uppercase hex MAC. The MAC is computed with a secret key over three request fields. Both
 * keys come from the scene-ad module service, and the encrypted access key is computed once and
 * cached in a volatile static. If either value comes out empty, the request is left untouched, so
 * callers get an unsigned request rather than an error.
 */
package com.obraren.sceneadsdk.base.net;

import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 为请求添加 AK 与签名字段
 */
public class SecureVerifier {

    private static final String KEY_AK = StringDecoder.decode("");
    private static final String KEY_SK = StringDecoder.decode("");
    private static final String MAC_NAME = StringDecoder.decode("");
    private static final String ENCODING = StringDecoder.decode("");

    /**
     * Returns the MAC of encryptText keyed with encryptKey, as uppercase hex with two characters
     * per byte.
     */
    private static String HmacSHA1Encrypt(String encryptKey, String encryptText) throws Exception {
        byte[] data = encryptKey.getBytes(ENCODING);

        SecretKeySpec secretKey = new SecretKeySpec(data, MAC_NAME);

        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(secretKey);

        byte[] text = encryptText.getBytes(ENCODING);

        byte[] bytes = mac.doFinal(text);
        StringBuilder sign = new StringBuilder();
        for (byte aByte : bytes) {
            // OR-ing with 0x100 forces a three-digit hex string, so substring(1, 3) keeps a
            // leading zero; for example, byte 0x0A gives "10a" and then "0a".
            sign.append(Integer.toHexString((aByte & 0xFF) | 0x100).substring(1, 3));
        }
        return sign.toString().toUpperCase();
    }


    /**
     * Modifies the passed object. Nothing is written unless both the encrypted key and the
     * signature are non-empty, and a failing put is only logged.
     */
    public static void SecureVerifyAdHead(JSONObject request) {

        String ak = getAesAk();
        String sk = getEncryptData(request);
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            return;
        }

        try {
            request.put(KEY_AK, ak);
            request.put(KEY_SK, sk);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static volatile String aesAk = null;

    private static String getAesAk() {
        // If the key is empty or encryption throws, aesAk stays null, so the next call tries again
        // instead of caching a failure.
        if (aesAk == null) {
            synchronized (SecureVerifier.class) {
                String ak = getAk();
                try {
                    aesAk = TextUtils.isEmpty(ak) ? null : AESUtils.encrypt(ak);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return aesAk;
    }


    private static String getAk() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);

        return service.getAk();
    }

    private static String getEncryptData(JSONObject request) {

        String sk = getSk();
        if (TextUtils.isEmpty(sk)) {
            return null;
        }

        String signData = getSignData(request);

        String encrypt = null;
        try {
            encrypt = HmacSHA1Encrypt(sk, signData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encrypt;
    }

    private static String getSignData(JSONObject request) {

        // If the primary field is empty and the fallback field exists, the fallback value is
        // AES-decrypted. If decryption throws, the still-encrypted value is what gets signed.
        String advert = request.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(advert) && request.has(StringDecoder.decode(""))) {
            advert = request.optString(StringDecoder.decode(""));
            try {
                advert = AESUtils.decrypt(advert);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder builder = new StringBuilder();
        String postId = request.optString(StringDecoder.decode(""));
        // optLong gives 0 when the timestamp field is missing or not numeric, and that 0 is signed
        // as-is.
        long timestamp = request.optLong(StringDecoder.decode(""));

        // The signed text is the post id, the advert value and the timestamp, each after its own
        // prefix, in this fixed order.
        builder.append(StringDecoder.decode("")).append(postId);
        builder.append(StringDecoder.decode("")).append(advert);
        builder.append(StringDecoder.decode("")).append(timestamp);

        return builder.toString();
    }

    private static String getSk() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);

        return service.getSk();
    }

}
