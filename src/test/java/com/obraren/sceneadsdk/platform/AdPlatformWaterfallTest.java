/*
 * Inits five ad sources on one activity, builds fifteen loaders over them, links each loader to
 * the next with setNextLoader, and loads only the first. Every loader fails and hands over to the
 * next. The shared listener must record exactly one failure, the one from the last loader. SDK
 * init points its host at a closed local port. tearDown clears the SDK params and the network flag
 * afterwards.
 */
package com.obraren.sceneadsdk.platform;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.baiducore.BaiduSource;
import com.obraren.sceneadsdk.baiducore.adloaders.BaiduLoader12;
import com.obraren.sceneadsdk.csjcore.CSJSource;
import com.obraren.sceneadsdk.csjmediationcore.CSJMediationSource;
import com.obraren.sceneadsdk.gdtcore.GDTSource;
import com.obraren.sceneadsdk.kuaishoucore.KuaiShouSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduFeedAdLoader;
import unnamed.CsjInterstitialLoader;
import unnamed.CsjRewardVideoLoader;
import unnamed.CsjSplashLoader;
import unnamed.FullVideoAdWorker;
import unnamed.InteractionAdLoader;
import unnamed.InterstitialAdWorker;
import unnamed.KsFeedAdLoader;
import unnamed.KsFullScreenVideoWorker;
import unnamed.KsInterstitialAdLoader;
import unnamed.KsRewardVideoAdapter;
import unnamed.KuaishouNativeAdLoader;
import unnamed.SceneAdSdk;
import unnamed.BaiduSplashAdLoader;
import unnamed.TtNativeAdLoader;

/** 各平台的加载器按瀑布流依次加载：替身 SDK 回答“无广告”，每个加载器交给下一个，最后失败送到调用方的监听器 */
@RunWith(RobolectricTestRunner.class)
public class AdPlatformWaterfallTest {

    @After
    public void tearDown() {
        // Passing null params to preInit undoes the init in the test, and tearDown runs even when
        // the test fails.
        SceneAdSdk.preInit(SceneAdSdk.getSafeApplication(), null);
        unnamed.NetworkFlags.setEnabled(false);
    }

    @Test
    public void everyPlatformLoaderFailsOverToTheNextAndTheListenerHearsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives the device a fixed ANDROID_ID before SceneAdSdk.init runs.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        activity.getSharedPreferences("cached_channel_store", 0).edit().putString("host_url", "http://127.0.0.1:1").commit();
        unnamed.NetworkFlags.setEnabled(true);
        SceneAdSdk.init(activity.getApplication(), new SceneAdParams());
        AdSource ks = new KuaiShouSource();
        AdSource baidu = new BaiduSource();
        AdSource groMore = new CSJMediationSource();
        AdSource gdt = new GDTSource();
        AdSource csj = new CSJSource();
        // Each source is inited on the activity before any loader is built or loaded.
        gdt.init(activity, null);
        csj.init(activity, null);
        ks.init(activity, null);
        baidu.init(activity, null);
        groMore.init(activity, null);
        AdWorkerParams params = new AdWorkerParams();
        // Only TtNativeAdLoader receives these params with a banner container; every other loader
        // gets null.
        params.setBannerContainer(new FrameLayout(activity));
        List<String> failures = new ArrayList<>();
        SimpleAdListener listener = new SimpleAdListener() {
            @Override
            public void onAdFailed(String message) {
                failures.add(message);
            }
        };

        // The array's order is the waterfall's order, so BaiduLoader12, as the last entry, is the
        // one whose failure reaches the listener.
        AdLoader[] chain = {
                new InterstitialAdWorker(activity, gdt, item("401"), listener, null, "1"),
                new InteractionAdLoader(activity, csj, item("501"), listener, null, "1"),
                new KsRewardVideoAdapter(activity, ks, item("101"), listener, null, "1"),
                new KsFullScreenVideoWorker(activity, ks, item("102"), listener, null, "1"),
                new KsInterstitialAdLoader(activity, ks, item("103"), listener, null, "1"),
                new KsFeedAdLoader(activity, ks, item("104"), listener, null, "1"),
                new KuaishouNativeAdLoader(activity, ks, item("105"), listener, null, "1"),
                new CsjSplashLoader(activity, groMore, item("301"), listener, null, "1"),
                new CsjInterstitialLoader(activity, groMore, item("302"), listener, null, "1"),
                new CsjRewardVideoLoader(activity, groMore, item("303"), listener, null, "1"),
                new TtNativeAdLoader(activity, groMore, item("304"), listener, params, "1"),
                new BaiduSplashAdLoader(activity, baidu, item("201"), listener, null, "1"),
                new FullVideoAdWorker(activity, baidu, item("202"), listener, null, "1"),
                new BaiduFeedAdLoader(activity, baidu, item("203"), listener, null, "1"),
                new BaiduLoader12(activity, baidu, item("204"), listener, null, "1"),
        };
        // The condition i + 1 < length links 15 loaders with 14 links. The last loader has no next
        // one, so it reports to the listener.
        for (int i = 0; i + 1 < chain.length; i++) {
            chain[i].setNextLoader(chain[i + 1]);
        }
        chain[0].load();
        // Idling runs the loads and hand-offs posted to the main looper. A single-element list
        // afterwards shows that no earlier loader called onAdFailed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // the last loader's own no-ad answer (Baidu's code and message) is what the listener hears
        assertEquals(List.of("3040002no ad"), failures);
    }

    /**
     * Builds a position item that carries only an ad id. Each loader gets a distinct id.
     */
    private static PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }
}
