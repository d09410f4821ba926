package com.obraren.sceneadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.quavafen.template.R;
import com.quavafen.template.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.AdGate;
import unnamed.AdReporter;
import unnamed.ComponentServiceHelper;
import unnamed.LocalHttp;
import unnamed.NetworkFlags;
import unnamed.SceneAdSdk;

/**
 * 广告层的启动：YourApplication.onCreate → SceneAdsBootstrap → SceneAdAppInit 的各步骤（排在 onCreate 之后），
 * 服务端是应用自己的主机设定（调试开关与 CachedChannelStore 的地址）
 */
@RunWith(RobolectricTestRunner.class)
public class AdStartupTest {

    private Application app;
    private LocalHttp server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ComponentServiceHelper.pendingTasks.clear();
    }

    @After
    public void tearDown() throws Exception {
        AdGate.setRestrictedMode(false);
        AdGate.setSwitchOn(null);
        NetworkFlags.setEnabled(false);
        SceneAdSdk.preInit(app, null);
        if (server != null) server.close();
    }

    private void serveAt(String answer) throws Exception {
        server = new LocalHttp(answer);
        app.getSharedPreferences("cached_channel_store", 0).edit().putString("host_url", server.host()).commit();
        NetworkFlags.setEnabled(true);
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    /** the ad layer's requests: host, then its service and function names, both blank */
    private long adRequests() {
        return server.lines.stream().filter(l -> l.startsWith("POST // ")).count();
    }

    @Test
    public void appStartRunsTheInitSteps() throws Exception {
        serveAt("{\"\":true,\"data\":true}");
        assertEquals("com.quavafen.template.application.YourApplication", app.getClass().getName());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // SceneAdAppInit.initDefault queued the outside-scene component switches
        assertFalse(ComponentServiceHelper.pendingTasks.isEmpty());
        // SceneAdAppInit.initReporter put up the reporter's ongoing notification
        assertTrue(AdReporter.isShown(app));
        // queryFlag's own callback keeps the server's ad switch; requestUpdate posts the device report
        assertTrue(waitFor(() -> AdGate.isReady() && server.lines.stream().anyMatch(l -> l.startsWith("POST"))));
    }

    @Test
    public void visitorStartsNothingButTheAdSdkAndUmeng() {
        AdGate.setRestrictedMode(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ComponentServiceHelper.pendingTasks.isEmpty());
        assertFalse(AdReporter.isShown(app));
    }

    /** The first config request's failure reports the user's city from the app's config service; later ad loads still answer. */
    @Test
    public void afterTheConfigFailureABackPressStillReachesTheExitDialog() throws Exception {
        serveAt("{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the start stops before the ad SDK's own init (README): start it as the ad tests do
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        SceneAdSdk.init(app, new SceneAdParams());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(waitFor(() -> adRequests() > 0));

        long beforeBack = adRequests();
        main.onBackPressed();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // the back press loaded an ad first (a request to the ad server), which failed
        assertTrue(adRequests() > beforeBack);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.main_exit_confirm), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
    }
}
