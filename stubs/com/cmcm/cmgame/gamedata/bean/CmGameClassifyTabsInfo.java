package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Stand-in for com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class CmGameClassifyTabsInfo {
    private List<CmGameClassifyTabInfo> tabs;
    private int orderVersion;
    private boolean fromRemote;

    public List<CmGameClassifyTabInfo> getTabs() {
        return tabs;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public boolean isFromRemote() {
        return fromRemote;
    }
}
