/*
 * Adapts an SDK NativeResponse to the app's NativeAd contract, exposing its texts, images, brand,
 * action type and logo. It also routes the SDK's click and exposure callbacks to the base class's
 * notify methods. Registration happens in the list overload of doRegister. The single-view
 * overload reaches it only when a reflective lookup on NativeAd fails. The video view and the
 * image list are each built once and then reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.R;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAd<NativeResponse> {

    private final Context context;
    /**
     * Null until getAdvancedView first serves a video ad. After that the same view is returned.
     */
    public XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse response, IAdListener listener) {
        super(response, listener);
        this.context = context;
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean hasDynamic = false;
        try {
            // If NativeAd declares this method taking a ViewGroup and a List, this overload does
            // nothing more. A NoSuchMethodException is printed and leads to the fallback below.
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasDynamic = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // 不存在这个方法的时候走到这里
        if (!hasDynamic) {
            LogUtils.logw(null, StringDecoder.decode(""));
            // Wraps the single view in a one-element list so the list overload performs the
            // registration.
            List<View> views = new ArrayList<>();
            views.add(clickView);
            doRegister(container, views);
        }
    }

    @Override
    public void unRegisterView() {

    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Without a response object or at least one click view, nothing is registered and no
        // callbacks will ever fire.
        if (mNativeAdObj != null && clickViews != null && clickViews.size() > 0) {
            // Fallback container: the first click view itself if it is a ViewGroup, otherwise its
            // parent. For example, a Button inside a FrameLayout registers the FrameLayout, and a
            // detached view leaves the container null.
            if (container == null) {
                View compatView = clickViews.get(0);
                if (compatView instanceof ViewGroup) {
                    container = (ViewGroup) compatView;
                } else {
                    if (compatView.getParent() != null) {
                        container = (ViewGroup) compatView.getParent();
                    } else {
                        container = null;
                    }
                }
            }

            // Effectively final copy for the anonymous listener, needed because container may be
            // reassigned above.
            ViewGroup finalContainer = container;
            mNativeAdObj.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    LogUtils.logw(null, StringDecoder.decode(""));
                    notifyAdClick();
                }

                @Override
                public void onADExposed() {
                    LogUtils.logw(null, StringDecoder.decode(""));
                    // The impression is recorded on the resolved container before the base class
                    // is told the ad was shown.
                    mNativeAdObj.recordImpression(finalContainer);
                    notifyAdShow();
                }

                @Override
                public void onAdUnionClick() {
                    LogUtils.logw(null,StringDecoder.decode(""));
                }


                @Override
                public void onADStatusChanged() {
                    LogUtils.logw(null,StringDecoder.decode(""));
                }

                @Override
                public void onADExposureFailed(int i) {

                }
            });
        }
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
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Built on the first call and cached. A non-empty single image URL wins, the multi-picture
        // list is used only when the single URL is empty, and the list stays empty if there is
        // neither.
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
    public String getSource() {
        return mNativeAdObj.getBrandName();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isIsApp() {
        // Only action type 2 counts as an app ad. getBtnText chooses its label from this result.
        return mNativeAdObj.getAdActionType() == 2;
    }

    @Override
    public String getBtnText() {
        int res = isIsApp() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // Reads the string from the application's resources, not from the stored context.
        return SceneAdSdk.getSafeApplication().getResources().getString(res);
    }

    @Override
    public View getAdvancedView() {
        // A video view is offered only when there is a non-empty video URL and a positive
        // duration. Otherwise null is returned.
        if (!TextUtils.isEmpty(mNativeAdObj.getVideoUrl())
                && mNativeAdObj.getDuration() > 0) {

            if (nativeView == null) {
                // Configured, bound to the response and rendered only on creation. Later calls
                // reuse this instance.
                nativeView = new XNativeView(context);

                // 配置视频属性
                nativeView.setShowProgress(true); //是否显示进度条
                nativeView.setProgressBarColor(Color.GRAY); //进度条前景颜色
                nativeView.setProgressBackgroundColor(Color.BLACK); //进度条背景颜色
                nativeView.setProgressHeightInDp(1); //进度条高度(dp)
                nativeView.setNativeItem(mNativeAdObj);
                nativeView.render();
            }

            return nativeView;
        } else {
            LogUtils.logi(null, StringDecoder.decode(""));
            return null;
        }
    }

    @Override
    public int getAdTag() {
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }

    @Override
    public String getAdTagUrl() {
        LogUtils.logi(null,StringDecoder.decode("")  + mNativeAdObj.getBaiduLogoUrl());
        return mNativeAdObj.getBaiduLogoUrl();
    }
}
