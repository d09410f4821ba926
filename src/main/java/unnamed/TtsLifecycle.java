package unnamed;

/** The life cycle of a TTS engine part: set-up (answers an error or null), start, stop and release. */
public interface TtsLifecycle {
    SpeechResult getConfig();

    void onInit();

    void onStart();

    void onStop();

    void release();
}
