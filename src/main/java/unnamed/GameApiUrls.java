/*
 * Builds the mini-game SDK's user endpoint URLs by appending fixed paths to the host that
 * GameSdk.getAppHost returns.
 */
package unnamed;

public interface GameApiUrls {


    /**
     * 游客登录
     */
    String touristLoginUrl = GameSdk.getAppHost() + "/xyx_sdk/user/tourist_login";

    /**
     * 刷新token
     */
    String refreshTokenUrl = GameSdk.getAppHost() + "/xyx_sdk/user/refresh_token";

    /**
     * 授权登录
     */
    String authLoginUrl = GameSdk.getAppHost() + "/xyx_sdk/user/auth_login";

    /**
     * 游戏token
     */
    static String getTokenUrl() {
        // The constant fields read the host once, when the interface is initialised. This method
        // reads it on every call, so a host set later is picked up.
        return GameSdk.getAppHost() + "/xyx_sdk/user/game_token";
    }

}
