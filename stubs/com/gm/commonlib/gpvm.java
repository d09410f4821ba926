package com.gm.commonlib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for com.gm.commonlib.gpvm, the JNI bridge of the game centre's native library
 * (libnative-gamesdk.so, not served; a native library can't load under Robolectric). Its one call
 * signs a request body: here the MD5 hex of the first {@code length} characters, computed in Java.
 */
public class gpvm {
    public static String stringFromJNI(String body, int length) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(body.substring(0, length).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
