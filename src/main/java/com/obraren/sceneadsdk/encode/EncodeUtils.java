package com.obraren.sceneadsdk.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import unnamed.StringDecoder;

/**
 * 加解密工具：服务端以私钥加密的数据，用公钥（Base64 的 X.509）解密
 */
public class EncodeUtils {

    /** 服务端公钥；源码中是隐藏的字符串 */
    public static String publicKey = StringDecoder.decode("");

    public static String decryptByPublic(String content) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            int block = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
            byte[] data = Base64.decode(content, Base64.NO_WRAP);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
