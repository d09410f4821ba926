package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/** The image cache's directories, as Universal-Image-Loader's StorageUtils finds them. */
public final class CacheDirs {
    private CacheDirs() {
    }

    /** The app's cache directory (external storage preferred when it may be used). */
    public static File findOwnDir(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }

    public static File findCacheDir(Context context, boolean preferExternal) {
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }

    /** The image loader's own directory inside the app's cache directory. */
    public static File findIndividualDir(Context context) {
        return StorageUtils.getIndividualCacheDirectory(context);
    }
}
