package unnamed;

/** A TTS playback the speech proxy controls. */
public interface Resource {
    void pause();

    void resume();

    void stop();

    void seek(long dstIndex, long timeMillis);

    String getText();

    String getCurrentVoice();

    void setParams(SpeechResource resource);
}
