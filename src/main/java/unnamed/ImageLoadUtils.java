/*
 * Static helpers that pass image-loading calls straight to the loader returned by
 * GameSdk.getImageLoader().
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * 加载图片
 */
public class ImageLoadUtils {
    public static void loadImage(Context content, String url, ImageView imageView, int placeholder) {
        GameSdk.getImageLoader().loadImage(content, url, imageView, placeholder);
    }

    /**
     * 不指定占位图加载图片
     */
    public static void loadImageDefault(Context content, String url, ImageView imageView) {
        // Passes 0 as the placeholder, so how "no placeholder" is handled is up to that loader.
        loadImage(content, url, imageView, 0);
    }

}
