package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Stand-in for com.cmcm.cmgame.gamedata.bean.CmGameCategoryInfo of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class CmGameCategoryInfo {
    private String id;
    private String name;
    private List<String> gameNames;
    private int maxShowNumber;
    private String goTo;
    private String backTo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getGameNames() {
        return gameNames;
    }

    public int getMaxShowNumber() {
        return maxShowNumber;
    }

    public String getGoTo() {
        return goTo;
    }

    public String getBackTo() {
        return backTo;
    }
}
