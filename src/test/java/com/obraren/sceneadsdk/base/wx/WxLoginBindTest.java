/*
 * Feeds login results into DefaultWxLoginListener and reads the JSON strings it hands to the page
 * through a CompletionHandlerWrapper around a collecting handler. A failure is answered at once
 * with no request; the first success sends one POST to the LocalHttp server set as host and is
 * answered after that reply. A second success, once bound, is answered with success false and adds
 * no request. tearDown closes the server, turns networking off and clears the login callback.
 */
package com.obraren.sceneadsdk.base.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.base.beans.wx.IWxCallback;
import com.obraren.sceneadsdk.base.web.CompletionHandlerWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LocalHttp;
import unnamed.SceneAdSdk;
import wendu.dsbridge.CompletionHandler;
import unnamed.NetworkFlags;

/** 微信登录的结果经 DefaultWxLoginListener 交给网页：失败直接答；成功时把微信信息绑定到账号（本机服务端），再答 */
@RunWith(RobolectricTestRunner.class)
public class WxLoginBindTest {

    private LocalHttp server;

    @After
    public void tearDown() throws Exception {
        // The server is null if the test stopped before creating it.
        if (server != null) server.close();
        NetworkFlags.setEnabled(false);
        SceneAdSdk.setWxLoginCallback(null);
    }

    @Test
    public void loginResultsAnswerThePageAndABindHappensOnce() throws Exception {
        server = new LocalHttp("{\"code\":0,\"msg\":\"ok\"}");
        ShadowLooper.idleMainLooper(); // the start's own requests go out before the host is set
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", 0).edit()
                .putString("host_url", server.host()).commit(); // the app's debug host setting
        NetworkFlags.setEnabled(true);
        // preInit runs after the host is set, with null as its second argument.
        SceneAdSdk.preInit(RuntimeEnvironment.getApplication(), null);
        SceneAdSdk.setWxLoginCallback(new IWxCallback() { });

        // A CopyOnWriteArrayList because answers can arrive from another thread while the test
        // reads them.
        List<String> answers = new CopyOnWriteArrayList<>();
        DefaultWxLoginListener listener = new DefaultWxLoginListener(new CompletionHandlerWrapper(new CompletionHandler<String>() {
            @Override
            public void complete(String retValue) {
                answers.add(retValue);
            }
        }));

        listener.onLoginFail("cancelled");
        // Read straight after the call without waiting, so the failure answer is delivered
        // synchronously: success false, code -1 and the given message.
        JSONObject fail = JSONObject.parseObject(answers.get(0));
        assertFalse(fail.getBooleanValue("success"));
        assertEquals(-1, fail.getIntValue("code"));
        assertEquals("cancelled", fail.getString("msg"));

        WxUserInfo user = new WxUserInfo();
        user.setOpenId("open-1");
        user.setNickName("n");
        listener.onLoginSuccess(user);
        // The success answer waits on the bind request, so the test polls for up to 10 seconds
        // until a second answer arrives.
        long deadline = System.currentTimeMillis() + 10_000;
        while (answers.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one request reached the server, and the bind state is checked after its answer.
        assertEquals(1, server.lines.size());
        assertTrue(server.lines.get(0).startsWith("POST /"));
        assertTrue(JSONObject.parseObject(answers.get(1)).getBooleanValue("success"));
        assertTrue(WxBindManager.getInstance().isWxBind());

        // already bound: the second bind is answered at once, with no request
        listener.onLoginSuccess(user);
        // Read without waiting, so the already-bound answer is given synchronously, and the
        // request count stays at one.
        assertFalse(JSONObject.parseObject(answers.get(2)).getBooleanValue("success"));
        assertEquals(1, server.lines.size());
    }
}
