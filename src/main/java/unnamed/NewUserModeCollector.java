/*
 * Puts new_user_mode = 1 into a JSON object when UserModeChecker reports new user mode, and logs
 * the result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUserModeCollector extends JsonFieldParser {

    public Context context;

    public NewUserModeCollector(Context context) {
        super(true, false);
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean parse(JSONObject json) throws JSONException {
        boolean newUserMode = UserModeChecker.isNewUserMode(context);
        if (newUserMode) {
            json.put("new_user_mode", 1);
        }
        // Logs when debug logging is on or in new user mode; the key is never written as 0.
        if (AppLog.debugEnabled || newUserMode) {
            AppLog.logError("new user mode = " + newUserMode, null);
        }
        // Returns true even when nothing was added.
        return true;
    }
}
