/*
 * Loads one feed ad at a time for a code id and shows it in a container supplied by the caller.
 * loadAd fills adList with the latest load result. showAd inflates the item view on first use, and
 * bindAd takes the head of adList, fills the views, registers click tracking and at once preloads
 * the next ad. loadAndShowAd shows the ad as soon as it arrives, while refreshAd only preloads.
 * dismissAd removes the view and drops the container, so the next showAd inflates again.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

public class FeedAdBinder {
    private AdSlot adSlot;
    private String codeId;
    private ViewGroup adContainer;
    private String adPosition;
    private String adTag;
    private TTAdNative adNative;
    private ImageView adImageView;
    private ImageView logoView;
    private TextView titleView;
    private TextView descView;
    private ViewGroup clickContainer;
    private View itemView;
    /**
     * Ads waiting to be shown. Each load replaces the contents and each bind removes the first
     * entry.
     */
    private List<TTFeedAd> adList = new ArrayList<>();

    public FeedAdBinder(String codeId) {
        super();
        this.codeId = codeId;
    }

    /**
     * The target is stored first so the load callback can show into it once the ad arrives.
     */
    public void loadAndShowAd(ViewGroup adContainer, String adPosition, String tag) {
        Log.d("gamesdk_ttFeedAd", "loadAndShowAd mCodeId:" + codeId);
        this.adContainer = adContainer;
        this.adPosition = adPosition;
        this.adTag = tag;
        loadAd(true);
    }

    private void initViews() {
        itemView = LayoutInflater.from(adContainer.getContext()).inflate(R.layout.cmgame_sdk_feed_ad_item, null, false);
        adImageView = itemView.findViewById(R.id.cmgame_sdk_flow_ad_image);
        logoView = itemView.findViewById(R.id.cmgame_sdk_ad_logo);
        titleView = itemView.findViewById(R.id.cmgame_sdk_ad_title);
        descView = itemView.findViewById(R.id.cmgame_sdk_ad_desc);
        clickContainer = itemView.findViewById(R.id.cmgame_sdk_content_layout);
    }

    /**
     * Does nothing unless a view was inflated. Afterwards adContainer is null, so showAd must be
     * given a container again before binding.
     */
    public void dismissAd() {
        if (itemView != null) {
            Log.d("gamesdk_ttFeedAd", "dismissAd");
            itemView.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            adContainer.removeView(itemView);
            clickContainer = null;
            adImageView = null;
            titleView = null;
            descView = null;
            adContainer = null;
            itemView = null;
        }
    }

    public boolean showAd(ViewGroup adContainer, String adPosition, String tag) {
        this.adContainer = adContainer;
        this.adPosition = adPosition;
        this.adTag = tag;
        if (itemView == null) {
            initViews();
        }
        // Returns false when no ad is queued or when binding throws; in both cases the container
        // is hidden first.
        return bindAd();
    }

    /**
     * loadShow decides whether the callback shows the result at once. The request is built once,
     * with an ad count of one, and reused for every later load.
     */
    public void loadAd(boolean loadShow) {
        Log.d("gamesdk_ttFeedAd", "loadAd mCodeId:" + codeId);
        // 拉取信息流广告
        if (adSlot == null) {
            adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 150).setRewardName("金币") // 奖励的名称
                    .setRewardAmount(3) // 奖励的个数
                    .setAdCount(1) // 请求广告的数量
                    .setUserID("user123") // 用户id
                    .build();
        }
        if (adNative == null) {
            // A failure here leaves adNative null, so this call loads nothing and the next call
            // tries to create it again.
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(GameSdk.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adNative != null) {
            adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int i, String s) {
                    Log.d("gamesdk_ttFeedAd", "loadAd onError code: " + i + " message: " + s);
                    reportAdEvent((byte) 21);
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    // An empty result keeps the previous queue instead of clearing it.
                    if (list.isEmpty()) {
                        return;
                    }
                    for (TTNativeAd tmAd : list) {
                        Log.d("gamesdk_ttFeedAd", "loadAd onNativeAdLoad imageMode: " + tmAd.getImageMode() + " title:" + tmAd.getTitle() + " desc: " + tmAd.getDescription());
                    }
                    adList.clear();
                    adList.addAll(list);
                    // Shows only while a container is still set; after dismissAd the ad just stays
                    // queued.
                    if (loadShow && adContainer != null) {
                        showAd(adContainer, adPosition, adTag);
                    }
                }
            });
        }
    }

    public void refreshAd() {
        loadAd(false);
    }

    private boolean bindAd() {
        if (!adList.isEmpty()) {
            try {
                TTFeedAd nativeAd = adList.get(0);
                // The ad is removed before binding, so an ad that fails to bind is discarded
                // rather than retried.
                adList.remove(0);
                List<View> clickViewList = new ArrayList<>();
                if (nativeAd != null && nativeAd.getImageList() != null && !TextUtils.isEmpty(nativeAd.getImageList().get(0).getImageUrl())) {
                    ImageLoadUtils.loadImageDefault(GameSdk.getContext(), nativeAd.getImageList().get(0).getImageUrl(), adImageView);
                }
                descView.setText(nativeAd.getDescription());
                titleView.setText(nativeAd.getTitle());
                logoView.setImageBitmap(nativeAd.getAdLogo());
                View view = adImageView;
                clickViewList.add(view);
                itemView.setVisibility(View.VISIBLE);
                // Removing first keeps addView from failing when the same item view is already in
                // this container.
                adContainer.removeView(itemView);
                adContainer.addView(itemView);
                adContainer.setVisibility(View.VISIBLE);
                // The content layout is the registered container, and the image view serves as
                // both the click view and the creative view. Clicks report event 2 and shows
                // report event 1.
                nativeAd.registerViewForInteraction(clickContainer, clickViewList, clickViewList, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        Log.d("gamesdk_ttFeedAd", "onAdClicked and mCodeId: " + codeId);
                        reportAdEvent((byte) 2);
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Log.d("gamesdk_ttFeedAd", "onAdCreativeClick and mCodeId: " + codeId);
                        reportAdEvent((byte) 2);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Log.d("gamesdk_ttFeedAd", "onAdShow and mCodeId: " + codeId);
                        reportAdEvent((byte) 1);
                    }
                });
                Log.d("gamesdk_ttFeedAd", "bindAd and type: " + nativeAd.getInteractionType() + " title: " + nativeAd.getTitle() + " desc: " + nativeAd.getDescription() + " url: " + nativeAd.getImageList().get(0).getImageUrl());
                // Preloads the next ad right after showing one, so the following showAd has an ad
                // ready once that load returns.
                refreshAd();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                adContainer.setVisibility(View.GONE);
                Log.e("gamesdk_ttFeedAd", "bindAd error and mCodeId: " + codeId + " message: " + e.getMessage());
                return false;
            }
        }
        Log.i("gamesdk_ttFeedAd", "bindAd error ad is empty and mCodeId: " + codeId);
        adContainer.setVisibility(View.GONE);
        refreshAd();
        return false;
    }

    /**
     * Every event is reported with this code id plus fixed text labels.
     */
    private void reportAdEvent(byte eventType) {
        new AdActionReport().report("", codeId, "", eventType, "游戏退出信息流", "", "信息流", "今日头条");
    }
}
