/*
 * Serves payloads from a local HttpServer and drives DownloadNotifier, PluginFileUtils and
 * HdAdManager against them. Handlers and observers append strings to one shared list. Tests poll
 * that list while idling the main looper, so callbacks posted there still run. They then check the
 * saved file, the per-URL static status and progress, and any install intent Robolectric recorded.
 * tearDown clears the notifier singleton, so each test builds it again with its own Application.
 */
package com.obraren.sceneadsdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

import unnamed.AdListener;
import unnamed.DownloadNotifier;
import unnamed.HdAdManager;
import unnamed.NotificationListener;
import unnamed.PluginFileUtils;

/** A download ad's APK: fetched from the ad's URL on a local server, progress reported, then handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AdApkDownloadTest {
    private HttpServer server;
    /**
     * The 300 KB payload is filled with (i * 31) cast to a byte, so a misplaced chunk fails
     * assertArrayEquals. For example, index 9 gives 279, which is stored as 23.
     */
    private final byte[] apk = new byte[300 * 1024];
    /**
     * Server handlers and the download thread append while the test thread reads, so the list must
     * tolerate concurrent access.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        // Port 0 lets the system choose a free port, and each test reads it back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(apk);
            }
        });
        server.createContext("/ad/hudong", exchange -> {
            events.add("hudong asked");
            // The "data" value is itself a JSON string, so its inner quotes are escaped twice in
            // the Java literal.
            byte[] out = "{\"data\":\"{\\\"jumpProtocol\\\":\\\"https://h.example/x\\\"}\"}".getBytes();
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.createContext("/ad/missing.apk", exchange -> {
            // A length of -1 sends the 404 with no body, which drives the failed-download path.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        // DownloadNotifier keeps the Application it was first made with: the next test makes it again with its own
        Field notifier = DownloadNotifier.class.getDeclaredField("INSTANCE");
        notifier.setAccessible(true);
        notifier.set(null, null);
    }

    private DownloadNotifier notifier(Application app) {
        DownloadNotifier notifier = DownloadNotifier.getInstance(app);
        // The event strings don't follow the callback names: onReport records "connected", onLoad
        // "error", onShow "block", onClick "completed" and onClose "progress". Every waitFor and
        // contains check in the tests depends on this mapping.
        notifier.addObserver(new NotificationListener() {
            @Override public void onReport(String url, int progress, long speed) { events.add("connected"); }
            @Override public void onLoad(String url) { events.add("error"); }
            @Override public void onShow(String url) { events.add("block"); }
            @Override public void onClick(String url) { events.add("completed"); }
            @Override public void onClose(String url) { events.add("progress"); }
        });
        return notifier;
    }

    private void waitFor(String event) throws InterruptedException {
        waitUntil(() -> events.contains(event));
    }

    /**
     * Checks every 20 ms for at most 10 s and idles the main looper each round. On timeout it
     * returns quietly, so the assertions that follow are what report the failure.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void downloadsApkReportsProgressAndHandsItToInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/game.apk";
        notifier(app).startDownload(url, "Game", true);
        waitFor("completed");

        // The first recorded event must come from onReport, before any other callback.
        assertEquals("connected", events.get(0));
        assertTrue(events.contains("block"));
        File file = new File(DownloadNotifier.getLocalPath(url));
        assertTrue(DownloadNotifier.isDownloaded(url));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // A finished download reads status -3 and progress 100. The failure test expects -1, and
        // the paused test expects -2.
        assertEquals(-3, DownloadNotifier.getStatus(url));
        assertEquals(100, DownloadNotifier.getProgress(url));

        // the download thread hands the file to the installer after it posts "completed"
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getPath(), install.getData().getPath());
    }

    @Test
    public void failedDownloadReportsErrorAndInstallsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/missing.apk";
        notifier(app).startDownload(url, "Missing", false);
        waitFor("error");

        assertTrue(events.contains("error"));
        assertFalse(events.contains("completed"));
        assertFalse(DownloadNotifier.isDownloaded(url));
        assertEquals(-1, DownloadNotifier.getStatus(url));
        // A null next activity shows that no install intent was started for the failed URL.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Paused while it connects, a download stays paused: the notification's button (status -2) starts it again. */
    @Test
    public void downloadPausedWhileConnectingStaysPaused() throws Exception {
        // The "asked" latch tells the test the request has arrived. The "answer" latch holds the
        // response back until cancelDownload has run, so the cancel lands while the download is
        // still connecting.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        server.createContext("/ad/slow.apk", exchange -> {
            asked.countDown();
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(apk);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/slow.apk";
        notifier(app).startDownload(url, "Slow", false);
        assertTrue(asked.await(10, TimeUnit.SECONDS));
        DownloadNotifier.getInstance(app).cancelDownload(url);
        answer.countDown();
        // After the response is released, the loop polls for up to 1 s while the status stays -2.
        // The final assertion fails if the download left the paused state during that window.
        long end = System.currentTimeMillis() + 1000;
        while (DownloadNotifier.getStatus(url) == -2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(-2, DownloadNotifier.getStatus(url));
    }

    @Test
    public void pluginDownloadSavesFileAndAnswersWithItsPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginListBean bean = new PluginListBean();
        bean.setId("p1");
        bean.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/ad/game.apk");
        // PluginFileUtils.computeMd5 asks MessageDigest for a blank algorithm name and gets "", so only a blank MD5 matches.
        bean.setMd5("");
        PluginFileUtils.downloadPlugin(app, bean, new PluginFileUtils.DownloadCallback() {
            @Override public void onSuccess(String id, String localPath, boolean downloaded) {
                events.add("plugin " + id + " " + localPath + " " + downloaded);
            }
            @Override public void onFailure(String id) { events.add("plugin failed"); }
        });
        // Waits up to 10 s for the first callback, success or failure, without idling the main
        // looper.
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);

        // The plugin is saved under the plugin dir with the URL's last path segment as its name.
        // The success event must carry the id, that path and true for downloaded.
        File saved = new File(PluginFileUtils.getPluginDir(app), "game.apk");
        assertEquals("plugin p1 " + saved.getPath() + " true", events.get(0));
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void interactiveAdRequestReachesServerAndEndsInFailAtBlankField() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HdAdManager.getInstance(app).fetchHdAd("http://127.0.0.1:" + server.getAddress().getPort() + "/ad/hudong", new AdListener() {
            @Override public void onAdLoaded(HdAdData adData) { events.add("loaded"); }
            @Override public void onFail(String message) { events.add("fail"); }
            @Override public void onClose() { }
            @Override public void onAdClick() { }
        });
        waitFor("fail");
        // The ad JSON is read from a field under a blank name (StringDecoder), so no ad bean comes out of the answer.
        assertEquals(List.of("hudong asked", "fail"), events);
    }
}
