package unnamed;

/** Offline TTS authorization (the offline engine's licence check). */
public class OfflineAuth {
    /** The outcome of an offline authorization: its code (non-negative when valid), licence id and error result. */
    public static class Token {
        private final int code;
        private final String id;
        private final SpeechResult error;

        public Token(int code, String id, SpeechResult error) {
            this.code = code;
            this.id = id;
            this.error = error;
        }

        public boolean isValid() {
            return code >= 0 && error == null;
        }

        public SpeechResult getEngine() {
            return error;
        }

        public int getCode() {
            return code;
        }

        public String getId() {
            return id;
        }
    }
}
