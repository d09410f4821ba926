/*
 * Synthesizer that switches its current state, held in engine, among four state objects, starting
 * in the error state. Most public methods only forward to the delegate stored by setDelegate.
 * Speak requests run as SpeakTask on a single-threaded executor. That executor must be created by
 * createExecutor before submitSpeak and is torn down by shutdownExecutor, which reports the
 * outcome through notifyStop.
 */
package unnamed;

import com.baidu.tts.f.n;
import com.baidu.tts.m.h;
import com.baidu.tts.m.i;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SpeechEngine2 extends BaseSpeechSynthesizer {
    private ExecutorService executor;
    /**
     * isIdle and isInterrupted compare engine against these same instances by reference.
     */
    private ErrorState errorState = new ErrorState(this);
    private DefaultSpeechCallback interruptState = new DefaultSpeechCallback(this);
    private StageDispatcher processingState = new StageDispatcher(this);
    private IdleState2 idleState = new IdleState2(this);

    public SpeechEngine2() {
        this.engine = this.errorState;
    }

    public void onPrepare() {
    }

    public int queueParam(SynthParams params) {
        return this.callback.setTtsMode(params);
    }

    public int dispatchCommand(ValueHolder holder) {
        return this.callback.checkParams(holder);
    }

    public int queueText(Query2 query) {
        return this.callback.speakText(query);
    }

    public int recordResult(ValueHolder holder) {
        return this.callback.setParams(holder);
    }

    public void createExecutor() {
        // A single thread runs submitted speak tasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("bdtts-EngineExecutorPoolThread"));
    }

    public void clearListeners() {
        this.callback.getPlayer();
        this.listeners = null;
    }

    public void shutdownExecutor() {
        if (this.executor != null) {
            // shutdownNow interrupts a running task. The wait below still happens if the executor
            // was already shut down.
            if (!this.executor.isShutdown()) {
                this.executor.shutdownNow();
            }

            try {
                TtsLog.debug("EngineExecutor", "before awaitTermination");
                // Waits at most 1000 ms. An interrupt during the wait is reported the same way as
                // a timeout, as a TTS_ENGINE_STOP_FAILURE error.
                boolean terminated = this.executor.awaitTermination(1000L, TimeUnit.MILLISECONDS);
                TtsLog.debug("EngineExecutor", "after awaitTermination isTermination=" + terminated);
                this.notifyStopResult(terminated);
            } catch (InterruptedException e) {
                this.notifyStopResult(false);
            }

            // With the field cleared, a later shutdownExecutor does nothing, and submitSpeak needs
            // createExecutor to be called again.
            this.executor = null;
        }
    }

    private void notifyStopResult(boolean terminated) {
        if (terminated) {
            this.notifyStop(null);
        } else {
            h result = new h();
            result.a(TtsSessionManager.getInstance().createErrorWithHandler(n.TTS_ENGINE_STOP_FAILURE));
            this.notifyStop(result);
        }

    }

    public IdleState2 getIdleState() {
        return this.idleState;
    }

    public StageDispatcher getProcessingState() {
        return this.processingState;
    }

    public void onCleanup() {
    }

    public void submitSpeak(i request) {
        this.executor.submit(new SpeechEngine2.SpeakTask(request));
    }

    public DefaultSpeechCallback getInterruptState() {
        return this.interruptState;
    }

    @Override
    public boolean isIdle() {
        return this.engine == this.idleState;
    }

    @Override
    public boolean isInterrupted() {
        // True when the calling thread's interrupt flag is set or when the interrupt state is
        // current.
        return Thread.currentThread().isInterrupted() || this.engine == this.interruptState;
    }

    public void addListener(SynthListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }

        // A listener equal to one already present is not added again.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }

    }

    public <T> void dispatch(T value) {
        this.callback.addListener(value);
    }

    public void setDelegate(TtsEngineApi ttsEngine) {
        this.callback = ttsEngine;
    }

    /**
     * Registers a listener with the delegate that forwards only progress, through notifyData, and
     * ignores start, error, done and pause. It then returns the delegate's getSynthesizer result.
     */
    public SpeechResult startSynthesis() {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }

        SynthListener listener = new SynthListener() {
            @Override
            public void onSynthesisStart(h result) {
            }

            @Override
            public void onSynthesisError(h result) {
            }

            @Override
            public void onSynthesisProgress(h result) {
                SpeechEngine2.this.notifyData(result);
            }

            @Override
            public void onSynthesisDone(h result) {
            }

            @Override
            public void onSynthesisPaused(h result) {
            }
        };
        this.callback.setConfig(listener);
        return this.callback.getSynthesizer();
    }

    public ErrorState getErrorState() {
        return this.errorState;
    }

    /**
     * Executor task for one request. It sends a start notice, asks the delegate for audio, then
     * sends finish when requestAudio returns null, or an error carrying the returned SpeechResult
     * otherwise.
     */
    public class SpeakTask implements Callable<Void> {
        private i request;

        public SpeakTask(i request) {
            this.request = request;
        }

        @Override
        public Void call() throws Exception {
            return this.execute();
        }

        public Void execute() throws Exception {
            try {
                SpeechEngine2.this.notifyStart(h.b(request));
                SpeechResult error = SpeechEngine2.this.callback.requestAudio(request);
                if (error == null) {
                    SpeechEngine2.this.notifyFinish(h.b(request));
                } else {
                    h result = h.a(request, error);
                    SpeechEngine2.this.notifyError(result);
                }
            } catch (InterruptedException ignored) {
            }

            return null;
        }
    }
}
