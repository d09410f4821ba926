/*
 * Binds a feed ad to the layout_mine_ad_item layout. Only a title, an icon and the click_area
 * group are looked up in mAdContainer. The getters for banner image, description, button, ad tag
 * and close button return null, and initBannerRender does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.ad.view.style.BaseFeedRender;
import com.obraren.weather.R;

public class FeedAdRender extends BaseFeedRender {
    public FeedAdRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public void initBannerRender() {

    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.layout_mine_ad_item;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.click_area);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.item_tv_title);
    }

    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.item_iv_icon);
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return null;
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click_area group serves as both banner container and click target. Because this
        // getter is @NonNull, the layout must contain click_area, or findViewById returns null
        // here.
        return getBannerContainer();
    }
}
