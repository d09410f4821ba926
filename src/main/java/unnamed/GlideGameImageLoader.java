package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The game centre's image loader until the host app sets its own: loads with Glide. */
public class GlideGameImageLoader implements GameImageLoader {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }
}
