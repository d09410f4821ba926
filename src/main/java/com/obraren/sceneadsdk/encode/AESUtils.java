/*
 * Holds one process-wide key and IV set through setKey. encrypt and decrypt each build a fresh
 * Cipher from them, converting text to UTF-8 bytes and ciphertext to single-line Base64.
 */
package com.obraren.sceneadsdk.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** 与服务端约定的 AES（CBC，PKCS5，Base64）；密钥与向量是应用的设定，没有设定时不加解密 */
public class AESUtils {

    private static byte[] key;
    private static byte[] iv;

    /**
     * After UTF-8 encoding the key must be 16, 24 or 32 bytes and the IV 16 bytes, or Cipher.init
     * throws later. A later call replaces both values for every caller.
     */
    public static void setKey(String aesKey, String aesIv) {
        key = aesKey.getBytes(StandardCharsets.UTF_8);
        iv = aesIv.getBytes(StandardCharsets.UTF_8);
    }

    public static String encrypt(String content) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String content) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /**
     * Building a new Cipher per call keeps concurrent callers from sharing cipher state.
     */
    private static Cipher cipher(int mode) throws Exception {
        if (key == null) {
            throw new IllegalStateException("no AES key set");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
