/*
 * Image-loader displayer that puts the bitmap on its target. If the bitmap's load source is one
 * the constructor enabled, it then fades the wrapped view from transparent to opaque over
 * fadeDuration milliseconds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class FadeInDisplayer implements BitmapDisplayer {

    private final int fadeDuration;

    private final boolean fadeFromNetwork;
    private final boolean fadeFromDisc;
    private final boolean fadeFromMemory;

    public FadeInDisplayer(int fadeDuration) {
        // Turns on fading for network, disc-cache and memory-cache loads alike.
        this(fadeDuration, true, true, true);
    }

    public FadeInDisplayer(int fadeDuration, boolean fadeFromNetwork,
                           boolean fadeFromDisc, boolean fadeFromMemory) {
        this.fadeDuration = fadeDuration;
        this.fadeFromNetwork = fadeFromNetwork;
        this.fadeFromDisc = fadeFromDisc;
        this.fadeFromMemory = fadeFromMemory;
    }

    public static void fadeIn(View iv, int durationMillis) {
        // A null view is skipped, so no animation is attempted.
        if (iv != null) {
            AlphaAnimation fadeImage = new AlphaAnimation(0, 1);
            fadeImage.setDuration(durationMillis);
            // The decelerate interpolator makes opacity rise quickly at first and level off near
            // the end.
            fadeImage.setInterpolator(new DecelerateInterpolator());
            iv.startAnimation(fadeImage);
        }
    }

    @Override
    public void display(Bitmap bitmap, com.nostra13.universalimageloader.core.imageaware.ImageAware imageTarget,
                              LoadedFrom loadedFrom) {
        // The bitmap is set before the animation starts, so the fade reveals the new image.
        imageTarget.setImageBitmap(bitmap);

        // Each source fades only if its flag is on. Any other LoadedFrom value shows the bitmap
        // with no animation.
        if ((fadeFromNetwork && loadedFrom == LoadedFrom.NETWORK)
                || (fadeFromDisc && loadedFrom == LoadedFrom.DISC_CACHE)
                || (fadeFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {

            fadeIn(imageTarget.getWrappedView(), fadeDuration);
        }
    }
}
