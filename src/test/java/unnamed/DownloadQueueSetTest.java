package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A queue set of download tasks: serial tasks run one after another into the set's folder; a Wi-Fi-only set fails off Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueueSetTest {
    private HttpServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = new byte[20000];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        DownloadManager2.setup(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private DownloadTask task(String name) {
        return DownloadManager2.getInstance().create("http://127.0.0.1:" + server.getAddress().getPort() + "/" + name);
    }

    private DownloadListener4 listener(CountDownLatch done) {
        return new NoOpDownloadListener() {
            @Override public void onStarted(DownloadTask task) { events.add("start " + task.getTag()); }
            @Override public void onCompleted(DownloadTask task) { events.add("done " + task.getTag()); done.countDown(); }
            @Override public void onError(DownloadTask task, Throwable e) { events.add("error " + task.getTag()); done.countDown(); }
        };
    }

    @Test
    public void serialTasksDownloadInTurnIntoTheSetsFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "queue");
        CountDownLatch done = new CountDownLatch(2);
        DownloadTask a = task("a.bin").setFileName("a.bin");
        DownloadTask b = task("b.bin").setFileName("b.bin");
        a.setTag("a");
        b.setTag("b");
        new DownloadQueueSet(listener(done)).setPath(dir.getPath()).setSerialTasks(a, b).start();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("start a", "done a", "start b", "done b"), events);
        assertEquals(20000, new File(dir, "b.bin").length());
    }

    @Test
    public void taskManagerDownloadsUnderItsKey() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "d.apk");
        new DownloadTaskManager().startDownload("http://127.0.0.1:" + server.getAddress().getPort() + "/d.apk",
                apk.getPath(), "com.example.d", listener(done));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("start com.example.d", "done com.example.d"), events);
        assertEquals(20000, apk.length());
    }

    @Test
    public void wifiOnlySetFailsOnMobileData() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        DownloadTask c = task("c.bin").setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin").getPath());
        c.setTag("c");
        new DownloadQueueSet(listener(done)).setWifiRequired(true).setParallelTasks(c).start();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("start c", "error c"), events);
    }
}
