/*
 * Request helpers for signing and decryption. Header signatures are lowercase hex MD5. RSA
 * decryption of Base64 text uses the stored public key and hands block handling to
 * RSAUtils.decrypt. Body encryption goes through AESUtils. Failures are reported differently by
 * each method: decryptByPublic and encryptAesBody return null, decryptAesBody throws, and getMD5
 * wraps the error in IllegalStateException.
 */
package com.obraren.sceneadsdk.encode;

import android.util.Base64;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Iterator;
import java.util.TreeMap;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;


import unnamed.StringDecoder;

/**
 * 加解密工具：服务端以私钥加密的数据，用公钥（Base64 的 X.509）解密；请求头签名（MD5）与请求体的 AES 加解密
 */
public class EncodeUtils {

    /** 服务端公钥；源码中是隐藏的字符串 */
    public static String publicKey = StringDecoder.decode("");

    public static String decryptByPublic(String content) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
            // The modulus bit length, for example 2048, sets the block size RSAUtils uses.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            return RSAUtils.decrypt(key, ((RSAPublicKey) key).getModulus().bitLength(), content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 请求头签名：各字段按键排序后拼接的 MD5 */
    public static String generateSign(JSONObject header) {
        // Sorting by key makes the signature independent of the JSON's insertion order. Only
        // values are concatenated, so {"b":"2","a":"1"} signs the text "12".
        TreeMap<String, String> sorted = new TreeMap<>();
        Iterator<String> keys = header.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sorted.put(key, header.optString(key));
        }
        StringBuilder builder = new StringBuilder();
        for (String value : sorted.values()) {
            builder.append(value);
        }
        return getMD5(builder.toString());
    }

    /** 开放接口的签名：整个头的 MD5 */
    public static String generateOpenSign(JSONObject header) {
        // Hashes the JSON text exactly as serialized, so key order and escaping change the result,
        // unlike generateSign.
        return getMD5(header.toString());
    }

    public static String getMD5(String content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF keeps a negative byte to two hex digits (byte -1 gives "ff"),
                // so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 请求体加密；没有密钥时为 null（请求不带体） */
    public static String encryptAesBody(String body) {
        try {
            // Catches every exception, so a wrong key length also yields null.
            return AESUtils.encrypt(body);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike encryptAesBody, errors such as bad Base64 or bad padding propagate to the caller.
     */
    public static String decryptAesBody(String body) throws Exception {
        return AESUtils.decrypt(body);
    }
}
