package unnamed;

/** Baidu TTS SDK's request parameters for Handler2.sendRequest (the SDK is not served); nothing reads it yet. */
public class Query2 {
}
