package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** The game centre's image loader: loads a picture from a URL into a view. */
public interface GameImageLoader {
    void loadImage(Context context, String url, ImageView imageView, int placeholder);
}
