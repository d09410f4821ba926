/*
 * Wraps a KsNativeAd as the app's NativeAd. The getters map the SDK ad's texts, icon, images and
 * interaction type onto the common fields. The doRegister pair binds the clickable views, so the
 * SDK's click and show callbacks reach notifyAdClick and notifyAdShow. The single-view doRegister
 * goes on to the list variant depending on a reflective method lookup on NativeAd.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAdData extends NativeAd<KsNativeAd> {
    public KuaishouNativeAdData(KsNativeAd nativeAdObj, IAdListener clickListener) {
        super(nativeAdObj, clickListener);
    }
    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        // When NativeAd has no such method, the lookup throws NoSuchMethodException, which is
        // printed and leaves newInterface false.
        boolean newInterface = false;
        try {
            NativeAd.class.getDeclaredMethod(StringDecoder.decode(""),
                    ViewGroup.class, List.class);
            newInterface = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Without the newer method, register the single view through the list variant
        if (!newInterface) {
            LogUtils.logw(null, StringDecoder.decode(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            doRegister(container, clickableViews);
        }
    }

    @Override
    public int getAdTag() {
        return R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
    }

    @Override
    public View getAdvancedView() {
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        // The video view is built with sound off and uses the application from SceneAdSdk as its
        // context.
        videoPlayConfig.setVideoSoundEnable(false);
        return mNativeAdObj.getVideoView(SceneAdSdk.getSafeApplication(), videoPlayConfig);
    }

    @Override
    public String getBtnText() {
        String btnText = mNativeAdObj.getActionDescription();
        // A null or empty action description falls back to a fixed default label.
        return TextUtils.isEmpty(btnText) ? StringDecoder.decode("") : btnText;
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getAdDescription();
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getAppIconUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Built on the first call and kept in mImageUrlList, so later calls return the same list.
        // A null image list gives an empty list.
        if(mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<KsImage> imageList = mNativeAdObj.getImageList();
            if(imageList != null) {
                for (KsImage image : imageList) {
                    mImageUrlList.add(image.getImageUrl());
                }
            }
        }
        return mImageUrlList;
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getAdSource();
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getAppName();
    }

    @Override
    public boolean isIsApp() {
        // Interaction type 1 is treated as an app ad, and every other value is not.
        return mNativeAdObj.getInteractionType() == 1;
    }

    public KsNativeAd getKsNativeAd() {
        return mNativeAdObj;
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Nothing is registered without an ad or without at least one click view.
        if (mNativeAdObj == null || clickViews == null || clickViews.size() <= 0) {
            return;
        }
        // With no container given, the first click view stands in: the view itself when it is a
        // ViewGroup, else its parent. If it has no parent, the container stays null.
        if (container == null) {
            View mainClickView = clickViews.get(0);
            if (mainClickView instanceof ViewGroup) {
                container = (ViewGroup) mainClickView;
            } else if (mainClickView.getParent() != null) {
                container = (ViewGroup) mainClickView.getParent();
            }
        }

        mNativeAdObj.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                notifyAdShow();
            }

            // Returns false, so this wrapper does not take over the SDK's download dialog.
            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }
        });
    }

    @Override
    public void unRegisterView() {

    }
}
