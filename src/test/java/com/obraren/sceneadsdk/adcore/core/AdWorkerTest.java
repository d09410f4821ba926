/*
 * Runs AdWorker.load against a host where nothing listens: setUp binds a socket on a free port,
 * closes it and writes that port into host_url, so every config request fails. loadAndWait builds
 * a worker whose listener collects onAdFailed messages and polls until the first one arrives. The
 * two tests compare the outcome with a cached position config and with none. tearDown turns
 * networking off and calls SceneAdSdk.preInit with null between tests.
 */
package com.obraren.sceneadsdk.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.provider.Settings;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkFlags;
import unnamed.SceneAdSdk;
import unnamed.SceneCacheStore;

/** 一次广告加载：SDK 初始化后，AdWorker 取广告位配置（请求失败时用缓存），建出加载链；拿不到广告时调用方听到一次失败 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private Activity activity;
    private final List<String> failures = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // Opening and closing the socket leaves a local port with nothing listening, so requests
        // to it are refused at once instead of waiting for a timeout.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        activity.getSharedPreferences("cached_channel_store", 0).edit()
                .putString("host_url", "http://127.0.0.1:" + closed.getLocalPort()).commit();
        NetworkFlags.setEnabled(true);
        SceneAdSdk.init(activity.getApplication(), new SceneAdParams());
    }

    @After
    public void tearDown() {
        NetworkFlags.setEnabled(false);
        SceneAdSdk.preInit(activity.getApplication(), null);
    }

    private AdWorker loadAndWait(String id) throws InterruptedException {
        AdWorker worker = new AdWorker(activity, new SceneAdRequest(id), null, new SimpleAdListener() {
            @Override
            public void onAdFailed(String message) {
                failures.add(message);
            }
        });
        worker.load();
        // Polls for at most 10 seconds in 25 ms steps, draining the main looper so failure
        // callbacks posted there run; it stops at the first failure.
        long deadline = System.currentTimeMillis() + 10_000;
        while (failures.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // One more idle after the loop lets anything posted alongside the first failure run, so a
        // second failure would already be in the list when the tests check it.
        ShadowLooper.idleMainLooper();
        return worker;
    }

    @Test
    public void cachedConfigOfSeveralPlatformsEndsInOneFailure() throws Exception {
        PositionConfigBean config = new PositionConfigBean();
        // Five items at priorities 1, 1, 2, 2 and 3, so the cached config spans several platforms
        // and priority levels.
        config.setAdConfig(new ArrayList<>(List.of(item("GDT", 1), item("CSJ", 1), item("CSJMediation", 2),
                item("baidu", 2), item("KuaiShou", 3))));
        // Cached under id 701, so the worker for that id falls back to it once the config request
        // fails.
        SceneCacheStore.savePositionConfig("701", config);

        AdWorker worker = loadAndWait("701");

        // the config request failed, the cached config was used: no platform loader could be made from it,
        // so the caller hears the position's own failure, once
        assertEquals(List.of("701"), failures);
        assertFalse(worker.isReady());
    }

    @Test
    public void noConfigAtAllEndsInTheRequestsFailure() throws Exception {
        AdWorker worker = loadAndWait("702");

        assertEquals(1, failures.size());
        // With nothing cached the single failure message is something other than the position id,
        // which separates this path from the cached-config one.
        assertNotEquals("702", failures.get(0));
        assertFalse(worker.isReady());
    }

    /**
     * Builds an item whose ad id is the platform name plus -id, with ad type 1; for example
     * item("X", 2) gives ad id X-id at priority 2.
     */
    private static PositionConfigBean.PositionConfigItem item(String platform, int priority) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId(platform + "-id");
        item.setAdType(1);
        item.setPriorityS(priority);
        return item;
    }
}
