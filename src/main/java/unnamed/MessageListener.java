package unnamed;

/** Receives the answer text of a request (ResultNotifier). */
public interface MessageListener {
    void onResultReceived(String content);
}
