/*
 * Wraps a mediation native ad object as a NativeAd, forwarding most text and URL getters to the
 * wrapped mNativeAdObj. getImageUrlList builds its list on the first call and caches it.
 * Registration reads an INativeAdRender stored as a tag on the container, maps the render's view
 * ids into a view binder, and registers the ad against the parent of the render's ad container.
 * getAdTag picks a tag image by comparing the platform string given at construction.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TTNativeAdAdapter extends NativeAd<TTNativeAd> {

    /**
     * Set once in the constructor; only getAdTag reads it.
     */
    private String platform;

    public TTNativeAdAdapter(TTNativeAd data, String platform, IAdListener adListener) {
        super(data, adListener);
        this.platform = platform;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public List<String> getImageUrlList() {
        // Built once, so later changes to the wrapped ad's images are not seen; the image list is
        // preferred, the single URL is used only when that list is null or empty, and if both are
        // absent an empty list is cached.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<String> imageList = mNativeAdObj.getImageList();
            if (imageList != null && imageList.size() > 0) {
                mImageUrlList.addAll(imageList);
            } else if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            }
        }
        return mImageUrlList;
    }

    @Override
    public boolean isIsApp() {
        // True only for interaction type 4, the same value getBtnText checks first.
        return mNativeAdObj.getInteractionType() == 4;
    }

    @Override
    public String getBtnText() {
        String buttonText;
        int cjtype = mNativeAdObj.getInteractionType();
        // Types 4 and 5 and every other value each get their own decoded button text.
        if (cjtype == 4) {
            buttonText = StringDecoder.decode("");
        } else if (cjtype == 5) {
            buttonText = StringDecoder.decode("");
        } else {
            buttonText = StringDecoder.decode("");
        }
        return buttonText;
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getSource();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    /**
     * Left empty, so nothing registered is released here.
     */
    @Override
    public void unRegisterView() {

    }

    @Override
    public void doRegister(@NonNull ViewGroup adContainer, @NonNull List<View> views) {
        if (mNativeAdObj == null) {
            return;
        }
        // The render must already be tagged on the container under getRenderTagKey(); if it is
        // not, the method logs and returns without registering.
        Object tag = adContainer.getTag(getRenderTagKey());
        if (tag == null) {
            LogUtils.loge(null, StringDecoder.decode(""));
            return;
        }
        INativeAdRender mAdRenderShow = ((INativeAdRender) tag);
        // Reassigns the parameter, so registration uses the parent of the render's ad container;
        // the container passed in only served to find the tag.
        adContainer = ((ViewGroup) mAdRenderShow.getAdContainer().getParent());
        //用于点击
        List<View> clickViewList = new ArrayList<>(views);
        //用于创意
        List<View> creativeList = new ArrayList<>(views);
        // Click and creative lists are separate copies holding the same views, so the caller's
        // list is not handed on.
        TTViewBinder.Builder builder = new TTViewBinder.Builder(mAdRenderShow.getAdContainerLayout());

        // Each binder id is set only when the render supplies that view; missing views leave their
        // ids unset.
        if (mAdRenderShow.getAdTitleTV() != null) {
            builder.titleId(mAdRenderShow.getAdTitleTV().getId());
        }
        if (mAdRenderShow.getDesTV() != null) {
            builder.decriptionTextId(mAdRenderShow.getDesTV().getId());
        }
        if (mAdRenderShow.getBtnTV() != null) {
            builder.callToActionId(mAdRenderShow.getBtnTV().getId());
        }
        if (mAdRenderShow.getBannerContainer() != null) {
            builder.mainImageId(mAdRenderShow.getBannerContainer().getId());
        }
        if (mAdRenderShow.getIconIV() != null) {
            builder.iconImageId(mAdRenderShow.getIconIV().getId());
        }
        // The logo layout is bound only when getAdTagVG finds one inside the ad container.
        ViewGroup logoVG = getAdTagVG(mAdRenderShow.getAdContainer());
        if (logoVG != null) {
            LogUtils.logi(null, StringDecoder.decode(""));
            builder.logoLayoutId(logoVG.getId());
        }
        // The media view is always bound to this fixed resource id.
        builder.mediaViewIdId(R.id.csj_mediation_video_view);
        mNativeAdObj.registerView(adContainer,
                clickViewList,
                creativeList,
                builder.build());

    }

    @Override
    public void doRegister(@NonNull ViewGroup adContainer, @NonNull View view) {
        boolean isHaveMethod = false;
        try {
            // getDeclaredMethod sees only methods declared on NativeAd itself; if the lookup
            // succeeds, this method does nothing more.
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            isHaveMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when the lookup threw NoSuchMethodException is the single view wrapped in a
        // one-element list and passed to the list form.
        if (!isHaveMethod) {
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> adTagView = new ArrayList<>();
            adTagView.add(view);
            doRegister(adContainer, adTagView);
        }

    }

    @Override
    public int getAdTag() {
        // Logs the resolved source id of the wrapped ad; the returned value does not depend on it.
        LogUtils.logw(null, StringDecoder.decode("") + ChannelResolver.resolveSourceId(mNativeAdObj.getAdNetworkPlatformId()));
        // Three platform strings are checked in order; a null or unmatched platform falls through
        // to 0.
        if (Objects.equals(platform, StringDecoder.decode(""))) {
            return R.mipmap.sceneadsdk_module_csj_mediation_gdt_tag;
        }
        if (Objects.equals(platform, StringDecoder.decode(""))) {
            return R.mipmap.sceneadsdk_module_csj_mediation_csj_tag;
        }
        if (Objects.equals(platform, StringDecoder.decode(""))) {
            return R.mipmap.sceneadsdk_module_csjmediation_baidu_tag;
        }
        return 0;
    }

    @Override
    public View getAdvancedView() {
        // No advanced view is offered.
        return null;
    }

}
