package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/** Fetches images from http(s), files, content providers, assets and drawables (Universal-Image-Loader's downloader). */
public class NetworkDownloader extends BaseImageDownloader {
    public NetworkDownloader(Context context) {
        super(context);
    }
}
