/*
 * Wraps asynchronous WeatherApi requests for weather, forecast, radar, page-configuration and JSON
 * data behind one lazily created singleton. Each method passes its arguments to the matching
 * WeatherApi.getInstance() call with its own IResponse adapter. When WeatherApi answers, the
 * adapter re-posts the failure code and message, or the result, to the caller's IResponse through
 * ThreadUtils.runInUIThread. Most adapters drop the outcome when the caller passed a null
 * response. A few reshape the result first: a JSON object becomes a string, a radar bean is
 * unwrapped to its list, or a true flag becomes a null success.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.AqiRankBean;
import com.obraren.weather.model.bean.FloatingBallBean;
import com.obraren.weather.model.bean.FloatingCoinBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.MineListAdInfoBean;
import com.obraren.weather.model.bean.MinePageConfigBean;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.model.bean.PlaqueBean;
import com.obraren.weather.model.bean.RadarImagesBean;
import com.obraren.weather.model.bean.RadarWeathersBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.SignInListBean;
import com.obraren.weather.model.bean.WeatherByCityListBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import java.util.List;

/**
 * 天气api接口调用类
 */
public class WeatherApiClient {

    /**
     * Volatile, so the unlocked first check in getInstance sees a fully constructed client when
     * another thread published it.
     */
    private static volatile WeatherApiClient sWeatherApiClient = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private WeatherApiClient() {
    }

    /**
     * Uses double-checked locking. The outer check skips the class lock once a client exists, and
     * the inner check keeps two threads that both saw null from each creating a client.
     */
    public static WeatherApiClient getInstance() {
        if (sWeatherApiClient == null) {
            synchronized (WeatherApiClient.class) {
                if (sWeatherApiClient == null) {
                    sWeatherApiClient = new WeatherApiClient();
                }
            }
        }
        return sWeatherApiClient;
    }

    /**
     * Locks on the same class object as getInstance's inner block. Clearing the field makes the
     * next getInstance call build a new client. The client holds no fields, and each adapter
     * captures only the caller's response, so requests already in flight still deliver their
     * callbacks.
     */
    public synchronized static void releaseInstance() {
        if (sWeatherApiClient != null) {
            sWeatherApiClient = null;
        }
    }

    /**
     * 获取实时天气
     */
    public void getRealTime(String cityId, String province, String city, final IResponse<RealTimeBean> response) {
        // The caller's response is never handed to WeatherApi. WeatherApi gets only this adapter,
        // which decides whether each outcome reaches the caller and how.
        WeatherApi.getInstance().getRealTime(cityId, province, city, new IResponse<RealTimeBean>() {
            @Override
            public void onFailure(String code, String error) {
                // The null check runs inside the adapter before anything is posted, so a null
                // response posts nothing.
                if (response != null) {
                    // code and error are captured by the lambda and replayed unchanged, so
                    // WeatherApi's failure codes reach the caller as they are.
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(RealTimeBean result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * 获取15天预报数据
     */
    public void get15DayForecast(String cityId, String province, String city, final IResponse<List<Forecast15DayBean>> response) {
        // The WeatherApi method is named getForecast15Day. Its list is forwarded as received, so a
        // null or empty list reaches the caller's onSuccess unchanged.
        WeatherApi.getInstance().getForecast15Day(cityId, province, city, new IResponse<List<Forecast15DayBean>>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(List<Forecast15DayBean> result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * 获取页面配置数据
     */
    public void getPageConfig(String packageName, String cityId, String city, int scene, final IResponse<PageConfigBean> response) {
        // packageName, cityId, city and the int scene all pass straight through. Nothing is
        // validated here, so empty or null ids reach WeatherApi unchanged.
        WeatherApi.getInstance().getPageConfig(packageName, cityId, city, scene, new IResponse<PageConfigBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(PageConfigBean result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * 获取24hour预报数据
     */
    public void get24HourForecast(String cityId, String province, String city, final IResponse<List<Forecast24HourBean>> response) {
        // Forwards to getForecast24Hour and relays the hourly list as received, null or empty
        // included.
        WeatherApi.getInstance().getForecast24Hour(cityId, province, city, new IResponse<List<Forecast24HourBean>>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(List<Forecast24HourBean> result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * Forwards to getVersionJson. The result is the fastjson JSONObject imported above, not
     * org.json, and is delivered unchanged.
     */
    public void getJsonConfig(final IResponse<JSONObject> response) {
        WeatherApi.getInstance().getVersionJson(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * Forwards to getBannerJson and delivers the fastjson object unchanged.
     */
    public void getJsonRecord(final IResponse<JSONObject> response) {
        WeatherApi.getInstance().getBannerJson(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * WeatherApi answers with an org.json.JSONObject, but the caller's callback takes a String.
     */
    public void getJsonString(String cityId, String province, String city, final IResponse<String> response) {
        WeatherApi.getInstance().getWeatherJson(cityId, province, city, new IResponse<org.json.JSONObject>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(org.json.JSONObject result) {
                if (response != null) {
                    // toString() is called inside the posted lambda, so the object is serialized
                    // when the posted task runs, not when the adapter is called.
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result.toString()));
                }
            }
        });
    }

    /**
     * pageMin and pageMax are passed on as given, with no ordering or range check here; for
     * example, (5, 2) reaches getJsonByRange unchanged.
     */
    public void getJsonPage(int pageMin, int pageMax, final IResponse<JSONObject> response) {
        WeatherApi.getInstance().getJsonByRange(pageMin, pageMax, new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * Forwards to getDefaultConfig and delivers the fastjson object unchanged.
     */
    public void getJsonSummary(final IResponse<JSONObject> response) {
        WeatherApi.getInstance().getDefaultConfig(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * response is a raw IResponse, so the success path can report null with no type argument.
     */
    public void checkFlag(String key, final IResponse response) {
        WeatherApi.getInstance().getJsonByName(key, new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                // Success reaches the caller only when the result is non-null, the decoded boolean
                // field is true, and response is non-null; it is then reported as onSuccess(null).
                // A false flag or a null result produces no callback of either kind, while
                // failures are still forwarded.
                if (result!=null && result.getBoolean(StringDecoder.decode("")) && response != null) {
                    // 标记为true时回调null
                    ThreadUtils.runInUIThread(() -> response.onSuccess(null));
                }
            }
        });
    }

    /**
     * cityId and the int version are passed straight to getWeatherPageData, and the page bean is
     * relayed as received.
     */
    public void getWeatherPage(String cityId, int version, final IResponse<WeatherPageDataBean> response) {
        WeatherApi.getInstance().getWeatherPageData(cityId, version, new IResponse<WeatherPageDataBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(WeatherPageDataBean result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * 获取我的page的配置信息
     */
    public void getMinePageConfig(final IResponse<MinePageConfigBean> response) {
        // Takes no request arguments; the mine-page configuration bean is relayed as received.
        WeatherApi.getInstance().getMinePageConfig(new IResponse<MinePageConfigBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(MinePageConfigBean result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    public void getPlaque(final IResponse<PlaqueBean> response) {
        WeatherApi.getInstance().getPlaque(new IResponse<PlaqueBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(PlaqueBean result) {
                ThreadUtils.runInUIThread(() -> response.onSuccess(result));
            }
        });
    }

    /**
     * 获取签到配置信息
     */
    public void getSignInList(final IResponse<SignInListBean> response) {
        // Takes no request arguments; the sign-in list bean is relayed as received.
        WeatherApi.getInstance().getSignInList(new IResponse<SignInListBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(SignInListBean result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * 获取我的列表广告
     */
    public void getMineListAds(final IResponse<List<MineListAdInfoBean>> response) {
            // Relays the ad info list as received, so a null or empty list reaches the caller
            // unchanged.
            WeatherApi.getInstance().getMineListAdInfo(new IResponse<List<MineListAdInfoBean>>() {
                @Override
                public void onFailure(String code, String error) {
                    if (response != null) {
                        ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                    }
                }

                @Override
                public void onSuccess(List<MineListAdInfoBean> result) {
                    if (response != null) {
                        ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                    }
                }
            });
    }

    /**
     * 获取气象雷达图片数据
     */
    public void getRadarImages(String cityId, String city, String latitude, String longitude, IResponse<List<RadarImagesBean>> response) {
            // latitude and longitude are strings passed on without parsing, so their format is
            // whatever the caller supplies.
            WeatherApi.getInstance().getRadarImages(cityId, city, latitude, longitude, new IResponse<List<RadarImagesBean>>() {
                @Override
                public void onFailure(String code, String error) {
                    if (response != null) {
                        ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                    }
                }

                @Override
                public void onSuccess(List<RadarImagesBean> result) {
                    if (response != null) {
                        ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                    }
                }
            });
    }

    /**
     * 发起请求，结果不做处理
     */
    public void prefetchData() {
        // Fire-and-forget. Both callbacks are empty, so the getHomeJson response is discarded.
        // Only exceptions thrown while issuing the call are caught and printed; failures reported
        // later through onFailure are dropped silently.
        try {
            WeatherApi.getInstance().getHomeJson(new IResponse<JSONObject>() {
                @Override
                public void onFailure(String code, String error) {

                }

                @Override
                public void onSuccess(JSONObject result) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取浮动金币
     */
    public void getFloatingCoin(final IResponse<FloatingCoinBean> response) {
        // Takes no request arguments; the floating-coin bean is relayed as received.
        WeatherApi.getInstance().getFloatingCoin(new IResponse<FloatingCoinBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(FloatingCoinBean result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * 获取多个城市的天气列表
     */
    public void getWeatherByCities(List<String> cities, final IResponse<List<WeatherByCityListBean>> response) {
        // cities is passed on as given, so an empty list goes to postCityWeatherList rather than
        // being rejected here.
        WeatherApi.getInstance().postCityWeatherList(cities, new IResponse<List<WeatherByCityListBean>>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(List<WeatherByCityListBean> result) {
                ThreadUtils.runInUIThread(() -> response.onSuccess(result));
            }
        });
    }

    /**
     * 获取气象雷达数据
     */
    public void getRadarWeathers(String cityId, String city, String districtId, IResponse<List<Double>> response) {
        // Adapts types: WeatherApi answers with a RadarWeathersBean, but the caller receives only
        // the List<Double> from its getRadarWeathers().
        WeatherApi.getInstance().getRadarWeathers(cityId, city, districtId, new IResponse<RadarWeathersBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(RadarWeathersBean radarWeathersBean) {
                // A null bean produces no callback at all. A non-null bean whose list is null is
                // still delivered, as onSuccess(null).
                if (radarWeathersBean != null) {
                    // The list is read before posting, so the lambda captures the list itself
                    // rather than the bean.
                    List<Double> result = radarWeathersBean.getRadarWeathers();
                    if (response != null) {
                        ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                    }
                }
            }
        });
    }


    /**
     *  获取浮动球
     */
    public void getFloatingBall(final IResponse<FloatingBallBean> response) {
        // Takes no request arguments; the floating-ball bean is relayed as received.
        WeatherApi.getInstance().getFloatingBall(new IResponse<FloatingBallBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(FloatingBallBean result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }



    public void loadJsonById(int id, IResponse<org.json.JSONObject> response) {

    }

    public void loadJsonDefault(IResponse<org.json.JSONObject> response) {

    }

    /**
     * Forwards to getUserInfoJson and delivers the fastjson object unchanged.
     */
    public void getRawJson(final IResponse<JSONObject> response) {
        WeatherApi.getInstance().getUserInfoJson(new IResponse<JSONObject>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(JSONObject result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }


    /**
     * 获取综合天气数据
     */
    public void getGeneralWeather(String cityId, String province, String city, final IResponse<GeneralWeatherBean> response) {
        // Same three location arguments as getRealTime; the combined weather bean is relayed as
        // received.
        WeatherApi.getInstance().getGeneralWeather(cityId, province, city, new IResponse<GeneralWeatherBean>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(GeneralWeatherBean result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * 获取aqi排名
     */
    public void getAqiRank(final IResponse<List<AqiRankBean>> response) {
        // Takes no request arguments; the AQI ranking list is relayed as received, null or empty
        // included.
        WeatherApi.getInstance().getAqiRank(new IResponse<List<AqiRankBean>>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(List<AqiRankBean> result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }

    /**
     * Forwards to getStringResult. Unlike getJsonString, WeatherApi already answers with a String
     * here, so the result is passed through without conversion.
     */
    public void getTextWeather(String cityId, String province, String city, final IResponse<String> response) {
        WeatherApi.getInstance().getStringResult(cityId, province, city,new IResponse<String>() {
            @Override
            public void onFailure(String code, String error) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onFailure(code, error));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (response != null) {
                    ThreadUtils.runInUIThread(() -> response.onSuccess(result));
                }
            }
        });
    }
}
