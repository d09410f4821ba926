package com.cmcm.cmgame.gamedata.bean;

/** Stand-in for com.cmcm.cmgame.gamedata.bean.GameInfo of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class GameInfo {
    private String gameId;
    private String name;

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }
}
