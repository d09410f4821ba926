package unnamed;

import android.app.Application;
import android.util.Log;

/** The game centre's infoc (event log) channel: started once with the application. */
public class InfocManager {
    private static Application application;

    public static void initialize(Application app) {
        application = app;
        Log.i("gamesdk_infoc", "infoc started for " + app.getPackageName());
    }
}
