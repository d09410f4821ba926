/*
 * Builds SpeechResult error objects for a request and attaches to each a handler that is created
 * once per request key and then reused. The createError overloads funnel into either the
 * four-argument form or the Throwable-only form, and both of those start from
 * createErrorWithHandler.
 */
package unnamed;

import com.baidu.tts.f.n;
import com.baidu.tts.h.a.b_2;

import java.util.Hashtable;

public class TtsSessionManager {
    /**
     * Lazily created singleton; volatile lets the double-checked lock in getInstance publish a
     * fully built instance.
     */
    private static volatile TtsSessionManager mInstance = null;
    /**
     * Per-key handler cache; Hashtable throws on a null key, so requestInfo must be non-null.
     */
    private Hashtable<n, b_2> mHandlers = new Hashtable<>();

    private TtsSessionManager() {
    }

    public static TtsSessionManager getInstance() {
        if (mInstance == null)
            synchronized (TtsSessionManager.class) {
                if (mInstance == null) {
                    mInstance = new TtsSessionManager();
                }
            }
        return mInstance;
    }

    public SpeechResult createError(n requestInfo, String errorMessage) {
        // Uses error code 0 when only a message is given.
        return createError(requestInfo, 0, errorMessage);
    }

    public b_2 getOrCreateHandler(n requestInfo) {
        b_2 errorHandler = this.mHandlers.get(requestInfo);
        if (errorHandler == null) {
            errorHandler = new b_2(requestInfo);
            this.mHandlers.put(requestInfo, errorHandler);
        }

        return errorHandler;
    }

    public SpeechResult createErrorWithHandler(n requestInfo) {
        b_2 handler = getOrCreateHandler(requestInfo);
        SpeechResult speechResult = new SpeechResult();
        speechResult.setHandler(handler);
        return speechResult;
    }

    public SpeechResult createError(n requestInfo, int errorCode, String errorMdg) {
        return createError(requestInfo, errorCode, errorMdg, null);
    }

    public SpeechResult createError(n requestInfo, Throwable t) {
        // Sets only the Throwable and leaves the code and message unset here.
        SpeechResult speechResult = createErrorWithHandler(requestInfo);
        speechResult.setError(t);
        return speechResult;
    }

    public SpeechResult createError(n requestInfo, int errorCode) {
        return createError(requestInfo, errorCode, null);
    }

    public SpeechResult createError(n requestInfo, int errorCode, String errorMdg, Throwable t) {
        SpeechResult speechResult = createErrorWithHandler(requestInfo);
        speechResult.setErrorCode(errorCode);
        speechResult.setErrorMessage(errorMdg);
        speechResult.setError(t);
        return speechResult;
    }
}
