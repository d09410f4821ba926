package unnamed;

import android.content.Context;
import java.io.File;

/** Where the game centre keeps the game data it downloaded: the app's external files folder (null when there is none). */
public class GameStorageUtils {
    public static File getStorageDir(Context context) {
        return context.getExternalFilesDir(null);
    }
}
