package com.obraren.weather.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.service.IToolConfigService;
import com.obraren.weather.model.bean.RealTimeBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import unnamed.AppStateManager;
import unnamed.NetworkFlags;
import unnamed.RequestBuilder3;
import unnamed.WeatherPushApi;
import weatherserver.WeatherServer;

/** The tool config service (route /toolconfig/config) and the weather push request, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ToolConfigAndPushTest {

    private WeatherServer server;
    private String host;

    @Before
    public void setUp() throws Exception {
        Utils.init(ApplicationProvider.getApplicationContext());
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv"));
        host = "http://127.0.0.1:" + server.start(0) + "/";
    }

    @After
    public void tearDown() {
        server.stop();
        NetworkFlags.setEnabled(false);
    }

    // the callback must implement IResponse<X> itself: the client reads X from it (TypeUtil)
    private final Object[] answer = new Object[1];

    private <T> T await() throws InterruptedException {
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no answer", answer[0]);
        assertFalse(String.valueOf(answer[0]), answer[0] instanceof String);
        return (T) answer[0];
    }

    @Test
    public void toolConfigServiceGivesTheServerHostOfTheApp() throws Exception {
        AppStateManager.getInstance().setServerHost(host);
        IToolConfigService service = (IToolConfigService) ARouter.getInstance().build("/toolconfig/config").navigation();
        assertNotNull(service);
        assertEquals(host, service.getHostUrl());
        assertEquals(host, service.getApiUrl());
        assertFalse(service.isDisableAndroidId());

        RequestBuilder3.create(service.getHostUrl()).addParam("", "310100").request(new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(String code, String msg) {
                answer[0] = "failure " + code + ": " + msg;
            }
        });
        RealTimeBean realTime = await();
        assertTrue(realTime.lifeIndices.size() > 0);
    }

    @Test
    public void weatherPushRequestBringsThePushMessage() throws Exception {
        NetworkFlags.setEnabled(true);
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("api_url", host).commit();
        WeatherPushApi.getInstance().requestWeatherPush("310100", 1, false, new IResponse<WeatherPushDataBean>() {
            @Override
            public void onSuccess(WeatherPushDataBean data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(String code, String msg) {
                answer[0] = "failure " + code + ": " + msg;
            }
        });
        WeatherPushDataBean.PushMsgDTO msg = ((WeatherPushDataBean) await()).getPushMsg();
        assertNotNull(msg);
        assertTrue(msg.getTemperatureMin() < msg.getTemperatureMax());
    }
}
