package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Stand-in for com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class CmGameSdkInfo {
    private List<GameInfo> gameList;
    private boolean fromRemote;

    public List<GameInfo> getGameList() {
        return gameList;
    }

    public boolean isFromRemote() {
        return fromRemote;
    }
}
