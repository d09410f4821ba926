/*
 * Decodes through Base64Utils, taking the text's bytes in the platform's default charset.
 */
package unnamed;

/**
 * 把 Base64 文本解回字节
 */
public class ByteDecoder {

    public byte[] decode(String text) {
        return Base64Utils.decode(text.getBytes());
    }
}
