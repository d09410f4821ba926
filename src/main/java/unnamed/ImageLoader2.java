package unnamed;

/** The game centre's play-time callback: a game reports how long (seconds) it was played. */
public interface ImageLoader2 {
    void onGamePlay(String eventType, int eventValue);
}
