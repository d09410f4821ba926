/*
 * Forwards decrypt to StringDecoder.decode, which returns its input unchanged.
 */
package unnamed;

/** 隐藏字符串的解码：给什么还什么（同 StringDecoder） */
public final class StringFog {

    public static String decrypt(String data) {
        return StringDecoder.decode(data);
    }
}
