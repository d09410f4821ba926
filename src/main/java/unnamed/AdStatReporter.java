package unnamed;

/** Reports a game ad event: which game or scene, which ad type (8: express interstitial), which action (1 shown, 2 clicked). */
public class AdStatReporter {

    public static void report(String gameName, int adType, int action) {
        InfocEvent event = new InfocEvent("gamemoneysdk_sdk_game_ad");
        event.putString("gamename", gameName);
        event.putInt("adtype", adType);
        event.putInt("action", action);
        event.commit();
    }
}
