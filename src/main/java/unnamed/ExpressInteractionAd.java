/*
 * Loads and shows a template interstitial ad through the TTAdNative SDK, keeping one rendered ad
 * ready. loadInteraction requests one ad, stores it in adList, attaches the shared interaction
 * listener and renders it as expressAd. showInteraction shows expressAd and at once loads the
 * next. If no ad is ready, it sets showState to 2 and reloads, and onRenderSuccess then shows the
 * new ad once it renders. Load errors and render, show and click events are reported through
 * sendReport, and release destroys the held ads.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 插屏广告
 *
 */
public class ExpressInteractionAd {

    private TTAdNative adNative;

    /**
     * Only the value 2 is tested: bindAd sets it when a show is asked for before an ad is ready,
     * and sets 1 once an ad is shown.
     */
    private int showState = 3;

    private Activity activity;

    private String adScene;

    /**
     * Each loaded ad is kept here so it can be destroyed, either when trimmed on a later load or
     * in release.
     */
    private List<TTNativeExpressAd> adList = new ArrayList<>();

    private String codeId;

    /**
     * The rendered ad waiting to be shown; bindAd clears it after showing so it is not shown
     * twice.
     */
    private TTNativeExpressAd expressAd;

    private AdSlot adSlot;

    private String adPosition;

    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressInteractionAd(Activity activity) {
        this.activity = activity;
    }

    public void loadInteraction(String codeId, String pos, String adScene) {

        if (TextUtils.isEmpty(codeId)) {
            Log.d("gamesdk_ExpressInterac", "loadInteraction codeId is empty");
            return;
        }

        Log.d("gamesdk_ExpressInterac", "loadInteraction ADId:" + codeId);

        // The defaults of 320 wide and 0 high stand unless AdConfig returns an instance.
        float width = 320;
        float height = 0;
        if (AdConfig.getInstance() != null) {
            height = AdConfig.getInstance().getHeight();
            width = AdConfig.getInstance().getWidth();
        }
        // adSlot is non-null only after an earlier call stored codeId, so equals has a value here.
        // A reused slot keeps the size it was built with, even if AdConfig now differs.
        if (adSlot == null || !this.codeId.equals(codeId)) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(640, 320)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .build();
        }

        this.codeId = codeId;
        adPosition = pos;
        this.adScene = adScene;

        // The SDK client is made lazily; if creation throws, adNative stays null and the load is
        // dropped without a report.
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

        //加载广告
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("gamesdk_ExpressInterac", "loadInteraction  onError - code: " + code +
                        " message: " + message);
                reportAction(ExpressInteractionAd.this, (byte) 21);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (!ads.isEmpty()) {
                    // Trims older ads to at most one before adding, destroying from the front:
                    // with three held, two are destroyed and one stays, and the new ad makes two.
                    while (adList.size() > 1) {
                        adList.remove(0).destroy();
                    }
                    adList.addAll(ads);
                    DebugLog.debug("gamesdk_ExpressInterac", "loadInteraction load success express : " + ads.size());
                    // Listeners go on the first ad only, the one that is rendered and shown.
                    attachListeners(ads);

                    expressAd = ads.get(0);
                    expressAd.render();

                    // The SDK's list is emptied after its ads are copied into adList and
                    // expressAd.
                    ads.clear();
                }
            }
        });
    }

    private void attachListeners(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // One interaction listener is built on first use and shared by every later load.
        if (interactionListener == null) {
            createListener();
        }
        //dislike设置
        TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                DebugLog.debug("gamesdk_ExpressInterac", "express dislike:" + value);

            }

            @Override
            public void onCancel() {

            }
        };
        if (list.size() > 0) {
            list.get(0).setExpressInteractionListener(interactionListener);
            list.get(0).setDislikeCallback(activity, dislikeInteractionCallback);
        }
    }

    private void createListener() {
        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportAction(ExpressInteractionAd.this, (byte) 40);
                DebugLog.debug("gamesdk_ExpressInterac", "express onRenderFail:" + code + ":" + msg);
            }

            @Override
            public void onAdShow(View view, int type) {
                reportAction(ExpressInteractionAd.this, (byte) 1);
                AdStatReporter.report(adScene, 8, 1);
            }

            @Override
            public void onAdClicked(View view, int type) {
                reportAction(ExpressInteractionAd.this, (byte) 2);
                AdStatReporter.report(adScene, 8, 2);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                // Rendering alone does not show the ad; it is shown here only when a show was
                // requested while no ad was ready.
                if (showState == 2) {
                    showAd(ExpressInteractionAd.this, activity);
                }
            }
        };
    }

    /**
     * These static helpers forward to private members and state, and the anonymous listeners above
     * call reportAction and showAd through them.
     */
    public static void reportAction(ExpressInteractionAd ex, byte act) {
        ex.sendReport(act);
    }

    public boolean showInteraction() {
        return bindAd(activity);
    }

    public static boolean showAd(ExpressInteractionAd ex, Activity a) {
        return ex.bindAd(a);
    }

    public static String getAdScene(ExpressInteractionAd ex) {
        return ex.adScene;
    }

    public static Activity getActivity(ExpressInteractionAd ex) {
        return ex.activity;
    }

    public static int getShowState(ExpressInteractionAd ex) {
        return ex.showState;
    }

    public static TTNativeExpressAd getExpressAd(ExpressInteractionAd ex) {
        return ex.expressAd;
    }

    public static List getAdList(ExpressInteractionAd ex) {
        return ex.adList;
    }

    public static void applyListeners(ExpressInteractionAd ex, List list) {
        ex.attachListeners(list);
    }

    public static TTNativeExpressAd setExpressAd(ExpressInteractionAd ex, TTNativeExpressAd ad) {
        ex.expressAd = ad;
        return ad;
    }

    private boolean bindAd(Activity a) {
        DebugLog.debug("gamesdk_ExpressInterac", "bindAd");
        // With no ready ad the show is deferred: the state is marked, a load starts, and the
        // caller gets false.
        if (expressAd == null) {
            showState = 2;
            reloadAd();
            return false;
        }

        try {
            showState = 1;
            expressAd.showInteractionExpressAd(a);
            // Cleared before reloading so the next render can fill it; if showing throws, the ad
            // stays set and false is returned.
            expressAd = null;

            //手动加载下一条广告
            reloadAd();
            return true;
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }
    }

    private void sendReport(byte s) {
        AdActionReport rp = new AdActionReport();
        String pos = adPosition;
        // The position fills two fields; the other values are fixed labels for this ad type.
        rp.report(pos, codeId, "", s, "模板插屏", pos, "模板插屏", "今日头条");
    }

    private void reloadAd() {
        loadInteraction(codeId, adPosition, adScene);
    }

    /**
     * Drops the activity and SDK client and destroys every ad still held in adList.
     */
    public void release() {
        activity = null;
        for (TTNativeExpressAd ad : adList) {
            ad.destroy();
        }
        adList.clear();
        interactionListener = null;
        adNative = null;
    }
}
