/*
 * Tests BqGameManager's launch and prepare paths under Robolectric. Launching with a null game
 * starts BqGameActivity, whose content is a ListView, and sets no game path. Preparing without
 * host and app id in the ad params reports one failure. The last test calls prepare twice while a
 * background set-up is held inside getBQGameAppid. It then counts the "initCmGameSdk version" log
 * lines to show the game SDK was set up once. Its finally block resets the initialized flag, the
 * SDK params and the network flag.
 */
package com.obraren.sceneadsdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameActivity;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.BqGameManager;
import unnamed.CompletionCallback;
import unnamed.NetworkFlags;
import unnamed.SceneAdSdk;

/** 宝趣游戏中心：不指定游戏时打开游戏中心页；应用的广告参数里没有宝趣的主机和 appId 时准备失败；后台初始化结束前准备两次，游戏 SDK 只初始化一次 */
@RunWith(RobolectricTestRunner.class)
public class BqGameManagerTest {

    @Test
    public void launchWithoutGameOpensTheGameCentrePage() {
        Application app = RuntimeEnvironment.getApplication();
        BqGameManager.launch(app, null, new SceneAdPath("entrance", "source"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(BqGameActivity.class.getName(), started.getComponent().getClassName());
        // Builds the activity from the started intent, so the page sees the same extras launch put
        // in.
        BqGameActivity page = Robolectric.buildActivity(BqGameActivity.class, started).setup().get();
        assertNotNull(page.findViewById(android.R.id.content));
        assertEquals(ListView.class, ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).getClass());
        // no game id: the game itself is not started
        assertNull(BqGameManager.getGamePath());
    }

    @Test
    public void prepareFailsWithoutTheGameHostInTheAdParams() {
        List<String> events = new ArrayList<>();
        BqGameManager.prepare(RuntimeEnvironment.getApplication(), recordingInto(events));
        // Idling the main looper lets any posted callback run before the event list is read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("fail"), events);
    }

    @Test
    public void prepareTwiceBeforeTheFirstEndsSetsTheGameSdkUpOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Remembering the test thread lets getBQGameAppid tell background reads apart from the
        // test's own reads. Only background reads count down the latch.
        Thread testThread = Thread.currentThread();
        // The count of 2 makes the first background reader wait until a second one arrives, or
        // until 2 s pass. This keeps the first set-up open while the second prepare runs.
        CountDownLatch bothSettingUp = new CountDownLatch(2);
        SceneAdParams params = new SceneAdParams() {
            @Override
            public String getBQGameAppHost() {
                // Port 1 on the loopback address is closed, so any request to this host fails at
                // once.
                return "http://127.0.0.1:1";
            }

            @Override
            public String getBQGameAppid() {
                if (Thread.currentThread() != testThread) {
                    // the game set-up reads the app id: the first background set-up waits here (at most 2 s) for the second
                    bothSettingUp.countDown();
                    try {
                        bothSettingUp.await(2, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }
                return "app1";
            }
        };
        List<String> events = new CopyOnWriteArrayList<>();
        CompletionCallback callback = recordingInto(events);
        try {
            // the ad layer's requests go to a closed local port and fail at once
            app.getSharedPreferences("cached_channel_store", 0).edit().putString("host_url", "http://127.0.0.1:1").commit();
            NetworkFlags.setEnabled(true);
            // Gives the device a fixed ANDROID_ID before SceneAdSdk.init reads the environment.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
            SceneAdSdk.init(app, params);
            BqGameManager.prepare(app, callback);
            BqGameManager.prepare(app, callback);
            // Polls every 25 ms, for up to 15 s, until both prepare calls have answered, idling
            // the main looper each round.
            long end = System.currentTimeMillis() + 15_000;
            while (events.size() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            // Both callers must hear "complete", so the second prepare isn't dropped while the
            // first is still setting up.
            assertEquals(List.of("complete", "complete"), events);
            assertEquals(1, ShadowLog.getLogsForTag("gamesdk_start").stream()
                    .filter(log -> log.msg.startsWith("initCmGameSdk version")).count());
        } finally {
            // These resets run even when an assertion fails, so the SDK's static state doesn't
            // leak into other tests.
            BqGameManager.setInitialized(false);
            SceneAdSdk.preInit(app, null);
            NetworkFlags.setEnabled(false);
        }
    }

    /**
     * Records onComplete as "complete" and onFail as "fail", dropping the error message. The
     * caller picks the list, and the concurrent test passes a CopyOnWriteArrayList.
     */
    private static CompletionCallback recordingInto(List<String> events) {
        return new CompletionCallback() {
            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onFail(String errorMsg) {
                events.add("fail");
            }
        };
    }
}
