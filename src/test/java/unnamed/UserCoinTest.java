/*
 * Sends a login through UserInfoManager to a local HTTP server, then checks that the answer
 * reaches a UserCoinPresenter's callback and is also kept as the manager's user info. The test
 * stores the server's address as the app's host and switches NetworkFlags on. It then polls the
 * main looper until the callback fires.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;

import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** 用户信息：登录请求到广告层主机设定，答回的用户信息经 EventBus 交给 UserCoinPresenter 的回调 */
@RunWith(RobolectricTestRunner.class)
public class UserCoinTest {

    /**
     * A local server answering with one fixed body; it is closed in tearDown when a test made one.
     */
    private LocalHttp server;
    /**
     * Written by the presenter's callback when the main looper runs it, and read by the polling
     * loop.
     */
    private UserInfoBean updated;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.close();
        // Resets the flag so that no later test starts with it on.
        NetworkFlags.setEnabled(false);
    }

    @Test
    public void loginAnswerReachesThePresentersCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The coin of 30 in this body is the value that the last two asserts look for.
        server = new LocalHttp("{\"userCoin\":{\"coin\":30},\"awardCoin\":0}");
        ShadowLooper.idleMainLooper(); // the start's own requests go out before the host is set
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", 0).edit()
                .putString("host_url", server.host()).commit(); // the app's debug host setting
        NetworkFlags.setEnabled(true);
        UserCoinPresenter presenter = new UserCoinPresenter(app, new UserCoinCallback() {
            @Override public void onUserInfoUpdated(UserInfoBean userInfo) { updated = userInfo; }
            @Override public void onUserRefreshed() { }
            @Override public void onCoinChanged(CoinBean coin) { }
            @Override public void onCoinAwarded(int awardCoin) { }
            @Override public void onFailed(String msg) { }
            @Override public void onCancelled() { }
        });

        UserInfoManager.getInstance(app).requestLogin();
        // Polls for at most about 10 s in 25 ms steps, idling the main looper each time so that
        // callbacks posted there can run. It stops as soon as the callback has set the field.
        long deadline = System.currentTimeMillis() + 10_000;
        while (updated == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Destroyed before the asserts, so that it still happens when one of them fails.
        presenter.onDestroy();
        // Only the login may reach the server, because the start-up requests had already gone out
        // before the host pointed here.
        assertEquals(1, server.lines.size());
        assertNotNull(updated);
        assertEquals(30, updated.getUserCoin().getCoin());
        // The manager keeps the same answer that the callback was given.
        assertEquals(30, UserInfoManager.getInstance(app).getUserInfo().getUserCoin().getCoin());
    }
}
