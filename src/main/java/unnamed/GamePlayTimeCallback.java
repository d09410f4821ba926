package unnamed;

/** The game centre's play-time callback: a game reports how long (seconds) it was played. */
public interface GamePlayTimeCallback {
    void onGamePlay(String eventType, int eventValue);
}
