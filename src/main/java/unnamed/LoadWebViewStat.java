/*
 * Builds and commits a gamemoneysdk_load_web_view event through the two static report methods.
 * Each method creates a fresh instance, puts keys through chained setters and then calls commit.
 */
package unnamed;

public class LoadWebViewStat extends InfocEvent {

    public static final int VALUE_ONE = 1;

    public static final int VALUE_TWO = 2;

    public static final int VALUE_THREE = 3;

    public static final int VALUE_FOUR = 4;

    public static final int VALUE_FIVE = 5;

    /**
     * Puts every key with a default first, so an event sent by report still carries error_code and
     * error_detail as empty strings, and op starts at 0 before the chain puts the caller's value.
     */
    private LoadWebViewStat() {
        super("gamemoneysdk_load_web_view");
        setOp(0);
        setErrorCode("");
        setNetwork();
        setX5(false);
        setGameName("");
        setUrl("");
        setErrorDetail("");
    }

    private LoadWebViewStat setErrorDetail(String errorDetail) {
        putString("error_detail", errorDetail);
        return this;
    }

    private LoadWebViewStat setOp(int op) {
        putInt("op", op);
        return this;
    }

    private LoadWebViewStat setUrl(String url) {
        putString("url", url);
        return this;
    }

    public static void report(int op, String gameName, String url, boolean x5){
        new LoadWebViewStat().setOp(op).setGameName(gameName).setUrl(url).setX5(x5).commit();
    }

    private LoadWebViewStat setX5(boolean x5) {
        putBoolean("x5", x5);
        return this;
    }

    private LoadWebViewStat setErrorCode(String errorCode) {
        putString("error_code", errorCode);
        return this;
    }

    /**
     * Reads GameSdk.getContext(), which is null until GameSdk.setContext runs. The int network
     * type is narrowed to a byte, which keeps only its low 8 bits.
     */
    private void setNetwork() {
        putByte("network", (byte) NetworkTypeUtil.getNetworkType(GameSdk.getContext()));
    }

    private LoadWebViewStat setGameName(String gameName) {
        putString("game_name", gameName);
        return this;
    }

    public static void reportWithDetail(int op, String gameName, String url,String errorDetail, String errorCode, boolean x5) {
        new LoadWebViewStat().setOp(op).setGameName(gameName).setUrl(url).setErrorDetail(errorDetail).setErrorCode(errorCode).setX5(x5).commit();
    }
}
