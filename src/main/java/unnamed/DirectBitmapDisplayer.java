package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class DirectBitmapDisplayer implements ImageDisplayer2 {
    @Override
    public void display(Bitmap loadedBitmap, ImageAware imageAware,
                        LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(loadedBitmap);
    }
}
