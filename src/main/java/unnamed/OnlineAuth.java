package unnamed;

/** Online TTS authorization. */
public class OnlineAuth {
    /** The outcome of an online authorization: valid, or the error result that stands for the engine. */
    public static class Token {
        private final SpeechResult error;

        public Token(SpeechResult error) {
            this.error = error;
        }

        public boolean isValid() {
            return error == null;
        }

        public SpeechResult getEngine() {
            return error;
        }
    }
}
