package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obraren.sceneadsdk.base.net.NetSeverUtils;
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

/** 统计上报：缓存取出的一批统计经 JsonNetController 压成 gzip POST 到广告层主机设定；限流按 EventLogger 的名字接上 */
@RunWith(RobolectricTestRunner.class)
public class AdStatsUploadTest {

    private LocalHttp server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
        NetSeverUtils.setHost("");
    }

    @Test
    public void cachedStatsArePostedGzippedToTheHostSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new LocalHttp("{}");
        NetSeverUtils.setHost(server.host());

        new StatCache(new AnalyticsTrackerImpl(app)).write(Arrays.asList(
                StatUtils.createStat("ad_show", new JSONObject().put("position", "1")),
                StatUtils.createStat("ad_click", null)));

        long deadline = System.currentTimeMillis() + 10_000;
        while (server.bodies.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, server.lines.size());
        assertTrue(server.lines.get(0), server.lines.get(0).startsWith("POST /"));
        // the body is gzip: the request data holds the batch of two stats (under the code's blank keys)
        JSONObject body = new JSONObject(FileUtil.getUnZipString(server.bodies.get(0)));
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
}
