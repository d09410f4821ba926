/*
 * Returns null for null text; otherwise it hashes the UTF-8 bytes with SignatureUtil.hash.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * 字符串的 MD5 摘要，小写十六进制
 */
public class Md5Util {

    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        return SignatureUtil.hash(text.getBytes(StandardCharsets.UTF_8));
    }
}
