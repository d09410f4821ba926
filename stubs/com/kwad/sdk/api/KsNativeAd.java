package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served: only the members the project calls. A load never fills: it answers onError later on the main thread. */
public interface KsNativeAd {
    int getECPM();

    void setBidEcpm(int ecpm);

    String getActionDescription();

    String getAdDescription();

    String getAppIconUrl();

    String getAdSource();

    String getAppName();

    int getInteractionType();

    List<KsImage> getImageList();

    View getVideoView(Context context, KsVideoPlayConfig config);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
