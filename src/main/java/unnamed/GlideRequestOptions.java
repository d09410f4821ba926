package unnamed;

import com.bumptech.glide.request.RequestOptions;

/** The app's request options type (what Glide's generated GlideOptions is). */
public final class GlideRequestOptions extends RequestOptions {
}
