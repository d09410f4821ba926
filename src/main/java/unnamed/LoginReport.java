package unnamed;

import android.util.Log;

/** Reports a failed game-centre account request: request kind (1 guest login, 2 refresh, 3 game token, 4 auth login), reason code and message. */
public class LoginReport {
    public void report(int request, int code, String message) {
        Log.e("gamesdk_login", "request " + request + " failed, code " + code + ": " + message);
    }
}
