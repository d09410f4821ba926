/*
 * Holds process-wide static copies of the game tabs, quit recommendations, game list and ad
 * config. Each synchronized setter ignores null input, and three of them also ignore empty lists.
 * A setter takes the first value it gets, and after that only a value reporting isFromRemote can
 * replace it, so local data can seed the cache but never displace what is held. Getters read the
 * fields without locking.
 */
package unnamed;

import android.text.TextUtils;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo.QuitRecommendItemBean;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.List;

public class GameConfigCache {
    private static CmGameClassifyTabsInfo classifyTabsInfo;
    private static CmQuitRecommendInfo quitRecommendInfo;
    private static CmGameSdkInfo gameSdkInfo;
    private static CmGameAdConfig adConfig;

    public static synchronized void setClassifyTabsInfo(CmGameClassifyTabsInfo info) {
        if (info == null || info.getTabs() == null || info.getTabs().size() == 0) {
            return;
        }
        // For example, local then remote keeps the remote info, and remote then local also keeps
        // the remote one.
        if (classifyTabsInfo == null) {
            classifyTabsInfo = info;
        } else if (info.isFromRemote()) {
            classifyTabsInfo = info;
        }
    }

    public static CmGameAdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * When nothing usable is cached, it offers a local info built from GameDataLoader's list. The
     * setter replaces an existing entry only if the new one reports isFromRemote, so a held entry
     * with an empty list can survive and be returned.
     */
    public static List<QuitRecommendItemBean> getQuitRecommendList() {
        if (quitRecommendInfo == null
            || quitRecommendInfo.getQuitGameList() == null
            || quitRecommendInfo.getQuitGameList().size() <= 0) {
            List<QuitRecommendItemBean> localList = GameDataLoader.getQuitRecommendList();

            CmQuitRecommendInfo localInfo = new CmQuitRecommendInfo();
            localInfo.setQuitGameList(localList);

            setQuitRecommendInfo(localInfo);
        }

        return quitRecommendInfo.getQuitGameList();
    }

    /**
     * Unlike the other setters, this one accepts an info whose list is null or empty.
     */
    public static synchronized void setQuitRecommendInfo(CmQuitRecommendInfo info) {
        if (info == null) {
            return;
        }
        if (quitRecommendInfo == null) {
            quitRecommendInfo = info;
        } else if (info.isFromRemote()) {
            quitRecommendInfo = info;
        }
    }

    public static CmGameClassifyTabsInfo getClassifyTabsInfo() {
        return classifyTabsInfo;
    }

    /**
     * Linear scan of CmGameSdk.loadGameList, which is called twice. TextUtils.equals lets a null
     * gameId match a null id; returns null when the list is null or has no match.
     */
    public static GameInfo getGameInfo(String gameId) {
        if (CmGameSdk.loadGameList() != null) {
            for (GameInfo gameInfo : CmGameSdk.loadGameList()) {
                if (TextUtils.equals(gameId, gameInfo.getGameId())) {
                    return gameInfo;
                }
            }
        }
        return null;
    }

    public static synchronized void setGameSdkInfo(CmGameSdkInfo info) {
        if (info == null || info.getGameList() == null || info.getGameList().size() == 0) {
            return;
        }
        if (gameSdkInfo == null) {
            gameSdkInfo = info;
        } else if (info.isFromRemote()) {
            gameSdkInfo = info;
        }
    }

    public static CmGameSdkInfo getGameSdkInfo() {
        return gameSdkInfo;
    }

    public static synchronized void setAdConfig(CmGameAdConfig config) {
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            return;
        }
        if (adConfig == null) {
            adConfig = config;
        } else if (config.isFromRemote()) {
            adConfig = config;
        }
    }
}
