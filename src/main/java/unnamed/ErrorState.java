/*
 * Engine state used while the offline engine is uninitialized. Each request method it overrides
 * answers with an OFFLINE_ENGINE_UNINITIALIZED error sent through the core's notifyError, and the
 * ones returning int give -1. Only getResult does real work: it starts synthesis on the core and
 * then moves the core to its interrupt state.
 */
package unnamed;

import com.baidu.tts.f.n;
import com.baidu.tts.m.h;
import com.baidu.tts.m.i;

public class ErrorState extends DelegatingAdapter {
    public ErrorState(SpeechEngine2 speechEngine2) {
        super(speechEngine2);
    }

    private void sendError(h result) {
        result.a(TtsSessionManager.getInstance().createErrorWithHandler(n.OFFLINE_ENGINE_UNINITIALIZED));
        this.core.notifyError(result);
    }

    @Override
    public int enqueue(ValueHolder holder) {
        h result = new h();
        this.sendError(result);
        return -1;
    }

    @Override
    public SpeechResult getResult() {
        // The synthesis result is taken before the transition and returned after it.
        SpeechResult result = core.startSynthesis();
        this.transitionTo(core.getInterruptState());
        return result;
    }

    @Override
    public void setConfig(i request) {
        h result = h.b(request);
        this.sendError(result);
    }

    @Override
    public int sendRequest(Query2 query) {
        h result = new h();
        this.sendError(result);
        return -1;
    }

    @Override
    public int cancelRequest(SynthParams params) {
        h result = new h();
        this.sendError(result);
        return -1;
    }

    @Override
    public int enqueueBatch(ValueHolder holder) {
        h result = new h();
        this.sendError(result);
        return -1;
    }
}
