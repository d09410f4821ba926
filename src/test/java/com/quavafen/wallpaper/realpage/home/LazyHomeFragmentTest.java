/*
 * Stands up a local server, points the app's host setting at it and has it answer every request
 * with records encrypted by a freshly made RSA private key whose public half is put into
 * EncodeUtils. openHome then builds the home through its route inside a bare activity, and
 * shownWallpapers polls the grid until it has items. The served field is read on each request, so
 * a test may replace it before opening the home, as the second test does with a key the app does
 * not hold.
 */
package com.quavafen.wallpaper.realpage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.sceneadsdk.encode.EncodeUtils;
import com.quavafen.wallpaper.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import unnamed.NetworkFlags;
import weatherserver.WeatherServer;

/**
 * The wallpaper home by the route MainActivity builds its tab from: tabs over a ViewPager2 whose page asks the
 * wallpaper source (local server on 127.0.0.1, through the app's host setting) and shows in its grid the records
 * it decrypts with the public key.
 */
@RunWith(RobolectricTestRunner.class)
public class LazyHomeFragmentTest {

    private WeatherServer server;
    private String served;
    /**
     * Written on the server's thread and read by the test's loop, hence volatile.
     */
    private volatile boolean asked;

    @Before
    public void setUp() throws Exception {
        // what utilcodex's manifest provider does on a device (no manifest merging in this build)
        Utils.init(ApplicationProvider.getApplicationContext());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The app gets only the public half, so only text encrypted with this pair's private key
        // decrypts.
        EncodeUtils.publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String json = "{\"records\":[{\"id\":1,\"type\":1,\"title\":\"sea\",\"sourceUrlSmall\":\"http://127.0.0.1:1/a.jpg\"},"
                + "{\"id\":2,\"type\":2,\"title\":\"hill\",\"sourceUrlSmall\":\"http://127.0.0.1:1/b.jpg\"}]}";
        served = "{\"\":true,\"data\":\"" + encryptWithPrivate(keys, json) + "\"}";
        // respond is overridden so every request, whatever its path, gets the current served body.
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String request) {
                asked = true;
                return served;
            }
        };
        int port = server.start(0);
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", "http://127.0.0.1:" + port + "/").commit();
        NetworkFlags.setEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
        NetworkFlags.setEnabled(false);
    }

    /**
     * Encrypts in 117-byte pieces, the most PKCS#1 padding lets a 1024-bit key take (128 bytes
     * less 11); each piece becomes a 128-byte block and the blocks are joined before Base64. A
     * 250-byte text, for example, goes in as 117, 117 and 16 bytes and comes out as 384 bytes.
     */
    private static String encryptWithPrivate(KeyPair keys, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keys.getPrivate());
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += 117) {
            out.write(cipher.doFinal(data, offset, Math.min(117, data.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private Fragment openHome() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = (Fragment) ARouter.getInstance().build("/wallpaper/homeFragment").navigation(activity);
        // commitNow attaches the fragment at once, so its view exists when the caller looks for
        // the grid.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    /**
     * Idles the looper and looks for the grid up to tries times, 25 ms apart, stopping early once
     * it has items; it returns -1 if the grid never appeared and otherwise its item count, which
     * may still be 0.
     */
    private static int shownWallpapers(Fragment home, int tries) throws InterruptedException {
        RecyclerView grid = null;
        for (int i = 0; i < tries; i++) {
            ShadowLooper.idleMainLooper();
            grid = home.requireView().findViewById(R.id.rv_lazy_home_list);
            if (grid != null && grid.getAdapter().getItemCount() > 0) break;
            Thread.sleep(25);
        }
        return grid == null ? -1 : grid.getAdapter().getItemCount();
    }

    @Test
    public void homeRouteShowsTabsAndTheDecryptedWallpaperGrid() throws Exception {
        Fragment home = openHome();
        assertTrue(home instanceof LazyHomeFragment);
        assertEquals(((LazyHomeFragment) home).getTabTitles().length,
                ((LazyHomeFragment) home).getBinding().tabLayout.getTabCount());

        assertEquals(2, shownWallpapers(home, 400));
        RecyclerView grid = home.requireView().findViewById(R.id.rv_lazy_home_list);
        // Measuring and laying out by hand makes the grid create item views, which getChildCount
        // then counts.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertTrue(grid.getChildCount() > 0);
    }

    @Test
    public void answerNotSignedWithTheServerKeyShowsNothing() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        // An unrelated key pair signs this answer, so it cannot be decrypted with the public key
        // set in setUp.
        served = "{\"\":true,\"data\":\"" + encryptWithPrivate(generator.generateKeyPair(), "{\"records\":[{\"id\":1}]}") + "\"}";
        Fragment home = openHome();

        // Waits until the request reached the server, so the empty grid below follows the rejected
        // answer and not a request still under way.
        for (int i = 0; i < 400 && !asked; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(asked);
        assertEquals(0, shownWallpapers(home, 40));
    }
}
