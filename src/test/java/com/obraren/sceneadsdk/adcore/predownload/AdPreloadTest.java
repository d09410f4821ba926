/*
 * Serves AdPreloader from a hand-written HTTP loop on a raw ServerSocket: a path ending in .apk
 * gets the 64 KiB byte pattern, and any other path gets a one-entry JSON list whose downloadUrl
 * points back at the same server. firstRunHoursAgo back-dates the recorded first start, which
 * decides whether preload asks the host at all. At 25 hours the preloader fetches the config at /
 * and then the listed package, whose saved file must match the served bytes; at 2 hours nothing is
 * asked. tearDown closes the socket, which also ends the accept loop, and clears
 * DownloadNotifier's singleton.
 */
package com.obraren.sceneadsdk.adcore.predownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.AdPreloader;
import unnamed.AppContextHolder;
import unnamed.DownloadNotifier;
import unnamed.NetworkFlags;

/** 预下载：装机够久后，AdPreloader 向设定的主机要预下载配置，再把列出的应用安装包下载到本地 */
@RunWith(RobolectricTestRunner.class)
// a plain Application: the ad layer's start-up posts the delayed Umeng init to the same worker thread, and its
// NullPointerException (no tool config service) ends that thread before the preload's delayed task runs
@Config(application = Application.class)
public class AdPreloadTest {
    private ServerSocket server;
    private final byte[] apk = new byte[64 * 1024];
    /**
     * Paths in arrival order; a CopyOnWriteArrayList because the accept thread adds entries while
     * the test thread reads them.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Fills the body with i * 7 cut to a byte, for example index 40 gives 280, which wraps to
        // 24, so a missing or misplaced chunk would fail the byte comparison.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 7);
        // a raw socket: the preload download sends a header under a blank name, which HttpServer refuses
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        String host = "http://127.0.0.1:" + server.getLocalPort();
        byte[] config = ("{\"list\":[{\"id\":7,\"sort\":1,\"adSourceId\":\"s1\",\"launch\":{\"typeId\":3,\"param\":{"
                + "\"packageName\":\"com.example.preload\",\"appName\":\"Preload\",\"downloadUrl\":\"" + host
                + "/apk/preload.apk\"}}}]}").getBytes(StandardCharsets.UTF_8);
        // Handles one connection at a time until the socket is closed; each reply sends an exact
        // Content-Length and Connection: close, so the client reads one body and opens a new
        // connection for its next request.
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    // The second token of the request line is the path, so a line such as GET
                    // /apk/preload.apk HTTP/1.1 yields /apk/preload.apk.
                    String path = in.readLine().split(" ")[1];
                    // Reads header lines up to the blank line that ends the head; a request body,
                    // if any, is left unread.
                    while (!in.readLine().isEmpty()) {
                        // the rest of the request head
                    }
                    asked.add(path);
                    // The suffix alone picks the reply, so the config at / and the package
                    // download can share one loop.
                    byte[] out = path.endsWith(".apk") ? apk : config;
                    OutputStream os = socket.getOutputStream();
                    os.write(("HTTP/1.1 200 OK\r\nContent-Length: " + out.length + "\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.UTF_8));
                    os.write(out);
                    os.flush();
                } catch (Exception ignored) {
                }
            }
        });
        // A daemon thread, so a loop still blocked in accept does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
        AppContextHolder.getInstance().setContext(ApplicationProvider.getApplicationContext()); // as YourApplication does
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", 0).edit()
                .putString("host_url", host).commit(); // the app's debug host setting
        NetworkFlags.setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        // DownloadNotifier keeps the Application it was first made with: the next test makes it again with its own
        Field notifier = DownloadNotifier.class.getDeclaredField("INSTANCE");
        notifier.setAccessible(true);
        notifier.set(null, null);
        NetworkFlags.setEnabled(false);
    }

    /** PrefTimeUtils 记下的首次启动时间（它的文件名和键都是空白的隐藏文字） */
    private void firstRunHoursAgo(Application app, int hours) {
        // Stores the current time minus the given hours, for example 25 hours back puts the first
        // start a full day and an hour in the past.
        new SharePrefenceUtils(app, "").putLong("", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(hours));
    }

    /**
     * Waits at most 10 seconds and returns without failing on timeout; the caller's assertions
     * report a miss.
     */
    private void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void preloadReadsItsConfigAndDownloadsTheListedApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        firstRunHoursAgo(app, 25);
        AdPreloader.preload(app);
        waitUntil(() -> !asked.isEmpty());
        // The first request goes to the bare host path, the config request, before any download.
        assertEquals("/", asked.get(0));

        String url = "http://127.0.0.1:" + server.getLocalPort() + "/apk/preload.apk";
        // the downloads start 30 s after the config's answer is handled: the clock goes on a second at a time
        long end = System.currentTimeMillis() + 10000;
        // Each pass moves the looper's clock forward one second, so the 30-second delay passes
        // after about 30 passes, some 0.6 seconds of real sleep, well inside the 10-second limit.
        while (!DownloadNotifier.isDownloaded(url) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(asked.contains("/apk/preload.apk"));
        // The saved file must equal the served array byte for byte.
        assertArrayEquals(apk, Files.readAllBytes(new File(DownloadNotifier.getLocalPath(url)).toPath()));
    }

    @Test
    public void preloadWaitsUntilTheAppHasRunLongEnough() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        firstRunHoursAgo(app, 2);
        AdPreloader.preload(app);
        // A short real wait and one idle give any request time to go out; an empty list shows none
        // did.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(asked.isEmpty());
    }
}
