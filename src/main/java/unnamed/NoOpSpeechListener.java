/*
 * Base for SpeechEngine implementations in which only setParams does anything: it stores the given
 * SpeechParams. The lifecycle methods and applyParams are empty, and each resource getter returns
 * null.
 */
package unnamed;

import com.baidu.tts.m.h;

public abstract class NoOpSpeechListener implements SpeechEngine {

    public SpeechParams listener;

    @Override
    public void setParams(SpeechParams listener) {
        this.listener = listener;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void release() {

    }

    /**
     * Ignores its argument and returns null, so a subclass that does not override it reports no
     * resource.
     */
    @Override
    public SpeechResult loadResource(h speechError) {
        return null;
    }

    @Override
    public SpeechResult getCurrentResource() {
        return null;
    }

    @Override
    public SpeechResult getVoiceResource() {
        return null;
    }

    @Override
    public <T> void applyParams(T params) {

    }

}
