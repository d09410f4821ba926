/*
 * Plays text aloud through a single lazily created TextToSpeech, using the key as the utterance id
 * so progress events can find the callback registered under that key. Until the engine reports
 * that initialization is done, speak only stores the latest key and text, and the init listener
 * replays them once the engine is ready. playing tracks whether an utterance is under way: speak
 * sets it, and done, error or stop clear it. stop also drops any pending text and tells the
 * current key's callback that speech stopped.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Speaks the weather text through Android's TextToSpeech (the Baidu TTS engine is not served).
 * A callback is registered per key (city) and told when that key's text starts, stops and finishes.
 */
public class SpeechManager {
    private static volatile SpeechManager instance;

    /**
     * Synchronized because the utterance listener reads it from a thread other than the caller's.
     */
    private final Map<String, SpeechCallback> callbacks = Collections.synchronizedMap(new HashMap<>());
    private TextToSpeech tts;
    private boolean ready;
    /**
     * Only one pending request is held; a second speak before initialization overwrites the first.
     */
    private String pendingKey;
    private String pendingText;
    private String speakingKey;
    private volatile boolean playing;

    public static SpeechManager getInstance() {
        if (instance == null) {
            synchronized (SpeechManager.class) {
                if (instance == null) {
                    instance = new SpeechManager();
                }
            }
        }
        return instance;
    }

    private Context context() {
        return AppContextHolder.getInstance().getContext();
    }

    private void ensureTts() {
        if (tts != null) {
            return;
        }
        // Initialization is asynchronous, so the listener runs later, after tts has been assigned.
        tts = new TextToSpeech(context(), status -> {
            ready = status == TextToSpeech.SUCCESS;
            if (ready) {
                tts.setLanguage(Locale.CHINA);
                if (pendingText != null) {
                    String key = pendingKey;
                    String text = pendingText;
                    pendingKey = null;
                    pendingText = null;
                    // Replaying through speak sets speakingKey and playing just as a direct call
                    // would.
                    speak(key, text);
                }
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                SpeechCallback callback = callbacks.get(utteranceId);
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onDone(String utteranceId) {
                // Cleared before the callback runs, so isPlaying is already false inside onFinish.
                playing = false;
                SpeechCallback callback = callbacks.get(utteranceId);
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onError(String utteranceId) {
                playing = false;
                SpeechCallback callback = callbacks.get(utteranceId);
                if (callback != null) {
                    // An error is reported to the callback as onStop, not onFinish.
                    callback.onStop();
                }
            }
        });
    }

    public void addCallback(String key, SpeechCallback callback) {
        callbacks.put(key, callback);
    }

    public void clearCallbacks() {
        callbacks.clear();
    }

    public void speak(String key, String text) {
        ensureTts();
        if (!ready) {
            pendingKey = key;
            pendingText = text;
            return;
        }
        speakingKey = key;
        playing = true;
        // QUEUE_FLUSH drops whatever is being spoken, so only the latest text plays.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, key);
    }

    public void stop() {
        pendingText = null;
        pendingKey = null;
        // tts.stop is skipped when nothing is playing, but the callback below still gets onStop
        // for the last key spoken, even after that utterance finished, as long as stop has not run
        // since.
        if (tts != null && playing) {
            tts.stop();
        }
        playing = false;
        SpeechCallback callback = speakingKey == null ? null : callbacks.get(speakingKey);
        speakingKey = null;
        if (callback != null) {
            callback.onStop();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Whether media volume is above zero, so the broadcast can be heard. */
    public boolean isSoundEnabled() {
        AudioManager audioManager = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        // Only the STREAM_MUSIC volume is checked; a missing AudioManager counts as muted.
        return audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
    }

    public interface SpeechCallback {
        void onStart();

        void onStop();

        default void onDone() {
        }

        default void onComplete() {
        }

        /**
         * Calls onDone and then onComplete, so an implementation can override either one.
         */
        default void onFinish() {
            onDone();
            onComplete();
        }
    }
}
