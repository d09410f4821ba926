package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.do_;

/**
 * Stand-in for com.cmcm.cmgame.activity.H5GameActivity of the Cheetah game centre SDK (com.cmcm.cmgame),
 * which is not served: the game page, under the obfuscated names its callers use. It is opened with the
 * game's id and name; it has no H5 game to load.
 */
public class H5GameActivity extends Activity {
    public static final String EXTRA_GAME_ID = "ext_game_id";
    public static final String EXTRA_GAME_NAME = "ext_game_name";

    /** Opens the game page for a game. */
    public static void Oo0OoOO(Context context, GameInfo gameInfo, do_.do__2 event) {
        Intent intent = new Intent(context, H5GameActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_GAME_ID, gameInfo.getGameId());
        intent.putExtra(EXTRA_GAME_NAME, gameInfo.getName());
        context.startActivity(intent);
    }

    /** Whether the quit dialog is showing: the stand-in page shows none. */
    public boolean OO00() {
        return false;
    }
}
