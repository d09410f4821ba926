package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** Text encoding for the TTS engine's native calls. */
public class CodecUtils {
    /** The text as UTF-8 bytes. */
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** Where a downloaded TTS file of this name lives: the app's files folder. */
    public static String resolvePath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }

    /** The error a parameter value gives: none, or TEXT_IS_EMPTY for a blank one. */
    public static com.baidu.tts.f.n findCode(String value) {
        return StringUtils2.isEmpty(value) ? com.baidu.tts.f.n.TEXT_IS_EMPTY : null;
    }
}
