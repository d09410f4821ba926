/*
 * Renders an ad in a fixed feed layout for the base render class: getAdContainerLayout names the
 * layout, and the getters pick the title text, icon and ad tag out of the container passed to the
 * constructor. The banner image, description, button and close view getters return null. The
 * container itself serves as both the banner container and the click view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.view.style.BaseFeedRender;
import com.obraren.weather.R;

/** 悬浮广告的信息流样式（样式 51）：图标、角标、文案，整块可点 */
public class AdStyleRenderer extends BaseFeedRender {

    public AdStyleRenderer(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Left empty because this style has no banner image to set up; getBannerIV returns null.
     */
    @Override
    public void initBannerRender() {
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.weather_index_ad_style05;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer;
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getDesTV() {
        return null;
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getBtnTV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public View getClickView() {
        return mAdContainer;
    }
}
