package unnamed;

/** The game centre's status callback: a game's status change with its order number. */
public interface GameStatusCallback {
    void onEvent(String status, String orderNo);
}
