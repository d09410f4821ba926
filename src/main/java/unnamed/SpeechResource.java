package unnamed;

/** Parameters of a TTS playback. */
public class SpeechResource {
}
