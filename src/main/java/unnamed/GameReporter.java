package unnamed;

import android.app.Application;
import android.util.Log;

/** The game centre's event reporter: started once with the application. */
public class GameReporter {
    private static Application application;

    public static void init(Application app) {
        application = app;
        Log.i("gamesdk_report", "reporter started for " + app.getPackageName());
    }
}
