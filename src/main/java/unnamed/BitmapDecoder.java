package unnamed;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

/** Decodes images with BitmapFactory, scaled to the target size (Universal-Image-Loader's BaseImageDecoder). */
public class BitmapDecoder extends BaseImageDecoder implements ImageDecoder {
    public BitmapDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
