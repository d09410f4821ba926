package unnamed;

/**
 * The old home header's broadcast player: speaks a text through {@link SpeechManager} and tells
 * its callback when the text is done; a text handed over before the engine started can be played again.
 */
public class TtsManager {
    private static final String KEY = TtsManager.class.getName();
    private static final TtsManager INSTANCE = new TtsManager();

    private String text;
    private boolean started;

    public static TtsManager getInstance() {
        return INSTANCE;
    }

    /** A text was handed over and has not started yet. */
    public boolean isPendingStart() {
        return text != null && !started;
    }

    public void play() {
        if (text != null) {
            SpeechManager.getInstance().speak(KEY, text);
        }
    }

    public void speak(String text, Callback2 callback) {
        this.text = text;
        this.started = false;
        SpeechManager.getInstance().addCallback(KEY, new SpeechManager.SpeechCallback() {
            @Override
            public void onStart() {
                started = true;
            }

            @Override
            public void onStop() {
                TtsManager.this.text = null;
                callback.onDone();
            }

            @Override
            public void onDone() {
                TtsManager.this.text = null;
                callback.onDone();
            }
        });
        SpeechManager.getInstance().speak(KEY, text);
    }

    public interface Callback2 {
        void onDone();
    }
}
