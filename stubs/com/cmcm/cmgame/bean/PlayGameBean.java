package com.cmcm.cmgame.bean;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

/** Stand-in for com.cmcm.cmgame.bean.PlayGameBean of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a played game, read where the project reads a game (its id); Gson fills it from the play history JSON. */
public class PlayGameBean extends GameInfo {
}
