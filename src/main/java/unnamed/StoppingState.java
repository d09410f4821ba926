/*
 * State while the engine is stopping. onFinish prepares the core and moves it to the completed
 * state. stop shuts down the core's executor and moves to the error state, and dispatchEvent runs
 * stop and then re-dispatches the event if the state changed. onReset also moves to the error
 * state, without a shutdown.
 */
package unnamed;

import com.baidu.tts.m.h;

public class StoppingState extends BaseDelegate {
    public StoppingState(EngineContext engineContext) {
        super(engineContext);
    }

    @Override
    public void onFinish() {
        this.core.onPrepare();
        this.transitionTo(core.getCompletedState());
    }

    @Override
    public void stop() {
        core.getIdleState();
        core.shutdownExecutor();
        this.transitionTo(core.getErrorState());
    }

    @Override
    public void dispatchEvent(h event) {
        stop();
        if (core.getCurrentState() != this) {
            core.dispatchEvent(event);
        }
    }

    @Override
    public void onReset() {
        this.core.getIdleState();
        this.transitionTo(core.getErrorState());
    }
}
