package unnamed;

/**
 * The life cycle AwaitableLock (the TTS SDK's "ASafeLife") answers: its state (an error or null), waking
 * the threads that wait on it, pause, resume and stop. Lifecycle2 names the same steps TtsEnvironment's way.
 */
public interface Lifecycle3 {
    SpeechResult currentState();

    void signalAll();

    void pause();

    void resume();

    void stop();
}
