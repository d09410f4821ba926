package unnamed;

/**
 * Each setter writes one key on the "gamemoneysdk_gameplaytime" event and returns this, so calls
 * can be chained.
 */
public class GamePlayTimeEvent extends InfocEvent {

    public GamePlayTimeEvent() {
        super("gamemoneysdk_gameplaytime");
    }

    public GamePlayTimeEvent setGameTime(int game_time) {
        putInt("game_time", game_time);
        return this;
    }

    public GamePlayTimeEvent setGameName(String game_name) {
        putString("game_name", game_name);
        return this;
    }

    public GamePlayTimeEvent setSdkVersion(String sdk_ver) {
        putString("sdk_ver", sdk_ver);
        return this;
    }

    public GamePlayTimeEvent setGameVersion(String game_ver) {
        putString("game_ver", game_ver);
        return this;
    }
}
