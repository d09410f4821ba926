package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Stand-in for com.cmcm.cmgame.gamedata.bean.CmGameAdConfig of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class CmGameAdConfig {
    private List<Object> adConfig;
    private boolean fromRemote;

    public List<Object> getAdConfig() {
        return adConfig;
    }

    public boolean isFromRemote() {
        return fromRemote;
    }
}
