/*
 * Drives AdDownloadManager against a local server that answers every path under /ad/ with the same
 * 100 KB payload and records each request path. One test downloads an app, waits for status -3,
 * checks the file, then starts the same URL again. That second start must send no request and must
 * start the installer. The other test registers the package as installed first and expects no
 * request at all.
 */
package com.obraren.sceneadsdk.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdDownloadManager;
import unnamed.DownloadNotifier;

/** AdDownloadManager: a download ad's app is fetched from the local server, then handed to the installer; an app already installed is not fetched. */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadManagerTest {
    private HttpServer server;
    private final byte[] apk = new byte[100 * 1024];
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Fills the payload with the byte pattern (i * 13), so content errors show up in
        // assertArrayEquals.
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 13);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad/", exchange -> {
            // Each path recorded here is one fetch, so the list's size counts how many downloads
            // actually reached the server.
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(apk);
            }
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

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ad/" + name;
    }

    @Test
    public void downloadsTheAppAndHandsItToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = url("mustang.apk");
        AdDownloadManager.getInstance(app).startDownload(url, "com.example.mustang", "Mustang");
        long end = System.currentTimeMillis() + 10000;
        // Polls the static status every 20 ms, for up to 10 s, until it reads -3, idling the main
        // looper each round.
        while (DownloadNotifier.getStatus(url) != -3 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs anything posted after the status turned -3.
        ShadowLooper.idleMainLooper();

        File file = new File(DownloadNotifier.getLocalPath(url));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals(100, DownloadNotifier.getProgress(url));
        // asked again once it is downloaded, the manager hands the file to the installer without fetching it again
        AdDownloadManager.getInstance(app).startDownload(url, "com.example.mustang", "Mustang");
        // A size of 1 shows the second startDownload made no new request.
        assertEquals(1, asked.size());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getPath(), install.getData().getPath());
    }

    @Test
    public void installedAppIsNotDownloadedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        // Registers the package with Robolectric's package manager so the app counts as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
        AdDownloadManager.getInstance(app).startDownload(url("installed.apk"), "com.example.installed", "Installed");
        // The fixed 300 ms wait gives a background download time to reach the server if one were
        // started. The list is therefore still empty only when no fetch was made.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(asked.isEmpty());
    }
}
