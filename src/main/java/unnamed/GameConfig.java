/*
 * Gson-mapped configuration tree: a root object with app identity and flags, plus nested sections
 * for the account, ad ids, game lists and sizes. Each @SerializedName ties a field to its JSON
 * key, so a Java field can be renamed, but changing the annotation string changes the wire format.
 * Field initializers supply the values used when a key is absent, because Gson builds these
 * classes through their implicit no-argument constructors. Getters return the stored nested
 * objects themselves, so changes made through them alter this config in place.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A missing key keeps the default below. An explicit JSON null on a String or object field
 * replaces the default with null, while a JSON null on a boolean or int field leaves the default
 * in place.
 */
public class GameConfig {

    /**
     * appId and appHost default to empty strings, so an absent key yields "" rather than null.
     */
    @SerializedName("appid")
    private String appId = "";
    @SerializedName("apphost")
    private String appHost  = "";
    /**
     * Both flags default to true, so they stay on unless the JSON sets them to false.
     */
    @SerializedName("defaultGameList")
    private boolean defaultGameList = true;
    @SerializedName("quitGameConfirmFlag")
    private boolean quitGameConfirmFlag = true;

    /**
     * The three nested sections start as fresh default instances, so getAccountInfo, getTtInfo and
     * getGameListAd are non-null for a config parsed without those keys.
     */
    @SerializedName("account_info")
    private AccountInfo accountInfo = new AccountInfo();
    @SerializedName("tt_info")
    private TtInfo ttInfo = new TtInfo();
    @SerializedName("game_list_ad")
    private GameListAd gameListAd = new GameListAd();
    /**
     * mute and screenOn default to false, and their setters can change them after parsing.
     */
    @SerializedName("mute")
    private boolean mute = false;
    @SerializedName("screenOn")
    private boolean screenOn = false;

    /**
     * Returns the held instance, not a copy, so calling its setters changes this config.
     */
    public GameListAd getGameListAd() {
        return gameListAd;
    }

    /**
     * Stores the argument as given with no null check, so passing null makes getAccountInfo return
     * null afterwards. The other nested-object setters behave the same way.
     */
    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setAppHost(String appHost) {
        this.appHost = appHost;
    }

    public boolean isScreenOn(){
        return screenOn;
    }

    public void setScreenOn(boolean screenOn){
        this.screenOn = screenOn;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setDefaultGameList(boolean defaultGameList) {
        this.defaultGameList = defaultGameList;
    }

    public boolean isDefaultGameList() {
        return defaultGameList;
    }

    public boolean isQuitGameConfirmFlag() {
        return quitGameConfirmFlag;
    }

    public String getAppHost() {
        return appHost;
    }

    public TtInfo getTtInfo() {
        return ttInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setGameListAd(GameListAd gameListAd){
        this.gameListAd = gameListAd;
    }

    public void setTtInfo(TtInfo ttInfo) {
        this.ttInfo = ttInfo;
    }

    public void setQuitGameConfirmFlag(boolean quitGameConfirmFlag) {
        this.quitGameConfirmFlag = quitGameConfirmFlag;
    }

    /**
     * Holds ad placement id strings, each "" when its key is absent, plus two optional ExpressSize
     * blocks.
     */
    public static final class TtInfo {

        @SerializedName("reward_video_id")
        private String rewardVideoId = "";
        @SerializedName("banner_id")
        private String bannerId = "";
        @SerializedName("inter_id")
        private String interId = "";
        @SerializedName("inter_end_id")
        private String interEndId = "";
        @SerializedName("full_video_id")
        private String fullVideoId = "";
        @SerializedName("native_banner_id")
        private String nativeBannerId = "";
        @SerializedName("loading_native_id")
        private String loadingNativeId = "";
        @SerializedName("express_banner_id")
        private String expressBannerId = "";
        @SerializedName("express_interaction_id")
        private String expressInteractionId = "";
        @SerializedName("gamelist_express_interaction_id")
        private String gamelistExpressInteractionId = "";
        @SerializedName("gamelist_feed_id")
        private String gamelistFeedId = "";
        @SerializedName("gameload_exadid")
        private String gameloadExadId = "";
        @SerializedName("game_end_feed_ad_id")
        private String gameEndFeedAdId = "";

        /**
         * Unlike the id strings, the two ExpressSize fields have no initializer. They are null
         * when express_banner_config or express_interaction_config is missing, so check them
         * before reading width or height.
         */
        @SerializedName("express_banner_config")
        private ExpressSize expressBannerConfig;

        @SerializedName("express_interaction_config")
        private ExpressSize expressInteractionConfig;

        public ExpressSize getExpressInteractionConfig() {
            return expressInteractionConfig;
        }

        public void setExpressInteractionConfig(ExpressSize expressInteractionConfig) {
            this.expressInteractionConfig = expressInteractionConfig;
        }

        public String getGamelistExpressInteractionId() {
            return gamelistExpressInteractionId;
        }

        public String getInterEndId() {
            return interEndId;
        }

        public void setGamelistFeedId(String gamelistFeedId) {
            this.gamelistFeedId = gamelistFeedId;
        }

        public String getGameloadExadId() {
            return gameloadExadId;
        }

        public void setGamelistExpressInteractionId(String gamelistExpressInteractionId) {
            this.gamelistExpressInteractionId = gamelistExpressInteractionId;
        }

        public void setGameloadExadId(String gameloadExadId) {
            this.gameloadExadId = gameloadExadId;
        }

        public void setExpressBannerConfig(ExpressSize expressBannerConfig) {
            this.expressBannerConfig = expressBannerConfig;
        }

        public String getRewardVideoId() {
            return rewardVideoId;
        }

        public void setNativeBannerId(String nativeBannerId) {
            this.nativeBannerId = nativeBannerId;
        }

        public void setInterEndId(String interEndId) {
            this.interEndId = interEndId;
        }

        public void setFullVideoId(String fullVideoId) {
            this.fullVideoId = fullVideoId;
        }

        public String getGameEndFeedAdId() {
            return gameEndFeedAdId;
        }

        public String getLoadingNativeId() {
            return loadingNativeId;
        }

        public String getFullVideoId() {
            return fullVideoId;
        }

        public void setExpressInteractionId(String expressInteractionId) {
            this.expressInteractionId = expressInteractionId;
        }

        public String getGamelistFeedId() {
            return gamelistFeedId;
        }

        public void setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
        }

        public void setGameEndFeedAdId(String gameEndFeedAdId) {
            this.gameEndFeedAdId = gameEndFeedAdId;
        }

        public ExpressSize getExpressBannerConfig() {
            return expressBannerConfig;
        }

        public String getExpressInteractionId() {
            return expressInteractionId;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getExpressBannerId() {
            return expressBannerId;
        }

        public void setInterId(String interId) {
            this.interId = interId;
        }

        public String getInterId() {
            return interId;
        }

        public String getNativeBannerId() {
            return nativeBannerId;
        }

        public void setExpressBannerId(String expressBannerId) {
            this.expressBannerId = expressBannerId;
        }

        public void setLoadingNativeId(String loadingNativeId) {
            this.loadingNativeId = loadingNativeId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }
    }

    /**
     * Account identity section: uid defaults to 0 and both tokens to "" until parsed JSON or the
     * setters supply values.
     */
    public static final class AccountInfo {
        @SerializedName("uid")
        private long uid = 0;
        @SerializedName("token")
        private String token = "";
        @SerializedName("gameToken")
        private String gameToken = "";

        public void setGameToken(String gameToken) {
            this.gameToken = gameToken;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getGameToken() {
            return gameToken;
        }

        public long getUid() {
            return uid;
        }
    }

    /**
     * Three per-list display switches and a count. The booleans default to true and moreInternal
     * to 3 when their keys are absent.
     */
    public static final class GameListAd {
        @SerializedName("hot_game_list_ad_show")
        private boolean hotShow = true;

        @SerializedName("new_game_list_ad_show")
        private boolean newShow = true;

        @SerializedName("more_game_list_ad_show")
        private boolean moreShow = true;

        /**
         * A plain int with no range check: whatever number the JSON holds, including 0 or a
         * negative value, is stored and returned by getMoreInternal.
         */
        @SerializedName("more_game_list_ad_internal")
        private int moreInternal = 3;

        public boolean isNewShow() {
            return newShow;
        }

        public void setMoreShow(boolean moreShow) {
            this.moreShow = moreShow;
        }

        public void setMoreInternal(int moreInternal) {
            this.moreInternal = moreInternal;
        }

        public void setNewShow(boolean newShow) {
            this.newShow = newShow;
        }

        public int getMoreInternal() {
            return moreInternal;
        }

        public void setHotShow(boolean hotShow) {
            this.hotShow = hotShow;
        }

        public boolean isHotShow() {
            return hotShow;
        }

        public boolean isMoreShow() {
            return moreShow;
        }
    }

    /**
     * A width and height pair. Both ints default to 0 when their keys are missing, so a zero means
     * either an absent key or an explicit 0.
     */
    public static final class ExpressSize {
        @SerializedName("express_width")
        private int width;
        @SerializedName("express_height")
        private int height;

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

}
