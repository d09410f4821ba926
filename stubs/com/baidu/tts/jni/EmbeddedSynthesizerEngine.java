// Stand-in for Baidu TTS's native offline engine (Baidu TTS SDK's JNI library, not served): without the native
// engine no data file verifies and there are no engine or data parameters.
package com.baidu.tts.jni;

public class EmbeddedSynthesizerEngine {
    public static int bdTTSVerifyDataFile(byte[] path) {
        return -1;
    }

    public static int getEngineMinVersion() {
        return 0;
    }

    public static String bdTTSGetEngineParam() {
        return null;
    }

    public static String bdTTSGetDatParam(String path) {
        return null;
    }
}
