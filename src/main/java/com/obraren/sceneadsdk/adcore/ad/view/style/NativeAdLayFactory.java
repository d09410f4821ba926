/*
 * The default native ad rendering, used when the caller gives no custom style. getNativeAdRender
 * always returns a new DefaultRender, which inflates a fixed layout and looks up each view by id
 * in it. setNativeDate fills the title, description, button, icon and first image, tags the
 * container with the renderer, and registers the whole container as the click area.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.weather.R;

import java.util.List;

/** 调用方没有自定义样式时，原生广告的默认渲染：图标、标题、描述、大图、按钮 */
public class NativeAdLayFactory {

    /**
     * adStyle and nativeAd do not affect the result; every style gets the same default layout.
     */
    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd) {
        return new DefaultRender(context, container);
    }

    private static final class DefaultRender implements INativeAdRender {
        private final Context context;
        private final ViewGroup adContainer;

        DefaultRender(Context context, ViewGroup parent) {
            this.context = context;
            // Inflated with the parent's layout params but not attached; the caller adds the
            // container itself.
            adContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewGroup> T getAdContainer() {
            return (T) adContainer;
        }

        @Override
        public int getAdContainerLayout() {
            return R.layout.sceneadsdk_native_ad_default;
        }

        @Override
        public ImageView getAdTagIV() {
            return adContainer.findViewById(R.id.sceneadsdk_native_ad_tag);
        }

        @Override
        public TextView getAdTitleTV() {
            return adContainer.findViewById(R.id.sceneadsdk_native_ad_title);
        }

        @Override
        public ViewGroup getBannerContainer() {
            return adContainer.findViewById(R.id.sceneadsdk_native_ad_banner);
        }

        @Override
        public ImageView getBannerIV() {
            return adContainer.findViewById(R.id.sceneadsdk_native_ad_image);
        }

        @Override
        public TextView getBtnTV() {
            return adContainer.findViewById(R.id.sceneadsdk_native_ad_btn);
        }

        @Override
        public View getClickView() {
            // The whole container is the click area, not just the button.
            return adContainer;
        }

        @Override
        public View getCloseBtn() {
            return adContainer.findViewById(R.id.sceneadsdk_native_ad_close);
        }

        @Override
        public Context getContext() {
            return context;
        }

        @Override
        public TextView getDesTV() {
            return adContainer.findViewById(R.id.sceneadsdk_native_ad_desc);
        }

        @Override
        public ImageView getIconIV() {
            return adContainer.findViewById(R.id.sceneadsdk_native_ad_icon);
        }

        @Override
        public void setDisplayMarquee(boolean displayMarquee) {
            // A marquee needs a single line, MARQUEE ellipsizing and the view selected; turning it
            // off allows several lines ending with an ellipsis.
            getAdTitleTV().setSingleLine(displayMarquee);
            getAdTitleTV().setEllipsize(displayMarquee ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            getAdTitleTV().setSelected(displayMarquee);
        }

        /**
         * The default renderer ignores this switch.
         */
        @Override
        public void setEnableDownloadGuide(boolean enableDownloadGuide) {
        }

        @Override
        public void setNativeDate(NativeAd<?> nativeAd) {
            // A null ad leaves the views as they were inflated.
            if (nativeAd == null) {
                return;
            }
            // The title, description and button views must exist in the layout; findViewById gives
            // null for a missing id, which would fail here.
            getAdTitleTV().setText(nativeAd.getTitle());
            getDesTV().setText(nativeAd.getDescription());
            getBtnTV().setText(nativeAd.getBtnText());
            // The icon and the picture are loaded only when a URL is given; otherwise those views
            // keep their layout content.
            if (!TextUtils.isEmpty(nativeAd.getIconUrl())) {
                Glide.with(context).load(nativeAd.getIconUrl()).into(getIconIV());
            }
            List<String> images = nativeAd.getImageUrlList();
            if (images != null && !images.isEmpty()) {
                Glide.with(context).load(images.get(0)).into(getBannerIV());
            }
            // Stores this renderer on the container under the ad's tag key, so code that holds the
            // container can get the renderer back.
            adContainer.setTag(nativeAd.getRenderTagKey(), this);
            nativeAd.registerView(adContainer, getClickView());
        }

        @Override
        public void setWrapHeight(boolean wrapHeight) {
            // Needs the picture view to have layout params already, as it does once inflated.
            // WRAP_CONTENT lets the image set the height; MATCH_PARENT fills the container.
            ViewGroup.LayoutParams lp = getBannerIV().getLayoutParams();
            lp.height = wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            getBannerIV().setLayoutParams(lp);
        }
    }
}
