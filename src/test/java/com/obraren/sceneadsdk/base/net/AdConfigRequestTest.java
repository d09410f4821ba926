/*
 * Sends one ConfigRequestController config request to a one-shot socket server and checks which
 * callback fires. The server accepts a single connection, records only its request line and
 * replies with a fixed plain JSON body. The test polls until either callback has set its field,
 * then expects exactly one recorded request, a POST, with the error set and no response.
 */
package com.obraren.sceneadsdk.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigRequestController;
import unnamed.NetworkFlags;

/** 广告配置的请求：ConfigRequestController 经 SecurityNetRequest 发到设定的主机；服务端拿不到，走失败路径 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigRequestTest {

    private ServerSocket server;
    private final List<String> requests = new ArrayList<>();
    /**
     * Set by the success callback; together with failed it tells waitForAnswer that a result has
     * come.
     */
    private JSONObject loaded;
    private VolleyError failed;

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // Accepts only the first connection, records its request line and answers it, after which
        // the thread ends.
        Thread thread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                requests.add(in.readLine());
                byte[] body = "{\"code\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (IOException ignored) {
            }
        });
        thread.setDaemon(true);
        thread.start();
        ShadowLooper.idleMainLooper(); // the start's own requests go out before the host is set
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", 0).edit()
                .putString("host_url", "http://127.0.0.1:" + server.getLocalPort()).commit(); // the app's debug host setting
        NetworkFlags.setEnabled(true);
    }

    @After
    public void tearDown() throws IOException {
        server.close();
        NetworkFlags.setEnabled(false);
    }

    private void waitForAnswer() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Stops as soon as either callback has fired, or after 10 seconds, idling the main looper
        // each pass so callbacks posted there run.
        while (loaded == null && failed == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void configRequestReachesTheHostSettingAndFailsWithoutTheServersKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the main looper once more, so work already queued there runs before the request
        // under test is made.
        ShadowLooper.shadowMainLooper().idle();
        new ConfigRequestController(app).requestConfig(response -> loaded = response, error -> failed = error);
        waitForAnswer();
        // The error's text is the failure message, shown if the count is not exactly one.
        assertEquals(String.valueOf(failed), 1, requests.size());
        // The first line read is the request line, so it must begin with the method and a path,
        // such as POST /.
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /"));
        // the answer can't be decrypted without the server's AES key: the caller gets the failure
        assertNull(loaded);
        assertNotNull(failed);
    }
}
