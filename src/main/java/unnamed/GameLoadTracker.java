/*
 * Records a game-load event under a fixed event name, committing the given url to file.
 */
package unnamed;

public class GameLoadTracker extends InfocEvent {

    public GameLoadTracker() {
        super("gamemoneysdk_sdk_gameload");
    }

    public static void track(String url) {
        new GameLoadTracker().commitToFile(url);
    }

}
