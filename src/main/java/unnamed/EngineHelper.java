/*
 * Static wrappers over native EmbeddedSynthesizerEngine calls that verify a data file, report the
 * engine's minimum version and parameters, and read a data file's parameters.
 */
package unnamed;

import com.baidu.tts.jni.EmbeddedSynthesizerEngine;

import java.io.File;

public class EngineHelper {
    public static boolean verifyDataFile(String path) {
        if (!StringUtils2.isEmpty(path)) {
            byte[] data = CodecUtils.toBytes(path);
            try {
                // A native result of zero or more counts as valid, and any exception from the call
                // yields false instead of propagating.
                return EmbeddedSynthesizerEngine.bdTTSVerifyDataFile(data) >= 0;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static int getMinVersion() {
        return EmbeddedSynthesizerEngine.getEngineMinVersion();
    }

    public static String getEngineParam() {
        return EmbeddedSynthesizerEngine.bdTTSGetEngineParam();
    }

    public static String getDatParam(String path) {
        File file;
        // The native call runs only for a non-empty path naming an existing, readable file;
        // otherwise null is returned.
        if (!StringUtils2.isEmpty(path) && (file = new File(path)).exists() && file.canRead()) {
            return EmbeddedSynthesizerEngine.bdTTSGetDatParam(path);
        }
        return null;
    }
}
