package unnamed;

/**
 * Request-handling contract on top of TtsLifecycle. Every submit method reports an int result.
 */
public interface Handler2 extends TtsLifecycle {
    int cancelRequest(ToastContent toast);

    int enqueue(ValueHolder request);

    int enqueueBatch(ValueHolder request);

    <T> void post(T localValue);

    void setCallback(SynthListener synthListener);

    void setConfig(com.baidu.tts.m.i config);

    void setListener(TtsEngineApi ttsEngineApi);

    int sendRequest(Query2 query);
}
