/*
 * Reporting event for game play time, sent under the name gamemoneysdk_sdk_gametime. Each put
 * method adds one field and returns this, so report can chain them and commit once.
 */
package unnamed;

public class GameTimeEvent extends InfocEvent {

    public GameTimeEvent() {
        super("gamemoneysdk_sdk_gametime");
    }

    public GameTimeEvent putNetwork() {
        // The network type from NetworkTypeUtil is narrowed to a byte, keeping only its low eight
        // bits.
        putByte("network", (byte) NetworkTypeUtil.getNetworkType(GameSdk.getContext()));
        return this;
    }

    public GameTimeEvent putScene(String value) {
        putString("scene", value);
        return this;
    }

    public void report(String gamename, String scene, int spantime, short X5, String gameVersion) {
        putNetwork().putGameName(gamename).putScene(scene).putSpanTime(spantime).putX5(X5).putGameVersion(gameVersion).commit();
    }

    public GameTimeEvent putGameName(String value) {
        putString("gamename", value);
        return this;
    }

    public GameTimeEvent putSpanTime(int value) {
        putInt("spantime", value);
        return this;
    }

    public GameTimeEvent putX5(short X5) {
        putShort("x5", X5);
        return this;
    }

    public GameTimeEvent putGameVersion(String value) {
        putString("game_ver", value);
        return this;
    }
}
