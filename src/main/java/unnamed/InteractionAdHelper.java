/*
 * Loads one interstitial express ad through TTAdSdk for an H5GameActivity and shows it once it
 * renders. loadAd builds or reuses an AdSlot, requests the ad, binds listeners to the first result
 * and calls render. The listener's onRenderSuccess then calls bindAndShowAd, which shows the ad
 * unless activity.OO00() returns true. Shows, clicks, render failures and load errors are each
 * reported through AdActionReport, and shows and clicks also through AdStatReporter.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cmcm.cmgame.activity.H5GameActivity;

import java.util.ArrayList;
import java.util.List;

public class InteractionAdHelper {
    private H5GameActivity activity;
    private String codeId;

    private TTAdNative adNative;
    private TTNativeExpressAd expressAd;
    private AdSlot adSlot;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Load state: starts at 3, set to 2 when no ad is available to bind and to 1 once a show is
     * attempted.
     */
    private int loadStatus = 3;
    private List<TTNativeExpressAd> expressAds = new ArrayList<>();
    private String gameName = "";
    private String gameAdName = "";

    public InteractionAdHelper(H5GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports one ad action with this helper's game name, the current code id and fixed placement
     * labels; the act_type codes used here are 1 show, 2 click, 21 load error and 40 render
     * failure.
     */
    private void sendAdEvent(byte act_type) {
        AdActionReport report = new AdActionReport();
        report.report(this.gameName,
                codeId,
                "",
                act_type,
                "\u6e38\u620f\u52a0\u8f7d\u6a21\u677f\u63d2\u5c4f",
                gameName, "\u6a21\u677f\u63d2\u5c4f", "\u4eca\u65e5\u5934\u6761");
    }


    /**
     * Returns true when a show was attempted or skipped because activity.OO00() is true, and false
     * when no ad is loaded or showing throws.
     */
    private boolean bindAndShowAd() {
        DebugLog.debug("gamesdk_gload_AD", "bindAd");
        if (expressAd == null) {
            loadStatus = 2;
            return false;
        }
        try {
            loadStatus = 1;
            if (activity.OO00()) {
                DebugLog.debug("gamesdk_gload_AD", "isQuitDialogIsShowing");
            } else {
                DebugLog.debug("gamesdk_gload_AD", "showGameLooading_EIAD");
                expressAd.showInteractionExpressAd(activity);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 绑定插屏广告
     */
    private void bindDislikeCallback(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }
        if (interactionListener == null) {
            createInteractionListener();
        }
        //bindDislikeCallback
        TTAdDislike.DislikeInteractionCallback callback = new TTAdDislike.DislikeInteractionCallback() {
            public void onSelected(int position, String value) {
                DebugLog.debug("gamesdk_gload_AD", "express dislike:" + value);
            }

            @Override
            public void onCancel() {

            }
        };

        // Only the first ad gets the listeners, matching the single ad requested through
        // setAdCount(1).
        if (ads.size() > 0) {
            ads.get(0).setExpressInteractionListener(interactionListener);
            ads.get(0).setDislikeCallback(activity, callback);
        }

    }

    private void createInteractionListener() {
        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                // Clicks and shows also go to AdStatReporter with 8 and the same action code.
                sendAdEvent((byte) 2);
                AdStatReporter.report(gameAdName, 8, 2);
            }

            @Override
            public void onAdShow(View view, int i) {
                sendAdEvent((byte) 1);
                AdStatReporter.report(gameAdName, 8, 1);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                sendAdEvent((byte) 40);
                DebugLog.debug("gamesdk_gload_AD", "express onRenderFail:" + i + ":" + s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Showing waits until rendering succeeds, so a failed render never reaches
                // bindAndShowAd.
                bindAndShowAd();
            }
        };
    }


    public void loadAd(String id) {
        if (TextUtils.isEmpty(id)) {
            Log.d("gamesdk_gload_AD", "loadInteraction codeId is empty");
            return;
        }
        Log.d("gamesdk_gload_AD", "loadInteraction ADId:" + id);

        // Without an AdConfig the express view falls back to width 320 and height 0.
        float adHeight = 0;
        float adWidth = 320;
        if (AdConfig.getInstance() != null) {
            adHeight = AdConfig.getInstance().getHeight();
            adWidth = AdConfig.getInstance().getWidth();
        }

        // The slot is rebuilt only on the first call or for a new code id; on the first call
        // codeId is still null, but the adSlot null check short-circuits before equals runs.
        if (adSlot == null || !codeId.equals(id)) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(id)
                    .setExpressViewAcceptedSize(adWidth, adHeight)
                    .setImageAcceptedSize(640, 320)
                    .setSupportDeepLink(true)
                    .setAdCount(1);
            adSlot = builder.build();
        }
        this.codeId = id;

        // The TTAdNative is created once and reused; if creation fails, the load is skipped
        // without a request.
        if (adNative == null) {
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adNative == null) {
            return;
        }
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("gamesdk_gload_AD", "loadInteraction"+"  onError - code: " + i + " message: " + s);
                sendAdEvent((byte) 21);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Binds listeners before render so the render callback can show the ad, then
                // clears the callback's list once its contents are copied into expressAds.
                if (!list.isEmpty()) {
                    expressAds.addAll(list);
                    DebugLog.debug("gamesdk_gload_AD", "loadInteraction load success express : " + list.size());
                    bindDislikeCallback(list);
                    expressAd = list.get(0);
                    expressAd.render();
                    list.clear();
                }
            }
        });
    }
}
