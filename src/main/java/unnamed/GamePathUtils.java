package unnamed;

import java.io.File;

/** Folder paths for the game centre's files. */
public class GamePathUtils {
    /** The path with one separator at its end, e.g. "/a/b" gives "/a/b/". */
    public static String withTrailingSeparator(String path) {
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
