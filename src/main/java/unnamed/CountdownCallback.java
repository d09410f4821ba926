package unnamed;

/** What a countdown reports to (CountdownTextBinder shows it on a text view). */
public interface CountdownCallback {
}
