package unnamed;

/** Baidu TTS SDK's synthesis listener (the SDK is not served); Handler2 only names it, so it declares nothing yet. */
public interface SynthListener {
}
