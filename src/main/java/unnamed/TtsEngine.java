/*
 * Fronts a speech engine. Interface calls go to a swappable state object, while queue and playback
 * helpers go straight to a SynthesizerCore. The constructor builds an idle state and a ready state
 * and starts in the idle one, and setState switches the current state. initEngine is the only
 * place that creates the synthesizer, so it must run before any direct helper. Events reach the
 * listener through playState and dispatchEvent.
 */
package unnamed;

import android.content.Context;

/**
 * Engine front that forwards most calls to its current state and the rest to the synthesizer.
 */
public class TtsEngine implements SpeechEngine3 {

    private ReadyState readyState;
    private ResultCallback3 listener;
    private com.baidu.tts.f.m mode;
    private IdleState initState;
    /**
     * volatile, so a state set through setState on one thread is seen by calls made on another.
     */
    private volatile TtsDelegate currentState;
    private com.baidu.tts.m.j config;
    /**
     * Null until initEngine succeeds, and direct helpers such as queueText, stopSpeaking and
     * reinit throw NullPointerException before that.
     */
    private SynthesizerCore synthesizer;

    public TtsEngine() {
        this.config = new com.baidu.tts.m.j();
        this.initState = new IdleState(this);
        this.readyState = new ReadyState(this);
        this.currentState = initState;
    }

    public int queueText(TtsRequest request) {
        return synthesizer.enqueueText(request);
    }

    public int setPitchVolume(float pitch, float volume) {
        return synthesizer.setPitchVolume(pitch, volume);
    }

    @Override
    public SpeechResult getCurrentState() {
        return currentState.getCurrentState();
    }

    @Override
    public void start() {
        currentState.start();
    }

    @Override
    public void pause() {
        currentState.pause();
    }

    @Override
    public void resume() {
        currentState.resume();
    }

    @Override
    public void stop() {
        currentState.stop();
    }

    public EngineSelector createEngine(com.baidu.tts.f.m mode) {
        return EngineSelectorProvider.getInstance().createSelector(mode, config);
    }

    @Override
    public int addText(TtsRequest request) {
        return currentState.addText(request);
    }

    @Override
    public int setSpeechRate(int rate) {
        return currentState.setSpeechRate(rate);
    }

    @Override
    public int addTextItem(TtsRequest request) {
        return currentState.addTextItem(request);
    }

    @Override
    public void setModeAndSync(com.baidu.tts.f.m mode) {
        currentState.sendMessage(mode);
    }

    @Override
    public int setParam(com.baidu.tts.f.g param, String value) {
        return currentState.speakWithParams(param, value);
    }

    public void setSpeakListener(com.baidu.tts.m.i item) {
        synthesizer.setSpeakListener(item);
    }

    @Override
    public com.baidu.tts.f.m getMode() {
        return currentState.getSynthesizerStatus();
    }

    @Override
    public int setVolumeAndPitch(float first, float second) {
        return currentState.setVolumeAndPitch(first, second);
    }

    public void initContext(Context context) {
        TtsEnvironment.getInstance().setContext(context);
    }

    public void stopSpeaking() {
        synthesizer.stopSpeaking();
    }

    @Override
    public EngineSelector createSynthesizerFor(com.baidu.tts.f.m mode) {
        return currentState.getResultFor(mode);
    }

    /**
     * Throws when no listener is set; otherwise it reports the uninitialized error to the listener
     * and returns -1, so it never reports success.
     */
    public int checkInit() {
        if (listener == null) {
            throw new IllegalStateException(com.baidu.tts.f.n.TTS_UNINITIAL.c());
        }
        playState(
                TtsSessionManager.getInstance().createErrorWithHandler(com.baidu.tts.f.n.TTS_UNINITIAL)
        );
        return -1;
    }

    @Override
    public void setSynthListener(ResultCallback3 listener) {
        currentState.setListener(listener);
    }

    public void setState(TtsDelegate state) {
        currentState = state;
    }

    public void updateListener(ResultCallback3 listener) {
        // A null or unchanged listener is ignored, and a new one reaches the synthesizer only if
        // it already exists; otherwise initEngine passes it on later.
        if (listener != null && listener != this.listener) {
            this.listener = listener;
            if (synthesizer != null) {
                synthesizer.setCallback(listener);
            }
        }
    }

    public boolean isReadyState() {
        // Compares by identity, so this is true only while the ready state built in the
        // constructor is current.
        return readyState == currentState;
    }

    public ResultCallback3 getListener() {
        return listener;
    }

    public void pushSpeakItem(com.baidu.tts.m.i item) {
        synthesizer.pushSpeakItem(item);
    }

    public void setSynthMode(com.baidu.tts.f.m mode) {
        this.mode = mode;
    }

    public void flushQueue() {
        synthesizer.flushQueue();
    }

    @Override
    public ResultCallback3 getEngineListener() {
        return currentState.getListener();
    }

    public void playState(SpeechResult result) {
        dispatchEvent(com.baidu.tts.m.h.b(result));
    }

    /**
     * After the reset and releases, config is replaced, so later createEngine and initEngine calls
     * start from a fresh object.
     */
    public void reinit() {
        synthesizer.reset();
        EngineSelectorProvider.getInstance().clear();
        TtsEnvironment.getInstance().release();
        config = new com.baidu.tts.m.j();
    }

    public void cleanup() {
        synthesizer.release();
    }

    public ReadyState getReadyState() {
        return readyState;
    }

    @Override
    public int addSpeakTask(SpeakItem item) {
        return currentState.addSpeakTask(item);
    }

    public int queueSpeakItem(SpeakItem item) {
        return synthesizer.enqueueSpeakItem(item);
    }

    public int setAudioPolicy(SynthParams params) {
        return synthesizer.setAudioPolicy(params);
    }

    public void dispatchEvent(com.baidu.tts.m.h event) {
        // Events are dropped while no listener is set.
        if (listener != null) {
            listener.dispatchEvent(event);
        }
    }

    public int getSynthResult(TtsRequest request) {
        return synthesizer.synthesize(request);
    }

    public int getParam(com.baidu.tts.f.g param, String value) {
        com.baidu.tts.m.j params = config;
        // Returns 0 when config is null, although the constructor, reinit and initEngine all leave
        // it non-null.
        return params != null ? params.a(param, value) : 0;
    }

    @Override
    public int getSynthesisResult(SynthParams params) {
        return currentState.getSynthesisResult(params);
    }

    @Override
    public void addListener(com.baidu.tts.m.i item) {
        currentState.addListener(item);
    }

    @Override
    public com.baidu.tts.m.j getParams() {
        return currentState.getSpeechConfig();
    }

    public IdleState getInitState() {
        return initState;
    }

    public SpeechResult initEngine() {
        // mode falls back to ONLINE when setSynthMode was never called, and a missing config is
        // recreated.
        if (mode == null) {
            mode = com.baidu.tts.f.m.ONLINE;
        }
        if (config == null) {
            config = new com.baidu.tts.m.j();
        }
        SpeechResult current = TtsEnvironment.getInstance().getConfig();
        // Runs only with assertions enabled; otherwise an existing environment config is ignored.
        assert current == null;
        SynthEngine engine = null;
        com.baidu.tts.n.a_2 engineParams;
        // OFFLINE, ONLINE and MIX each get a factory engine of the matching kind, with config.d(),
        // config.c() or config.a() respectively; any other mode leaves both null.
        switch (mode) {
            case OFFLINE:
                engine = SynthesizerFactory.getInstance().createEngine(com.baidu.tts.f.f.OFFLINE);
                engineParams = config.d();
                break;
            case ONLINE:
                engine = SynthesizerFactory.getInstance().createEngine(com.baidu.tts.f.f.ONLINE);
                engineParams = config.c();
                break;
            case MIX:
                engine = SynthesizerFactory.getInstance().createEngine(com.baidu.tts.f.f.MIX);
                engineParams = config.a();
                break;
            default:
                engineParams = null;
                break;
        }
        // If the factory returned null or no case matched, the uninitialized error is returned and
        // any earlier synthesizer stays in place.
        if (engine != null && engineParams != null) {
            engine.post(engineParams);
            SpeechEngine4 engineContext = new EngineContext();
            engineContext.setEngineParams(config.b());
            this.synthesizer = new SynthesizerCore();
            EngineWrapper wrapper = new EngineWrapper(engine, engineContext, config);
            this.synthesizer.init(wrapper);
            // A listener set earlier through updateListener is handed over here, because
            // updateListener skips the synthesizer while it is null.
            if (listener != null) {
                this.synthesizer.setCallback(listener);
            }
            return this.synthesizer.build();
        } else {
            return TtsSessionManager.getInstance()
                    .createErrorWithHandler(com.baidu.tts.f.n.TTS_UNINITIAL);
        }
    }

    public com.baidu.tts.m.j getSessionParams() {
        return config;
    }

    @Override
    public void enqueueSpeak(com.baidu.tts.m.i item) {
        currentState.enqueueSpeak(item);
    }

    public com.baidu.tts.f.m getCurrentMode() {
        return this.mode;
    }

    @Override
    public int setAudioStreamType(int streamType) {
        return currentState.setAudioStreamType(streamType);
    }


    @Override
    public void setContext(Context context) {
        currentState.setContext(context);
    }

    public int getSpeechRate(int value) {
        // Any exception, including a null synthesizer before initEngine, makes this return -1.
        try {
            return synthesizer.getSpeechParams().a().a(value);
        } catch (Exception e) {
            return -1;
        }
    }

    public int getSpeechPitch(int value) {
        // Uses the same -1 fallback as getSpeechRate, but reads through b instead of a.
        try {
            return synthesizer.getSpeechParams().a().b(value);
        } catch (Exception e) {
            return -1;
        }

    }


}
