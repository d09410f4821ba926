package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.obraren.ad.AutoHandleAdWorker;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** 广告开关：AutoHandleAdWorker 在广告关闭（会员）时不加载、不展示，回调交给调用方的监听 */
@RunWith(RobolectricTestRunner.class)
public class AdSwitchTest {

    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        AdGate.vip = false;
    }

    private AutoHandleAdWorker worker(Activity activity) {
        return new AutoHandleAdWorker(activity, new SceneAdRequest("42"), null, new SimpleAdListener() {
            @Override
            public void onAdFailed(String message) {
                events.add("failed:" + message);
            }

            @Override
            public void onAdShowFailed() {
                events.add("showFailed");
            }
        });
    }

    @Test
    public void adsOnLoadReachesCallersListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoHandleAdWorker worker = worker(activity);
        worker.load();
        worker.show(activity);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed:42"), events);
        assertEquals(false, AdGate.isVip());
    }

    @Test
    public void vipSkipsLoadAndShow() {
        AdGate.vip = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoHandleAdWorker worker = worker(activity);
        worker.load();
        worker.show(activity);
        assertEquals(List.of("failed:", "showFailed"), events);
    }
}
