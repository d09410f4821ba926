/*
 * Helpers for starting H5 games: a debounce check for repeated clicks, and a launcher that
 * prepares the login token first.
 */
package unnamed;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.do_;

public class GameLaunchHelper {
	private static long lastCallTime = 0L;

	public static boolean isFastClick() {
		long currentTime = System.currentTimeMillis();
		// The check is inclusive and lastCallTime updates on every call, so calls at 0, 900 and
		// 1800 ms return false, true, true.
		boolean diff = currentTime - lastCallTime <= 1000L;
		lastCallTime = currentTime;
		return diff;
	}
	
	public static void startGame(GameInfo info, do_.do__2 event) {
		// Runs before launching so the token step finishes first.
		LoginManager.getInstance().ensureGameToken();
		H5GameActivity.Oo0OoOO(GameSdk.getContext(), info, event);
	}
}
