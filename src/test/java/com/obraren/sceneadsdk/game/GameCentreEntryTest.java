/*
 * Runs the game centre entry against a local HttpServer that answers the tourist login and game
 * token paths with fixed JSON. The test writes a game list into the external files dir, then inits
 * CmGameSdk with the server as host and starts account init. It polls the "cmcp" preference until
 * the game token is stored. It then checks login state, what each request carried, and that
 * startGame opens H5GameActivity with the game's id and name. The second test checks that init
 * alone marks the SDK initialized.
 */
package com.obraren.sceneadsdk.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.gm.commonlib.gpvm;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CmGameSdk;
import unnamed.GlideGameImageLoader;
import unnamed.GameConfig;
import unnamed.LoginManager;
import unnamed.SharedPrefs;

/** The game centre entry: init with the app's host (after which the SDK reports itself initialized), guest login and game token from a local server, then a game opens. */
@RunWith(RobolectricTestRunner.class)
// LoginManager loads the game centre's native library; instrumented, Robolectric turns the load into a no-op and
// the signing call reaches the stand-in com.gm.commonlib.gpvm.
@Config(instrumentedPackages = "unnamed.LoginManager")
public class GameCentreEntryTest {
    private HttpServer server;
    private final Map<String, String> seen = new ConcurrentHashMap<>();

    /**
     * Registers a handler that stores the request body and two headers under the path. The test
     * can then check what the client sent.
     */
    private void answer(String path, String json) {
        server.createContext(path, exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.put(path, body);
            // String.valueOf turns a missing header into the text "null". ConcurrentHashMap
            // rejects null values, so a raw null would throw inside the handler.
            seen.put(path + "#md5", String.valueOf(exchange.getRequestHeaders().getFirst("X-Md5-Secret")));
            seen.put(path + "#appid", String.valueOf(exchange.getRequestHeaders().getFirst("X-Cf-Appid")));
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
    }

    @After
    public void tearDown() {
        // The server is null in the test that never creates one.
        if (server != null) server.stop(0);
    }

    @Test
    public void entryLogsInFetchesGameTokenAndOpensGame() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/xyx_sdk/user/tourist_login",
                "{\"respCommon\":{\"ret\":0},\"userInfo\":{\"uid\":7,\"token\":\"tk1\",\"restorePayLoad\":\"\"}}");
        answer("/xyx_sdk/user/game_token",
                "{\"code\":0,\"data\":{\"cmcp\":{\"game_token\":\"gt1\",\"expire_time\":99}}}");
        server.start();

        Application app = RuntimeEnvironment.getApplication();
        File dir = app.getExternalFilesDir(null);
        dir.mkdirs();
        // isGameIdValid and the name extra at startGame both depend on this list, which maps
        // gameId g1 to the name "Snake".
        try (FileWriter w = new FileWriter(new File(dir, "cmgamenetinfo.json"))) {
            w.write("{\"gameList\":[{\"gameId\":\"g1\",\"name\":\"Snake\"}]}");
        }

        GameConfig config = new GameConfig();
        config.setAppId("app1");
        config.setAppHost("http://127.0.0.1:" + server.getAddress().getPort());
        CmGameSdk.initCmGameSdk(app, config, new GlideGameImageLoader(), false);
        CmGameSdk.initCmGameAccount();

        long end = System.currentTimeMillis() + 10000;
        // Polls every 50 ms, for up to 10 s, until "cmcp" holds gt1. The token request carries
        // tk1, so by then the login step has finished too.
        while (!"gt1".equals(SharedPrefs.getString("cmcp", "")) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("tk1", LoginManager.getInstance().getToken());
        assertEquals(7L, LoginManager.getInstance().getUid());
        assertEquals("gt1", SharedPrefs.getString("cmcp", ""));
        String loginBody = seen.get("/xyx_sdk/user/tourist_login");
        assertTrue(loginBody.contains("\"app_id\":\"app1\""));
        // The md5 header must equal gpvm.stringFromJNI over the exact login body and its length,
        // computed here the same way.
        assertEquals(gpvm.stringFromJNI(loginBody, loginBody.length()), seen.get("/xyx_sdk/user/tourist_login#md5"));
        assertEquals("app1", seen.get("/xyx_sdk/user/tourist_login#appid"));
        // The game token request carries the login token, which shows login ran before it.
        assertTrue(seen.get("/xyx_sdk/user/game_token").contains("tk1"));

        assertTrue(CmGameSdk.isGameIdValid("g1"));
        CmGameSdk.startGame("g1");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(H5GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("g1", started.getStringExtra(H5GameActivity.EXTRA_GAME_ID));
        assertEquals("Snake", started.getStringExtra(H5GameActivity.EXTRA_GAME_NAME));
    }

    @Test
    public void initWithTheAppsHostReportsTheSdkInitialized() {
        GameConfig config = new GameConfig();
        config.setAppId("app1");
        // Port 1 is closed. Init alone should mark the SDK initialized, with no server running.
        config.setAppHost("http://127.0.0.1:1");
        CmGameSdk.initCmGameSdk(RuntimeEnvironment.getApplication(), config, new GlideGameImageLoader(), false);
        assertTrue(CmGameSdk.isSdkInitialized());
    }
}
