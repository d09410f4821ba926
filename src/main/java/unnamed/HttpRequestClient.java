package unnamed;

/** The TTS SDK's HTTP client; its log. */
public class HttpRequestClient {
    public static ILogger log = new LogHandler();
}
