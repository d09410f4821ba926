/*
 * State that completes the resume on its first action. getResult takes the core's processing-state
 * result and moves the core to its playing state. stop and dispatchEvent call getResult first,
 * then forward to the core only if the current state is no longer this one.
 */
package unnamed;

import com.baidu.tts.m.h;

public class ResumingState extends BaseDelegate {
    public ResumingState(EngineContext engineContext) {
        super(engineContext);
    }

    @Override
    public SpeechResult getResult() {
        SpeechResult result = core.getProcessingState();
        this.transitionTo(core.getPlayingState());
        return result;
    }

    @Override
    public void stop() {
        this.getResult();
        if (core.getCurrentState() != this) {
            core.stop();
        }
    }

    @Override
    public void dispatchEvent(h event) {
        this.getResult();
        if (core.getCurrentState() != this) {
            core.dispatchEvent(event);
        }
    }
}
