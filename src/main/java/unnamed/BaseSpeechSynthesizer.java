/*
 * Each overridden method forwards a synthesis command to the DelegatingAdapter held in the engine
 * field: enqueueing, batches, sending or cancelling requests, dispatch, pause, stop, reset,
 * signal, config and listener setup. The notify methods send synthesis events to the SynthListener
 * list. Each one takes an h object, creating a new one when given null, and calls a on it with one
 * of the SYN_ constants of e. It then passes that object to the matching callback of each non-null
 * listener, in list order. The forwarding methods never check engine for null, so it must be
 * assigned before any of them runs.
 */
package unnamed;

import com.baidu.tts.f.e;
import com.baidu.tts.m.h;
import com.baidu.tts.m.i;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSpeechSynthesizer extends AwaitableLock implements SynthesisHandler {

    /**
     * Volatile so an adapter assigned on one thread is seen by forwarding calls made on other
     * threads; null until setEngine or a direct assignment sets it.
     */
    public volatile DelegatingAdapter engine;

    public TtsEngineApi callback;

    /**
     * Listeners are called in insertion order. Null entries are skipped. The public field may also
     * be set to null, and then every notify method delivers nothing.
     */
    public List<SynthListener> listeners = new ArrayList<SynthListener>();

    @Override
    public int enqueue(TtsRequest speechParams) {
        return engine.enqueue(speechParams);
    }

    @Override
    public void dispatch(Object data) {
        engine.dispatch(data);
    }

    @Override
    public void onReset() {
        engine.reset();
    }

    /**
     * Unlike notifyStart, notifyData and notifyFinish, this delivers without checking isRunning(),
     * so listeners get onError in any state.
     */
    public void notifyError(h speechError) {
        if (speechError == null) {
            speechError = new h();
        }

        speechError.a(e.SYN_ERROR);
        // Reads the field once into a local, so the null check and the loop use the same list even
        // if the field is reassigned in between.
        List<SynthListener> listeners = this.listeners;
        if (listeners != null) {
            for (SynthListener listener : listeners) {
                if (listener != null) {
                    listener.onError(speechError);
                }
            }
        }
    }

    @Override
    public void setListener(TtsEngineApi speechListener) {
        engine.setListener(speechListener);
    }

    public void notifyFinish(h speechError) {
        // While isRunning() is false the event is dropped, and an h object passed in is left
        // untouched.
        if (isRunning()) {
            if (speechError == null) {
                speechError = new h();
            }
            speechError.a(e.SYN_FINISH);
            List<SynthListener> listeners = this.listeners;
            if (listeners != null) {
                for (SynthListener listener : listeners) {
                    if (listener != null) {
                        listener.onFinish(speechError);
                    }
                }
            }
        }
    }

    @Override
    public void setCallback(SynthListener callback) {
        engine.setCallback(callback);
    }

    @Override
    public SpeechResource obtainState() {
        return engine.currentResource();
    }

    /**
     * Like notifyError, this has no isRunning() gate, so onStop reaches listeners in any state.
     */
    public void notifyStop(h speechError) {
        if (speechError == null) {
            speechError = new h();
        }

        speechError.a(e.SYN_STOP);
        List<SynthListener> listeners = this.listeners;
        if (listeners != null) {
            for (SynthListener listener : listeners) {
                if (listener != null) {
                    listener.onStop(speechError);
                }
            }
        }
    }

    public DelegatingAdapter getEngine() {
        return engine;
    }

    @Override
    public void setConfig(i synthesizerConfig) {
        engine.setConfig(synthesizerConfig);
    }

    @Override
    public void onPaused() {
        engine.pause();
    }

    @Override
    public void onStopped() {
        engine.stop();
    }

    @Override
    public void onSignal() {
        engine.signal();
    }

    @Override
    public int sendRequest(AudioFormatInfo params) {
        return engine.sendRequest(params);
    }

    @Override
    public int cancelRequest(SynthParams synthParams) {
        return engine.cancelRequest(synthParams);
    }

    public void notifyStart(h speechError) {
        // Same gate as notifyFinish: with isRunning() false, no listener gets onStart.
        if (isRunning()) {
            if (speechError == null) {
                speechError = new h();
            }
            speechError.a(e.SYN_START);
            List<SynthListener> listeners = this.listeners;
            if (listeners != null) {
                for (SynthListener listener : listeners) {
                    if (listener != null) {
                        listener.onStart(speechError);
                    }
                }
            }
        }
    }

    @Override
    public int enqueueBatch(TtsRequest params) {
        return engine.enqueueBatch(params);
    }

    @Override
    public void onPausing() {
        engine.beginPause();
    }

    public void notifyData(h speechError) {
        if (isRunning()) {
            if (speechError == null) {
                speechError = new h();
            }

            speechError.a(e.SYN_DATA);
            List<SynthListener> listeners = this.listeners;
            if (listeners != null) {
                for (SynthListener listener : listeners) {
                    if (listener != null) {
                        listener.onData(speechError);
                    }
                }
            }
        }
    }

    /**
     * Later forwarding calls use the new adapter; a call that has already read the field keeps
     * using the old one.
     */
    public void setEngine(DelegatingAdapter engine) {
        this.engine = engine;
    }
}
