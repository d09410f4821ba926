package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** What an image task takes from its display options (as UIL's DisplayImageOptions holds them). */
public interface ImageDisplayOptions {
    ImageScaleType getScaleType();

    Object getExtra();

    boolean isConsiderExifParams();

    BitmapFactory.Options getDecodingOptions();
}
