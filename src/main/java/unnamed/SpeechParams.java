package unnamed;

/** The parameters a TTS engine is set up with. */
public class SpeechParams {
}
