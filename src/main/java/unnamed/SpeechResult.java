package unnamed;

import com.baidu.tts.h.a.b_2;

/** The result of a TTS call: its error handler, error, error code and message. */
public class SpeechResult {
    private b_2 handler;
    private Throwable error;
    private int errorCode;
    private String errorMessage;

    public void setHandler(b_2 handler) {
        this.handler = handler;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
