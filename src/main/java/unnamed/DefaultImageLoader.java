/*
 * Default GameImageLoader that hands the URL and target view to the shared image loader singleton
 * with the default display options, ignoring the context and width.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraren.sceneadsdk.base.net.imageLoader.ImageOptionUtils;

public class DefaultImageLoader implements GameImageLoader {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int imageWidth) {
        ImageLoader.getInstance().displayImage(url, imageView, ImageOptionUtils.getDefaultOption());
    }
}
