package unnamed;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The games played (each a PlayGameBean, read as a GameInfo where the caller wants one), as the game centre keeps them (a JSON list under "key_play_game_list"); null when none is kept. */
public class PlayHistoryRepository {
    @SuppressWarnings("unchecked")
    public static <T extends GameInfo> List<T> getPlayedGames() {
        String json = SharedPrefs.getString("key_play_game_list", "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        List<PlayGameBean> games = new Gson().fromJson(json, new TypeToken<List<PlayGameBean>>() {
        }.getType());
        return (List<T>) games;
    }
}
