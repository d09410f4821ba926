/*
 * Runs WeatherApiClient and WeatherApi requests against a local WeatherServer and waits for each
 * IResponse callback before checking the parsed beans. setUp starts a server built from a city
 * table and stores its address as the app's host. Tests that need other answers start a second
 * server, whose respond is overridden, and re-point the host at it. Result records whichever
 * callback fires. waitUntil sleeps and idles the main looper so that callbacks posted there can
 * run. The failure tests use broken bodies or a closed port, and the last test follows
 * AppViewModel's refresh through to the start of a service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.appwidgets.WidgetUpdateService;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.AqiRankBean;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.WeatherByCityListBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;
import com.obraren.weather.viewmodel.AppViewModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import weatherserver.WeatherServer;

/**
 * The weather requests through WeatherApiClient → WeatherApi → ApiRequestBuilder / VolleyHttpClient against a local
 * server on 127.0.0.1, pointed at by the app's own host setting (NetworkFlags on + the stored host of CachedChannelStore:
 * the tool config service, the normal source, is unreachable because its route path is blank).
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiClientTest {

    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private WeatherServer weatherServer;
    /**
     * Only set by tests that need a custom answer; it stays null otherwise, hence the null check
     * in tearDown.
     */
    private WeatherServer fixedServer;

    @Before
    public void setUp() throws Exception {
        // what utilcodex's manifest provider does on a device (no manifest merging in this build)
        Utils.init(ApplicationProvider.getApplicationContext());
        // Runs what application start-up posted to the main looper before the host is pointed at
        // the test server.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The CSV path is resolved against the test run's working directory.
        weatherServer = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv"));
        // Port 0 lets the system pick a free port; the port returned by start is the one written
        // into the host URL.
        pointHostAt(weatherServer.start(0));
        NetworkFlags.setEnabled(true);
    }

    @After
    public void tearDown() {
        weatherServer.stop();
        if (fixedServer != null) fixedServer.stop();
        NetworkFlags.setEnabled(false);
    }

    /**
     * Writes the URL, with a trailing slash, under host_url in the cached_channel_store
     * preferences. commit is synchronous, so the next request already sees it.
     */
    private static void pointHostAt(int port) {
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", "http://127.0.0.1:" + port + "/").commit();
    }

    // a server that always answers the given body
    private void serveFixed(String body) throws Exception {
        // The city table is still loaded, but respond ignores the request and always answers with
        // the one body.
        fixedServer = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String request) {
                return body;
            }
        };
        // The setUp server keeps running while the host points here; tearDown stops both servers.
        pointHostAt(fixedServer.start(0));
    }

    /**
     * done is set by either callback. failure joins code and message with a colon, so
     * onFailure("-1", "x") gives "-1:x", which the server-down test checks by its prefix.
     */
    static class Result<T> implements IResponse<T> {
        T data;
        String failure;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(String code, String msg) {
            failure = code + ":" + msg;
            done = true;
        }
    }

    private static <T> Result<T> await(Result<T> result) throws InterruptedException {
        waitUntil(() -> result.done, "no answer");
        return result;
    }

    private static void waitUntil(BooleanSupplier done, String what) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s, each of which idles the main looper. The assert
        // then fails with the given message if the condition is still false.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void weatherPageAndPageConfigForACity() throws Exception {
        Result<WeatherPageDataBean> page = new Result<>();
        WeatherApiClient.getInstance().getWeatherPage("310100", 1, page);
        await(page);
        assertNull(page.failure);
        assertEquals(16, page.data.forecast15DayWeathers.size());
        assertEquals(24, page.data.forecast24HourWeather.forecast24HourWeathers.size());
        assertNotNull(page.data.realTimeWeather.skycon);

        Result<PageConfigBean> config = new Result<>();
        WeatherApiClient.getInstance().getPageConfig("310100", "31.23", "121.47", 0x53, config);
        await(config);
        // The page config converts to the same weather bean, so its daily list must have the same
        // length as the weather page's list.
        assertEquals(16, config.data.toWeatherBean().forecast15DayWeathers.size());
    }

    @Test
    public void realTimeWeatherOfTheCityTheRequestNames() throws Exception {
        Result<RealTimeBean> realTime = new Result<>();
        WeatherApiClient.getInstance().getRealTime("440100", null, "广州", realTime);
        await(realTime);
        assertNull(realTime.failure);
        assertTrue(realTime.data.aqi > 0);
        // The single aqi value must equal the avg of the first entry in the list from the same
        // answer.
        assertEquals(realTime.data.aqi, realTime.data.aqiList.get(0).avg);
    }

    @Test
    public void aqiRankingComesSortedByValue() throws Exception {
        Result<List<AqiRankBean>> rank = new Result<>();
        WeatherApiClient.getInstance().getAqiRank(rank);
        await(rank);
        assertEquals(5, rank.data.size());
        // Each adjacent pair is compared with <=, so equal values still pass.
        for (int i = 1; i < rank.data.size(); i++) {
            assertTrue(rank.data.get(i - 1).aqi <= rank.data.get(i).aqi);
        }
    }

    @Test
    public void cityListTemperatures() throws Exception {
        Result<List<WeatherByCityListBean>> list = new Result<>();
        WeatherApiClient.getInstance().getWeatherByCities(Arrays.asList("110100", "230100"), list);
        await(list);
        assertNull(list.failure);
        // The answer keeps the request order: the second item belongs to the second code that was
        // asked for.
        assertEquals("230100", list.data.get(1).getCityCode());
        // The temperatures arrive as strings; a value that is not an integer throws
        // NumberFormatException and fails the test.
        assertTrue(Integer.parseInt(list.data.get(1).getMaxTemperature()) > Integer.parseInt(list.data.get(1).getMixTemperature()));
    }

    @Test
    public void rainReminder() throws Exception {
        Result<WeatherRainReminderBean> rain = new Result<>();
        // the app's callers hand WeatherApi an anonymous IResponse: its type argument is what the answer is parsed as
        WeatherApi.getInstance().getRainReminder("510100", new IResponse<WeatherRainReminderBean>() {
            @Override
            public void onSuccess(WeatherRainReminderBean data) {
                rain.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                rain.onFailure(code, msg);
            }
        });
        await(rain);
        assertNull(rain.failure);
        // Status 1 must go together with the rain phrase in the text, and any other status with
        // its absence.
        assertEquals(rain.data.getStatus() == 1, rain.data.getWeatherText().contains("有雨"));
    }

    /** A callback that has IResponse only through its superclass gets the data parsed as a plain object. */
    @Test
    public void callbackWithInheritedInterfaceGetsPlainData() throws Exception {
        // The empty braces make an anonymous subclass, so the type argument is visible only on its
        // superclass Result, not on a directly implemented IResponse.
        Result<WeatherRainReminderBean> rain = new Result<WeatherRainReminderBean>() { };
        WeatherApi.getInstance().getRainReminder("510100", rain);
        await(rain);
        assertNull(rain.failure);
        // The cast to Object lets this compile, since the bean class and fastjson's JSONObject are
        // unrelated classes.
        assertTrue(((Object) rain.data) instanceof com.alibaba.fastjson.JSONObject);
    }

    /** An answer that isn't JSON, and one without the success flag, both reach the caller's onFailure. */
    @Test
    public void malformedOrUnflaggedAnswerReachesOnFailure() throws Exception {
        for (String body : new String[]{"<html>busy</html>", "{\"data\":{\"aqi\":50}}"}) {
            serveFixed(body);
            Result<RealTimeBean> realTime = new Result<>();
            WeatherApiClient.getInstance().getRealTime("110100", null, "北京", realTime);
            await(realTime);
            assertNull(body, realTime.data);
            assertNotNull(body, realTime.failure);
            // Stops this round's server; the next round's serveFixed starts a new one and
            // re-points the host.
            fixedServer.stop();
        }
    }

    @Test
    public void serverDownReachesOnFailure() throws Exception {
        // Binding port 0 and closing the socket at once gives a port that was free a moment ago,
        // so the connection is expected to be refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        pointHostAt(closed.getLocalPort());
        Result<List<AqiRankBean>> rank = new Result<>();
        WeatherApiClient.getInstance().getAqiRank(rank);
        await(rank);
        assertNull(rank.data);
        // A failed connection must arrive with code -1.
        assertTrue(rank.failure.startsWith("-1:"));
    }

    /** AppViewModel's refresh of the widget's city (WidgetUpdateService's job) with a weather answer that has no
     *  real-time section goes on to the widget update. */
    @Test
    public void weatherWithoutItsRealTimeSectionStillUpdatesTheWidget() throws Exception {
        // Takes the normal answer from super.respond and removes only realTimeWeather from its
        // data object. A JSONException is rethrown unchecked because respond declares no checked
        // exception.
        fixedServer = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String request) {
                try {
                    JSONObject answer = new JSONObject(super.respond(request));
                    answer.getJSONObject("data").remove("realTimeWeather");
                    return answer.toString();
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        pointHostAt(fixedServer.start(0));
        Application app = ApplicationProvider.getApplicationContext();
        CityInfoBean city = new CityInfoBean();
        city.setNamecn("上海");
        city.setCitycode("310100");
        city.setLat("31.23");
        city.setLng("121.47");
        AppViewModel.fetchWeatherFor(new AppViewModel(app), city);
        // Robolectric's shadow application records every started service. peek does not consume
        // the intent, so getNextStartedService on the next line returns the same one.
        waitUntil(() -> Shadows.shadowOf(app).peekNextStartedService() != null, "no widget update");
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(WidgetUpdateService.class.getName(), started.getComponent().getClassName());
    }
}
