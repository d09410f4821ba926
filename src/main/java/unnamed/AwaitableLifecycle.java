package unnamed;

/**
 * The life cycle AwaitableLock (the TTS SDK's "ASafeLife") answers: its state (an error or null), waking
 * the threads that wait on it, pause, resume and stop. TtsLifecycle names the same steps TtsEnvironment's way.
 */
public interface AwaitableLifecycle {
    SpeechResult currentState();

    void signalAll();

    void pause();

    void resume();

    void stop();
}
