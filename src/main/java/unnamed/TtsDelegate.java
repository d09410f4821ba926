/*
 * Implements each SpeechEngine3 method by forwarding to the wrapped TtsEngine under another name,
 * such as sendMessage to setSynthMode and speakWithParams to getParam, and returns the engine's
 * result unchanged.
 */
package unnamed;

import android.content.Context;

public abstract class TtsDelegate implements SpeechEngine3 {
    public TtsEngine delegate;

    public TtsDelegate(TtsEngine delegate) {
        this.delegate = delegate;
    }

    @Override
    public void sendMessage(com.baidu.tts.f.m mode) {
        delegate.setSynthMode(mode);
    }

    @Override
    public int speakWithParams(com.baidu.tts.f.g key, String value) {
        return delegate.getParam(key, value);
    }

    @Override
    public com.baidu.tts.f.m getSynthesizerStatus() {
        return delegate.getCurrentMode();
    }

    @Override
    public EngineSelector getResultFor(com.baidu.tts.f.m mode) {
        return delegate.createEngine(mode);
    }

    @Override
    public void setListener(ResultCallback3 listener) {
        delegate.updateListener(listener);
    }

    @Override
    public ResultCallback3 getListener() {
        return delegate.getListener();
    }

    /**
     * Passes the given delegate to the wrapped engine's setState; the delegate field stays the
     * same.
     */
    public void setParentDelegate(TtsDelegate delegate) {
        this.delegate.setState(delegate);
    }

    @Override
    public com.baidu.tts.m.j getSpeechConfig() {
        return delegate.getSessionParams();
    }

    @Override
    public void setContext(Context context) {
        delegate.initContext(context);
    }
}
