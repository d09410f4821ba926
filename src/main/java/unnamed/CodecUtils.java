package unnamed;

import java.nio.charset.StandardCharsets;

/** Text encoding for the TTS engine's native calls. */
public class CodecUtils {
    /** The text as UTF-8 bytes. */
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
