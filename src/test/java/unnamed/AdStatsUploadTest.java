package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.base.utils.FileUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/** 统计上报：缓存取出的一批统计经 JsonNetController 压成 gzip POST 到应用的主机设定；限流按 EventLogger 的名字接上 */
@RunWith(RobolectricTestRunner.class)
public class AdStatsUploadTest {

    private static final String UPLOAD = "POST // HTTP/1.1";

    private LocalHttp server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
        NetworkFlags.setEnabled(false);
    }

    @Test
    public void cachedStatsArePostedGzippedToTheHostSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new LocalHttp("{}");
        app.getSharedPreferences("cached_channel_store", 0).edit().putString("host_url", server.host()).commit();
        NetworkFlags.setEnabled(true);

        new StatCache(new AnalyticsTrackerImpl(app)).write(Arrays.asList(
                StatUtils.createStat("ad_show", new JSONObject().put("position", "1")),
                StatUtils.createStat("ad_click", null)));

        long deadline = System.currentTimeMillis() + 10_000;
        while (!server.lines.contains(UPLOAD) && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // one upload to the ad layer's host (its service and function names are blank); the app's start steps
        // send their own requests to the same host
        assertEquals(1, server.lines.stream().filter(UPLOAD::equals).count());
        // the body is gzip: the request data holds the batch of two stats (under the code's blank keys)
        JSONObject body = new JSONObject(FileUtil.getUnZipString(server.bodies.get(server.lines.indexOf(UPLOAD))));
        assertEquals(2, body.getJSONObject("data").getJSONArray("").length());
    }

    @Test
    public void rateLimiterHoldsRequestsOverTheWindowLimit() {
        // one request per 60 s; no random sampling
        TrackerFacade.reportBatch(60, 1, 100, Collections.emptyList());
        assertEquals(0, TrackerFacade.checkEvent("feed", "", "a", false, false));
        TrackerFacade.recordEvent("feed", "a", "");
        assertEquals(6, TrackerFacade.checkEvent("feed", "", "b", false, false));
        // an ignored request is never held
        assertEquals(0, TrackerFacade.checkEvent("feed", "", "b", true, false));
    }

    @Test
    public void aLoadWhoseLoaderHasNoSourceIsStillCounted() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPositionType(3);
        KsFeedAdLoader loader = new KsFeedAdLoader(RuntimeEnvironment.getApplication(), null, item, null, null, "1");
        int before = AdStatsManager.getInstance().getPositionTotalCount(3);

        AdStatsManager.getInstance().recordLoad(loader);

        assertEquals(before + 1, AdStatsManager.getInstance().getPositionTotalCount(3));
    }
}
