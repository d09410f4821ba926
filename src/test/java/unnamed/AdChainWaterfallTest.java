/*
 * Drives the ad layer's tiered loading and its loader caches under Robolectric. In the waterfall
 * test, two AdChainHandler tiers share one worker and one listener, and the first is linked to the
 * second as its parent group. The first tier's load fails against a closed local port, and running
 * the main looper carries that failure on to the second tier; the worker's per-unit request count
 * and the listener's failure list show the order. The other tests cover a bidding loser's loss
 * price, a shared-pool loader moving between groups, and each pool dropping an expired loader that
 * ties a fresh one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.gdtcore.GDTSource;
import com.obraren.sceneadsdk.kuaishoucore.KuaiShouSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** 分层瀑布流：第一层的加载器全部失败后，第二层才加载；最后一层也失败时，调用方听到一次失败 */
@RunWith(RobolectricTestRunner.class)
public class AdChainWaterfallTest {

    @After
    public void tearDown() {
        // After each test, preInit runs again with null params and NetworkFlags goes off, because
        // the waterfall test inits the SDK and turns the flag on.
        SceneAdSdk.preInit(SceneAdSdk.getSafeApplication(), null);
        NetworkFlags.setEnabled(false);
    }

    @Test
    public void secondTierLoadsOnlyAfterTheFirstFailedAndTheListenerHearsOneFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // the ad server is the app's debug host (a port nothing listens on)
        activity.getSharedPreferences("cached_channel_store", 0).edit().putString("host_url", "http://127.0.0.1:1").commit();
        NetworkFlags.setEnabled(true);
        SceneAdSdk.init(activity.getApplication(), new SceneAdParams());
        AdSource ks = new KuaiShouSource();
        ks.init(activity, null);
        List<String> failures = new ArrayList<>();
        IAdListener2 listener = new Listener2(failures);
        // One worker serves both tiers, and each request uses unit "s1", so
        // getUnitRequestNum("s1") counts the loads of both tiers together.
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("1"));

        AdChainHandler first = new AdChainHandler(request(worker, listener, activity, 1));
        AdChainHandler second = new AdChainHandler(request(worker, listener, activity, 2));
        first.setParentGroup(second);
        first.setLoadStartTime(5_000);
        second.setLoadStartTime(5_000);
        AdLoader a = new KsFeedAdLoader(activity, ks, item("101"), listener, null, "1");
        AdLoader b = new KsRewardVideoAdapter(activity, ks, item("102"), listener, null, "1");
        first.appendLoader(a);
        second.appendLoader(b);

        first.destroyAd(); // loads every loader of the tier
        assertEquals(1, worker.getUnitRequestNum("s1")); // the second tier waits

        // Idling the main looper runs the queued work, which the test expects to deliver a's
        // failure and only then start b in the second tier.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Both loaders now have a result, and the unit count has risen from 1 to 2, one request
        // per tier. The shared listener heard a single failure although both tiers failed.
        assertTrue(a.mHasLoadResult);
        assertTrue(b.mHasLoadResult);
        assertEquals(2, worker.getUnitRequestNum("s1"));
        assertEquals(1, failures.size());
    }

    @Test
    public void aBiddingLoserTakesTheWinnersPriceInCents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PositionConfigBean.PositionConfigItem bidding = item("401");
        bidding.setProperty(5);
        PositionConfigBean.PositionConfigItem priced = item("402");
        priced.setThirdEcpm(12.34);
        InterstitialAdWorker loser = new InterstitialAdWorker(activity, new GDTSource(), bidding, null, null, "1");

        // The expected value is (12.34 + the configured loss gap) × 100, truncated by intValue;
        // with a gap of 0.5 it would be 12.84 → 1284. BigDecimal.valueOf keeps 12.34 exact, so
        // binary rounding cannot shift the cents.
        loser.biddingECPMLoss(new InterstitialAdWorker(activity, new GDTSource(), priced, null, null, "1"));

        // the winner's 12.34 yuan plus the loss gap, in cents
        assertEquals(BigDecimal.valueOf(12.34).add(AdConfigManager.getInstance().getLossPrice()).movePointRight(2).intValue(), loser.lossEcpm);
    }

    @Test
    public void aSharedPoolLoaderTakenAsHeadLeavesTheGroupThatHeldIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSource ks = new KuaiShouSource();
        IAdListener2 listener = new Listener2(new ArrayList<>());
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("head"));
        AdChainHandler first = new AdChainHandler(request(worker, listener, activity, 1));
        AdChainHandler second = new AdChainHandler(request(worker, listener, activity, 2));
        AdLoader shared = new KsFeedAdLoader(activity, ks, item("101"), listener, null, "1");
        // As in the expiry tests below, where the loader without an expire time is dropped, the
        // expire time of 30 keeps this loader available to both groups.
        shared.setCacheExpireTime(30);
        AdCachePool.getSharedCache().putLoader("head", shared);
        first.tryReplaceWithSharedCache(null);
        first.appendLoader(new KsRewardVideoAdapter(activity, ks, item("102"), listener, null, "1"));

        // second takes the same pooled loader. The asserts expect the loader's parent to switch to
        // second, and first to keep only its appended loader, going from 2 loaders to 1.
        second.tryReplaceWithSharedCache(null);
        AdCachePool.getSharedCache().removeAd("head");

        assertSame(second, shared.getParentAdLoaderStratifyGroup());
        assertEquals(1, second.getLoaderCount());
        assertEquals(1, first.getLoaderCount());
    }

    @Test
    public void anExpiredSharedPoolLoaderTiedOnEcpmLeavesThePool() {
        assertEquals(1, sharedPoolLoadersLeftAfterExpiry(1));
    }

    @Test
    public void anExpiredCachedLoaderTiedOnEcpmLeavesThePositionPool() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader expired = new KsFeedAdLoader(activity, new KuaiShouSource(), item("101", 1), null, null, "1");
        AdLoader fresh = new KsFeedAdLoader(activity, new KuaiShouSource(), item("102", 1), null, null, "1");
        fresh.setCacheExpireTime(30);
        // Neither item sets an ecpm and both have priority 1, so the two loaders tie and only
        // fresh has an expire time.
        AdCachePool.getPositionCache().putLoader("tie", expired);
        AdCachePool.getPositionCache().putLoader("tie", fresh);

        AdCachePool.getPositionCache().hasLoader("tie"); // drops the expired
        int left = AdCachePool.getPositionCache().getLoaders("tie").size();
        AdCachePool.getPositionCache().clearLoader("tie");

        assertEquals(1, left);
    }

    @Test
    public void anExpiredTopPriorityLoaderTiedOnEcpmLeavesThePool() {
        assertEquals(1, sharedPoolLoadersLeftAfterExpiry(0));
    }

    /** Puts an expired and a fresh loader of one ecpm and priority into the shared pool; how many stay after its expiry check. */
    private static int sharedPoolLoadersLeftAfterExpiry(int priority) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader expired = new KsFeedAdLoader(activity, new KuaiShouSource(), item("101", priority), null, null, "1");
        AdLoader fresh = new KsFeedAdLoader(activity, new KuaiShouSource(), item("102", priority), null, null, "1");
        fresh.setCacheExpireTime(30);
        AdCachePool.getSharedCache().putLoader("tie", expired);
        AdCachePool.getSharedCache().putLoader("tie", fresh);

        AdCachePool.getSharedCache().hasAd("tie"); // drops the expired
        int left = AdCachePool.getSharedCache().getLoaders("tie").size();
        // Removing after counting leaves "tie" empty, since both shared-pool tests use that key.
        AdCachePool.getSharedCache().removeAd("tie");
        return left;
    }

    /**
     * Every request has pos id "1" and unit "s1" and differs only in slot index: 1 for the first
     * tier and 2 for the second in the tests.
     */
    private static AdRequest request(AdWorker worker, IAdListener2 listener, Activity activity, int slot) {
        AdRequest request = new AdRequest();
        request.setWorker(worker);
        request.setSlotIndex(slot);
        request.setPosId("1");
        request.setListener(listener);
        request.setContext(activity);
        request.setUnitId("s1");
        return request;
    }

    private static PositionConfigBean.PositionConfigItem item(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return item;
    }

    private static PositionConfigBean.PositionConfigItem item(String adId, int priority) {
        PositionConfigBean.PositionConfigItem item = item(adId);
        item.setPriorityS(priority);
        return item;
    }

    /**
     * Adds the message of each onAdFailed call to the caller's list so a test can count failures;
     * show failures are ignored.
     */
    private static final class Listener2 extends SimpleAdListener implements IAdListener2 {
        private final List<String> failures;

        Listener2(List<String> failures) {
            this.failures = failures;
        }

        @Override
        public void onAdFailed(String message) {
            failures.add(message);
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
        }
    }
}
