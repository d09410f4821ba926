package unnamed;

/** Baidu TTS SDK's synthesizer a Handler2 is given (the SDK is not served); Handler2 only names it, so it declares nothing yet. */
public interface TtsEngineApi {
}
