package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Stand-in for com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class CmGameClassifyTabInfo {
    private List<CmGameCategoryInfo> categories;
    private boolean sortLastPlay;

    public List<CmGameCategoryInfo> getCategories() {
        return categories;
    }

    public boolean isSortLastPlay() {
        return sortLastPlay;
    }
}
