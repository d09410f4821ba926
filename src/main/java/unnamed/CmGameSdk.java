/*
 * Static entry point of the game SDK. initCmGameSdk validates and trims the config, copies
 * context, flags and loaders into GameSdk, then sets the ready flags. initCmGameAccount must come
 * after it to log in and start the ad SDK. Game and tab lookups read GameConfigCache and fill it
 * from GameDataLoader on a miss. The config, listener, flags and last account time are static
 * state shared by all methods; startGame needs init to have set the application and context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class CmGameSdk {

    /**
     * Set inside initCmGameSdk before Infoc setup. It gates initCmGameAccount and clearAccount,
     * and updateUserId passes it to setRestorePayload.
     */
    private static boolean accountInitialized;
    /**
     * Set only as the last step of initCmGameSdk, so isSdkInitialized stays false if any earlier
     * step throws.
     */
    private static boolean sdkInitialized;
    /**
     * Starts as a default config with empty account and Tt info objects, so getConfig returns
     * non-null even before init.
     */
    private static GameConfig config = createDefaultConfig();
    private static ClickableView listener;
    /**
     * Time in ms of the last accepted initCmGameAccount call; it stays 0 until the first call.
     */
    private static long lastAccountInitTime = 0L;

    /**
     * Runs init, then prepare, then the primary and secondary inits with the app id and
     * default-list flag. It reads the config stored by initCmGameSdk, since only initCmGameAccount
     * calls it.
     */
    private static void initAdSdk() {
        AdSdkInitializer.init();
        AdSdkInitializer.prepare();

        AdSdkInitializer.initPrimary(config.getAppId(), config.isDefaultGameList());

        AdSdkInitializer.initSecondary(config.getAppId(), config.isDefaultGameList());
    }

    public static void setListener(ClickableView listener) {
        CmGameSdk.listener = listener;
    }

    public static ClickableView getListener() {
        return listener;
    }

    public static GameConfig getConfig() {
        return config;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void initCmGameSdk(Application application, GameConfig gameConfig, GameImageLoader imageLoader,
            boolean debug) {
        // Both checks run before any global state changes, so a rejected config leaves GameSdk and
        // config untouched.
        if (TextUtils.isEmpty(gameConfig.getAppId())) {
            throw new IllegalArgumentException("you must supply app_id");
        }
        if (TextUtils.isEmpty(gameConfig.getAppHost())) {
            throw new IllegalArgumentException("you must supply base url");
        }

        Log.i("gamesdk_start", "initCmGameSdk version: 1.1.7_20191113175121");
        // The wrapper returns the wrapped application from getApplicationContext instead of
        // delegating, and this wrapper is what GameSdk and the key-value store receive.
        ContextWrapper wrappedContext = new ContextWrapper(application) {
            @Override
            public Context getApplicationContext() {
                return getBaseContext();
            }
        };
        // The trimmed app id and host are written back into gameConfig before GameSdk copies them,
        // so both hold the same strings.
        gameConfig.setAppId(StringTrimUtils.trimTrailing(gameConfig.getAppId(), new char[]{}));
        GameSdk.setAppId(gameConfig.getAppId());

        gameConfig.setAppHost(StringTrimUtils.trimTrailing(gameConfig.getAppHost(), new char[]{}));
        GameSdk.setAppHost(gameConfig.getAppHost());

        GameSdk.setContext(wrappedContext);

        GameSdk.setDebug(debug);
        GameSdk.setMute(gameConfig.isMute());
        GameSdk.setQuitGameConfirmFlag(gameConfig.isQuitGameConfirmFlag());
        GameSdk.setApplication(application);

        GameSdk.setImageLoader(imageLoader);
        KeyValueStoreHolder.setStore(new PrefsKeyValueStore(wrappedContext));
        GameSdk.setScreenOn(gameConfig.isScreenOn());

        // config is replaced only after all GameSdk setters have run.
        config = gameConfig;

        accountInitialized = true;

        // An Infoc failure is logged and swallowed, so reporter init and the ready flag still
        // happen.
        try {
            InfocManager.initialize(application);
        } catch (Exception e) {
            Log.e("gamesdk_start", "initCmGameSdk Infoc initialize exception: " + e.getMessage());
        }
        initReporter();
        sdkInitialized = true;
    }

    private static void initReporter() {
        GameReporter.init(GameSdk.getApplication());
    }

    public static void applyConfig(GameConfig gameConfig) {
    }

    /**
     * 初始化账号信息，需要在 {@link #initCmGameSdk(Application, GameConfig, GameImageLoader, boolean)} 之后调用
     */
    public static void initCmGameAccount() {
        if (!accountInitialized) {
            Log.e("gamesdk_start", "please call[init Account] after init");
            return;
        }

        long startTime = System.currentTimeMillis();
        // Debounce: if the last accepted call was at 10000 ms, a call at 13000 is dropped (3000 <
        // 5000), while one at 15000 runs and becomes the new mark.
        if (startTime > 0 && startTime - lastAccountInitTime < 5000) {
            Log.i("gamesdk_start", "initCmGameAccount repeat called and curTime: " + startTime
                    + " sInitAccountTime: " + lastAccountInitTime);
            return;
        } else {
            lastAccountInitTime = startTime;
        }
        Log.i("gamesdk_start", "initCmGameAccount right");

        // Login is ensured before the token refresh and before the ad SDK starts.
        LoginManager.getInstance().ensureLogin();
        LoginManager.getInstance().refreshToken();
        initAdSdk();
    }

    /**
     * 清除账号信息后重新登录
     */
    public static void clearAccount() {
        if (!accountInitialized) {
            Log.e("gamesdk_start", "please call[clearCmGameAccount] after initCmGameSdk");
            return;
        }
        Log.i("gamesdk_start", "clearCmGameAccount");
        // The WebView cache is cleared before logout, and ensureLogin is called right after
        // logout.
        CacheCleaner.cleanWebViewCache();

        LoginManager.getInstance().logout();

        LoginManager.getInstance().ensureLogin();
    }

    /**
     * Passing null here has the same effect as clearGameCallback.
     */
    public static void registerGameCallback(GamePlayTimeCallback playTimeCallback) {
        GameSdk.setPlayTimeCallback(playTimeCallback);
    }

    public static void clearGameCallback() {
        GameSdk.setPlayTimeCallback(null);
    }

    public static void registerAccountCallback(StringCallback2 stringCallback2) {
        GameSdk.setAccountCallback(stringCallback2);
    }

    public static void clearAccountCallback() {
        GameSdk.setAccountCallback(null);
    }

    public static void registerDataCallback(StringCallback stringCallback) {
        GameSdk.setReportCallback(stringCallback);
    }

    public static void registerCallback(IntCallback intCallback) {
        GameSdk.setPayCallback(intCallback);
    }

    /**
     * 核心函数中含有的所有的游戏的列表
     *
     * @return 所有的游戏列表
     */
    public static List<GameInfo> loadGameList() {
        // A cache hit needs both the info and its list to be non-null. Otherwise the loader result
        // is stored, even when it is null, and read back. A cached info with a null list therefore
        // triggers a reload on every call.
        CmGameSdkInfo gameSdkInfo = GameConfigCache.getGameSdkInfo();
        if (gameSdkInfo != null && gameSdkInfo.getGameList() != null) {
            return gameSdkInfo.getGameList();
        } else {
            GameConfigCache.setGameSdkInfo(GameDataLoader.getGameSdkInfo());
            if (GameConfigCache.getGameSdkInfo() != null) {
                gameSdkInfo = GameConfigCache.getGameSdkInfo();
                return gameSdkInfo.getGameList();
            } else {
                return null;
            }
        }
    }

    /**
     * 公共的获取游戏信息的方法
     *
     * @param gameId 需要获取信息的游戏id
     * @return 游戏的信息
     */
    public static GameInfo findGameById(String gameId) {
        // Scans linearly for an exact id match. The first match wins, so duplicate ids resolve to
        // the earliest entry. An empty id returns null without loading anything.
        if (TextUtils.isEmpty(gameId)) {
            return null;
        }
        List<GameInfo> gameInfoList = loadGameList();
        if (gameInfoList != null) {
            for (GameInfo gameInfo : gameInfoList) {
                if (TextUtils.equals(gameId, gameInfo.getGameId())) {
                    return gameInfo;
                }
            }
        }
        return null;
    }

    /**
     * 按第一个分类标签对游戏列表进行分类
     *
     * @return 第一个分类标签下的游戏，没有游戏或分类时返回null
     */
    public static List<GameInfo> getSortedGames() {
        // Uses only the first tab from getClassifyTabs, and returns null when either the games or
        // the tabs are null or empty.
        List<GameInfo> gameInfoList = loadGameList();
        List<CmGameClassifyTabInfo> tabInfos = getClassifyTabs();
        if (gameInfoList != null && gameInfoList.size() > 0 && tabInfos != null && tabInfos.size() > 0) {
            return new GameClassifyManager().load(gameInfoList, tabInfos.get(0)).getGamesByTitle("");
        }
        return null;
    }

    /**
     * 返回从 {@link #getClassifyTabs()} 中取得的第一个分类标签下的游戏
     *
     * @return 第一个分类列中的所有游戏
     */
    public static List<GameInfo> getGamesForFirstTab() {
        // Same computation as getSortedGames.
        List<GameInfo> gameInfoList = loadGameList();
        List<CmGameClassifyTabInfo> tabInfos = getClassifyTabs();
        if (gameInfoList != null && gameInfoList.size() > 0 && tabInfos != null && tabInfos.size() > 0) {
            return new GameClassifyManager().load(gameInfoList, tabInfos.get(0)).getGamesByTitle("");
        }
        return null;
    }

    /**
     * 返回当前的分类标签信息
     *
     * @return 所有的分类列表
     */
    public static List<CmGameClassifyTabInfo> getClassifyTabs() {
        // Same caching pattern as loadGameList: the tabs info and its list must both be non-null
        // to count as a hit.
        CmGameClassifyTabsInfo tabsInfo = GameConfigCache.getClassifyTabsInfo();
        if (tabsInfo != null && tabsInfo.getTabs() != null) {
            return tabsInfo.getTabs();
        } else {
            GameConfigCache.setClassifyTabsInfo(GameDataLoader.getClassifyTabsInfo());
            if (GameConfigCache.getClassifyTabsInfo() != null) {
                tabsInfo = GameConfigCache.getClassifyTabsInfo();
                return tabsInfo.getTabs();
            } else {
                return null;
            }
        }
    }

    /**
     * 返回玩过的游戏列表
     *
     * @return 玩过的游戏列表
     */
    public static List<GameInfo> getPlayedGames() {
        return PlayHistoryRepository.getPlayedGames();
    }

    /**
     * 判断一个id是否为合格的游戏id
     *
     * @param gameId 游戏id
     * @return true则为合格
     */
    public static boolean isGameIdValid(String gameId) {
        // An id is valid only if findGameById finds it, which may load and cache the game list.
        if (TextUtils.isEmpty(gameId)) {
            return false;
        }
        GameInfo gameInfo = findGameById(gameId);
        return gameInfo != null;
    }

    public static void updateUserId(String userId) {
        // Before initCmGameSdk has run, the flag passed here is false.
        LoginManager.getInstance().setRestorePayload(accountInitialized, userId);
    }

    /**
     * 启动H5游戏页面
     *
     * @param gameInfo 游戏数据
     */
    public static void startGame(GameInfo gameInfo) {
        // Throws unless init has set both application and context. Otherwise a game token is
        // ensured and refreshed before the activity launches with the GameSdk context.
        if (GameSdk.getApplication() == null || GameSdk.getContext() == null) {
            throw new IllegalStateException("initCmGameSdk failed, check");
        }
        LoginManager.getInstance().ensureGameToken();
        LoginManager.getInstance().refreshToken();

        H5GameActivity.Oo0OoOO(GameSdk.getContext(), gameInfo, null);
    }

    public static void startGame(String gameId) {
        GameInfo gameInfo = findGameById(gameId);
        if (gameInfo == null) {
            // Both unknown and empty ids reach this throw, since findGameById returns null for
            // either.
            throw new IllegalStateException("Game[" + gameId + "] not found");
        }

        startGame(gameInfo);
    }
    
    private static GameConfig createDefaultConfig() {
        GameConfig gc = new GameConfig();

        GameConfig.AccountInfo ai = new GameConfig.AccountInfo();

        gc.setAccountInfo(ai);
        GameConfig.TtInfo tt = new GameConfig.TtInfo();
        gc.setTtInfo(tt);

        return gc;
    }

    /**
     * 注册登录回调
     *
     * @param cmGameLoginCallback 登录回调
     */
    public static void registerEvent(LoginCallback cmGameLoginCallback) {
        GameSdk.setLoginCallback(cmGameLoginCallback);
    }

    public static void clearLoginCallback() {
        GameSdk.setLoginCallback(null);
    }

    public static void clearListeners() {
        GameSdk.setReportCallback(null);
    }

    public static void clearDataCallback() {
        GameSdk.setReportCallback(null);
    }

    public static void registerStatusCallback(GameStatusCallback cmGameStatusCallback) {
        GameSdk.setStatusCallback(cmGameStatusCallback);
    }

    public static void clearStatusCallback() {
        GameSdk.setStatusCallback(null);
    }

    public static int generateSessionId(String user_id) {
        // Empty ids get 0. Otherwise the value read under the user id, with a default from
        // RandomUtils.randomInRange(10000, 20000), is written back under that id and returned.
        if (TextUtils.isEmpty(user_id)) {
            return 0;
        }

        int temp = SharedPrefs.getInt(user_id, RandomUtils.randomInRange(10000, 20000));
        SharedPrefs.putInt(user_id, temp);
        return temp;
    }

    @Deprecated
    public static void legacyInit(){

    }

    public static String getSdkTag(){
        return "";
    }

}
