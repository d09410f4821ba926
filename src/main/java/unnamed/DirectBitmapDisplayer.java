/*
 * Displays a loaded bitmap by setting it directly on the ImageAware target, with no animation or
 * transformation, and ignores where the bitmap was loaded from.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public final class DirectBitmapDisplayer implements BitmapDisplayer {
    @Override
    public void display(Bitmap loadedBitmap, ImageAware imageAware,
                        LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(loadedBitmap);
    }
}
