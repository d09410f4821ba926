package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.stepaward.push.service.GTPushService;
import com.obraren.tool.router.service.IPushService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;

/** The push provider (route /push/provider/PushProviderService) and the inside guide's broadcast trigger. */
@RunWith(RobolectricTestRunner.class)
public class PushProviderTest {

    @Before
    public void setUp() {
        Utils.init(ApplicationProvider.getApplicationContext());
    }

    @After
    public void tearDown() {
        NetworkFlags.setEnabled(false);
    }

    @Test
    public void pushProviderAsksTheServerForItsChannelAndStartsThePushService() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        try (LocalHttp server = new LocalHttp("{\"\":false}")) {
            NetworkFlags.setEnabled(true);
            app.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                    .edit().putString("api_url", server.host()).commit();
            IPushService push = ServiceRouter.getInstance().getProvider("/push/provider/PushProviderService");
            assertNotNull(push);
            push.o0O0O0OO(app);

            Intent started = null;
            for (int i = 0; i < 200 && started == null; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
                started = shadowOf(app).getNextStartedService();
            }
            assertEquals(1, server.bodies.size());
            String body = new String(server.bodies.get(0), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("\"pushChannel\":" + DeviceInfo.getRomType()));
            assertNotNull("no push service started", started);
            assertEquals(GTPushService.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void insideGuideRegistersItsBroadcastTriggerAndTheBroadcastReachesIt() {
        Application app = ApplicationProvider.getApplicationContext();
        InsideGuideManager guide = InsideGuideManager.getInstance(app);
        Intent broadcast = new Intent("");
        android.content.BroadcastReceiver trigger = null;
        for (android.content.BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(broadcast)) {
            if (receiver instanceof BroadcastPushHandler.ActionReceiver) {
                trigger = receiver;
            }
        }
        assertNotNull("ActionReceiver not registered", trigger);

        // a force-closed guide: the trigger that the broadcast reaches says so and goes no further
        // (the blank action also matches the weather refresh receiver, so the broadcast is handed to this one only)
        LogUtils.setDebug(true);
        guide.forceClose();
        ShadowLog.clear();
        trigger.onReceive(app, broadcast);
        assertEquals(1, ShadowLog.getLogsForTag(GuideController.TAG).size());
        LogUtils.setDebug(false);
    }
}
