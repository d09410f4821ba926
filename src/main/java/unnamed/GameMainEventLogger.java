/*
 * Builds and sends home-page events under one event name. The constructor fills every field with a
 * default, so each commit carries the full set of keys. Each report method overwrites the fields
 * it concerns, sets an action code and commits. Nothing in this class resets fields after a
 * commit, so values set by one report stay in place for the next report on the same instance. The
 * setters write through the parent's put methods and return this for chaining.
 */
package unnamed;

import android.util.Log;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;

import java.util.List;

/**
 * @brief 游戏首页事件实体
 */
public class GameMainEventLogger extends InfocEvent {
    /**
     * Defaults are written right after the event is named, so a report that sets only a few fields
     * still sends every key.
     */
    public GameMainEventLogger() {
        super("gamemoneysdk_sdk_game_main");
        initDefaults();
    }

    /**
     * @brief 记录游戏名称
     */
    private GameMainEventLogger setGameName(String gameName) {
        putString("gamename", gameName);
        return this;
    }

    /**
     * @brief 记录游戏状态
     */
    private GameMainEventLogger setGameState(int gameState) {
        putInt("game_state", gameState);
        return this;
    }

    /**
     * @brief 初始化默认参数
     */
    private void initDefaults() {
        setGameName("");
        setTab("");
        setAction(0);
        setX((short) 0);
        setY((short) 0);

        setGameType("");
        setSdkVersion(CmGameSdk.getSdkTag());
        setTypeName("");
        setThemeName("");
        setThemeStyle(0);
        setGameState(0);
        setPage(0);
        setMainStyle(0);
        setBanner("");

        // config_ver takes the order version of the cached classify tabs, or "0" when none is
        // cached.
        CmGameClassifyTabsInfo tabsInfo = GameConfigCache.getClassifyTabsInfo();
        if (tabsInfo != null) {
            setConfigVersion(Integer.toString(tabsInfo.getOrderVersion()));
        } else {
            setConfigVersion("0");
        }
    }

    /**
     * x 坐标
     */
    private GameMainEventLogger setX(short x) {
        putShort("x", x);
        return this;
    }

    /**
     * 游戏类别
     */
    private GameMainEventLogger setTypeName(String typeName) {
        putString("type_name", typeName);
        return this;
    }

    /**
     * 主题名称
     */
    private GameMainEventLogger setThemeName(String themeName) {
        putString("theme_name", themeName);
        return this;
    }

    /**
     * @brief 事件动作
     */
    private GameMainEventLogger setAction(int action) {
        putInt("action", action);
        return this;
    }

    /**
     * 游戏列表位置 y 坐标
     */
    private GameMainEventLogger setY(short y) {
        putShort("y", y);
        return this;
    }

    /**
     * Tab
     */
    private GameMainEventLogger setTab(String tab) {
        putString("tab", tab);
        return this;
    }

    /**
     * 主题style
     */
    private GameMainEventLogger setThemeStyle(int themeStyle) {
        putInt("theme_style", themeStyle);
        return this;
    }

    /**
     * 游戏类别拼接
     *
     * @param list 需要拼接的列表
     * @return 结果字符串
     */
    public static String joinList(List<String> list) {
        // Null or empty input gives an empty string.
        if (list == null || list.size() == 0) {
            return "";
        }

        StringBuilder sbr = new StringBuilder();
        for (String gameType : list) {
            // A comma is added only once the builder holds text, so leading empty entries add
            // none: ["", "b"] gives "b", while ["a", "b"] gives "a,b".
            if (sbr.length() != 0) {
                sbr.append(",");
            }
            sbr.append(gameType);
        }

        return sbr.toString();
    }

    /**
     * 游戏首页游戏卡片点击事件
     *
     * @param mainStyle 首页类别
     * @param gamename  游戏名称
     * @param x         游戏列表位置 x 坐标
     * @param y         游戏列表位置 y 坐标
     * @param typeName  游戏类别
     * @param themeName 主题名称
     * @param themeStyle 主题style
     * @param page   页码
     */
    public void reportMainClick(int mainStyle,String gamename, int x, int y,
                                 String typeName, String themeName, int themeStyle,int page) {
        // Card clicks use action 2 with game_state 2, which sets them apart from banner clicks,
        // which use game_state 1.
        this.setAction(2);
        this.setGameState(2);
        this.setMainStyle(mainStyle);
        // typeName is written to game_type, not type_name. x and y are narrowed to short, so 40000
        // wraps to -25536.
        this.setGameName(gamename).setX((short) x).setY((short) y).setGameType(typeName)
                .setThemeName(themeName).setThemeStyle(themeStyle).setPage(page).commit();
    }

    /**
     * @brief 记录首页样式
     */
    public GameMainEventLogger setMainStyle(int mainStyle) {
        putInt("main_style", mainStyle);
        return this;
    }

    /**
     * @brief banner配置值
     */
    public GameMainEventLogger setBanner(String banner) {
        putString("banner", banner);
        return this;
    }

    public GameMainEventLogger setConfigVersion(String configVersion) {
        putString("config_ver", configVersion);
        return this;
    }

    public GameMainEventLogger setSdkVersion(String sdk_ver) {
        putString("sdk_ver", sdk_ver);
        return this;
    }

    /**
     * 游戏首页卡片事件上报
     * @param gameState 游戏状态
     */
    public void reportMainExpose(String gamename, int x, int y,
                                 String typeName, String themeName, int themeStyle,int gameState,int mainStyle,int page) {
        // Exposure uses action 6 and takes game_state from the caller rather than a fixed value.
        this.setAction(6);
        this.setGameName(gamename).setX((short) x).setY((short) y).setGameType(typeName)
                .setThemeName(themeName).setThemeStyle(themeStyle).setGameState(gameState).setMainStyle(mainStyle)
                .setPage(page).commit();
    }

    /**
     * @brief 记录页码
     */
    public GameMainEventLogger setPage(int page) {
        putInt("page", page);
        return this;
    }

    /**
     * @brief 游戏tab点击上报
     */
    public void reportTabClick(String tab, int action) {
        Log.d("gamemoneysdk_game_main", "tab=" + tab + ", action=" + action);
        // Only tab and action change; the game and position fields keep whatever the last report
        // on this instance left.
        this.setTab(tab).setAction(action).commit();
    }

    /**
     * @brief 游戏点击事件上报
     */
    public void reportGameClick(String gameName, String gameType, int action, short x, short y, int mainStyle) {
        Log.d("gamemoneysdk_game_main", "gameName=" + gameName + ", x=" + x + ", y=" + y);
        try {
            // sdk_ver is blanked here and stays blank for any later commit on this instance; any
            // exception from building or committing is swallowed.
            setGameName(gameName)
                    .setAction(action)
                    .setX(x)
                    .setY(y)
                    .setSdkVersion("")
                    .setGameType(gameType)
                    .setMainStyle(mainStyle)
                    .commit();
        } catch (Exception e) {

        }
    }

    /**
     * @brief 记录游戏类别
     */
    public GameMainEventLogger setGameType(String gameType) {
        putString("game_type", gameType);
        return this;
    }

    /**
     * 游戏首页 banner 点击事件
     *
     * @param mainStyle  首页类别
     * @param gamename  游戏名称
     * @param x         游戏列表位置 x 坐标
     * @param y         游戏列表位置 y 坐标
     * @param typeName  游戏类别
     */
    public void reportMainBannerClick(int mainStyle, String gamename, int x, int y, String typeName) {
        this.setAction(2);
        // Banner clicks share action 2 with card clicks and are told apart by game_state 1.
        this.setGameState(1);
        this.setMainStyle(mainStyle);
        this.setGameName(gamename).setX((short) x).setY((short) y).setGameType(typeName).commit();
    }
}
