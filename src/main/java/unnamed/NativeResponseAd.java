/*
 * Adapts a Baidu NativeResponse to the SDK's NativeAd. The text, icon, logo and image getters read
 * straight from the wrapped response. View registration connects Baidu's click and exposure
 * callbacks to notifyAdClick and notifyAdShow. The single-view doRegister can delegate to the list
 * version, which resolves a container view and registers the click views. Image URLs are built
 * once and cached in mImageUrlList.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.R;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生信息流广告
 */
public class NativeResponseAd extends NativeAd<NativeResponse> {

    public NativeResponseAd(NativeResponse nativeAdDataRef, IAdListener listener) {
        super(nativeAdDataRef, listener);
    }

    @Override
    public void doRegister(@NonNull ViewGroup parentView, @NonNull View actionView) {
        boolean supportsListRegister = false;
        try {
            // Checks by reflection whether NativeAd itself declares a method of the decoded name
            // that takes a ViewGroup and a List; only a failed lookup leads to the one-element
            // list fallback below.
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            supportsListRegister = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!supportsListRegister) {
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(actionView);
            doRegister(parentView, clickViews);
        }
    }

    @Override
    public void doRegister(@NonNull ViewGroup parentView, @NonNull List<View> clickViews) {
        // Registration is skipped silently when there is no ad object or no click view.
        if (mNativeAdObj == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        final ViewGroup _parentView;
        // A null parent falls back to the first click view if it is a ViewGroup, otherwise to that
        // view's parent, otherwise to null.
        if (parentView == null) {
            View clickView = clickViews.get(0);
            if (clickView instanceof ViewGroup) {
                _parentView = (ViewGroup) clickView;
            } else if (clickView.getParent() != null) {
                _parentView = (ViewGroup) clickView.getParent();
            } else {
                _parentView = null;
            }
        } else {
            _parentView = parentView;
        }

        // Final copy captured by the listener, so the exposure is recorded against the same
        // container that was registered.
        final View _exposeView = _parentView;
        // The same click view list is passed for both view list arguments.
        mNativeAdObj.registerViewForInteraction(_parentView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

            @Override
            public void onAdClick() {
                LogUtils.logw(null, StringDecoder.decode(""));
                notifyAdClick();
            }

            @Override
            public void onADExposed() {
                LogUtils.logw(null, StringDecoder.decode(""));
                // Records the impression on the resolved container first, then tells the SDK
                // listeners that the ad was shown.
                mNativeAdObj.recordImpression(_exposeView);
                notifyAdShow();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdUnionClick() {

            }
        });
    }

    @Override
    public void unRegisterView() {
        //暂无实现
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public int getAdTag() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public boolean isIsApp() {
        // Action type 2 marks a download ad, which also makes getBtnText pick the download label.
        return mNativeAdObj.getAdActionType() == 2;//2: 下载应用
    }

    @Override
    public String getBtnText() {
        String btnText = "";
        if (isIsApp()) {
            //应用类广告作用户下载
            btnText = SceneAdSdk.getSafeApplication().getResources().getString(R.string.baidu_ad_btn_ad_download);
        } else {
            //非应用类广告作查看详情
            btnText = SceneAdSdk.getSafeApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        }
        return btnText;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDesc();
    }

    @Override
    public String getAdTagUrl() {
        return mNativeAdObj.getBaiduLogoUrl();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getBrandName();
    }

    @Override
    public List<String> getImageUrlList() {
        // Built on the first call only. A non-empty single image URL wins; otherwise all
        // multi-picture URLs are used. With neither, an empty list is cached and returned.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            if (!TextUtils.isEmpty(mNativeAdObj.getImageUrl())) {
                mImageUrlList.add(mNativeAdObj.getImageUrl());
            } else if (mNativeAdObj.getMultiPicUrls() != null && mNativeAdObj.getMultiPicUrls().size() > 0) {
                mImageUrlList.addAll(mNativeAdObj.getMultiPicUrls());
            }
        }
        return mImageUrlList;
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }
}
