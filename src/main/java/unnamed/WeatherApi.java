/*
 * Wraps the app's remote weather, page-configuration and account calls behind one lazily created
 * singleton. Nearly every method builds a URL from a decoded path with
 * ReportPayloadBuilder.buildHostUrl, attaches its arguments in order through
 * ApiRequestBuilder.addParam, and passes the caller's IResponse to request. None of the methods
 * returns a value; the callback's type argument sets the shape the caller receives.
 * postCityWeatherList works differently: it posts a JSON body through its own Volley queue, parses
 * the reply with fastjson into a ResponseBean, and routes success, parse failure and network error
 * to the callback itself. Apart from the singleton reference, the class keeps no state.
 */
package unnamed;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.health.bean.WearClothBean;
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
import com.obraren.weather.model.bean.StatusWeather;
import com.obraren.weather.model.bean.WeatherByCityListBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherApi {
    /**
     * Volatile so that a thread seeing a non-null reference also sees a fully constructed object;
     * the unlocked first check in getInstance depends on this.
     */
    private static volatile WeatherApi instance;

    public static WeatherApi getInstance()
    {
        // This is the fast path: once the instance exists, callers return without taking the lock.
        if (instance == null)
        {
            synchronized (WeatherApi.class)
            {
                // Checked again under the lock because two threads can both pass the outer check;
                // without it, a second instance could replace the first.
                if (instance == null)
                {
                    instance = new WeatherApi();
                }
            }
        }
        return instance;
    }

    public void getWeatherByTwoIds(int id0, int id1, final IResponse<JSONObject> response)
    {

        // Sends two int parameters under decoded names, in argument order. The callback receives
        // an org.json JSONObject, not the fastjson type used by methods such as getHomeConfig.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), id0).addParam(StringDecoder.decode(""), id1).request(response);
    }

    //  批量获取城市天气
    
    public void postCityWeatherList(List<String> id1, final IResponse<List<WeatherByCityListBean>> response) {

        // This is the decoded endpoint path; it becomes a full URL only when the request is built
        // below.
        String path = StringDecoder.decode("");

        // POST 请求
        JSONArray jsonarray = new JSONArray();
        // Copies the ids into the body array in list order. An empty list still sends a request,
        // with an empty array.
        for (int i = 0; i < id1.size(); i++) {
            jsonarray.put(id1.get(i));
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // The array goes in under one decoded key. org.json declares JSONException on put, so
            // a failure here is only printed, and the request still goes out with whatever the
            // object holds.
            jsonObject.put(StringDecoder.decode(""), jsonarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new Volley queue is built from the application that AppContextHolder holds, on every
        // call.
        RequestQueue mQueue = Volley.newRequestQueue(AppContextHolder.getInstance().getApplication());

        // RetryJsonRequest takes the method, full URL, body and a null fourth argument, followed
        // by the success and error listeners below.
        mQueue.add(new RetryJsonRequest(Request.Method.POST, ReportPayloadBuilder.buildHostUrl(path), jsonObject, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                        try {
                            boolean isArray = false;

                            // has is checked first because org.json get throws for a missing key.
                            // The field under the decoded key picks the parse type: an array
                            // selects the list branch, while a missing key or any non-array value
                            // falls through to the plain type.
                            if (jsonObject.has(StringDecoder.decode("")) && jsonObject.get(StringDecoder.decode("")) != null && jsonObject.get(StringDecoder.decode("")) instanceof JSONArray){
                                isArray = true;
                            }

                            // Both branches take their type from the callback object itself, so
                            // the callback's declared type must match what the server sends.
                            ParameterizedType type = isArray ? TypeUtil.listType(response) : TypeUtil.getType(response);
                            // fastjson re-parses the reply's text into a ResponseBean of the
                            // chosen type; only its data field reaches the callback.
                            ResponseBean<List<WeatherByCityListBean>> responseBean = JSON.parseObject(jsonObject.toString() ,type);

                            // The callback may be null; in that case a successful reply is parsed
                            // and then dropped.
                            if (response != null)
                            {
                                response.onSuccess(responseBean.data);
                            }
                        } catch (com.alibaba.fastjson.JSONException e) {
                            // Malformed or mismatched JSON from fastjson is reported as a failure
                            // with a decoded code and message instead of being rethrown.
                            e.printStackTrace();
                            if (response != null)
                            {
                                response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                        } catch (JSONException e) {
                            // Required because org.json get declares the checked JSONException; it
                            // is reported the same way as a fastjson failure.
                            e.printStackTrace();
                            if (response != null)
                            {
                                response.onFailure(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // ErrorParser turns network and HTTP errors into a pair whose first and second
                // values become the two onFailure arguments.
                Pair<String, String> errorInfo = ErrorParser.parse(volleyError);
                if (response != null)
                {
                    response.onFailure(errorInfo.first, errorInfo.second);
                }
            }
        }));

    }

    public void getPlaque(final IResponse<PlaqueBean> response) {

        // Sends no parameters of its own, so only the decoded path and the PlaqueBean callback set
        // what is fetched.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }


    //  获取15天数据
    
    public void getForecast15Day(String cityKey, String language, String timeStamp, final IResponse<List<Forecast15DayBean>> response) {

        // Parameters go out in the order city key, language, time stamp. getForecastArray builds
        // the same request shape but delivers a fastjson JSONArray instead of typed beans.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), cityKey).addParam(StringDecoder.decode(""), language).addParam(StringDecoder.decode(""), timeStamp).request(response);
    }

    
    public void getForecastArray(String cityKey, String language, String timeStamp, final IResponse<com.alibaba.fastjson.JSONArray> response) {

        // Takes the same argument order as getForecast15Day; use it when the caller reads the
        // array itself.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), cityKey).addParam(StringDecoder.decode(""), language).addParam(StringDecoder.decode(""), timeStamp).request(response);
    }


    
    public void getRealTime(String detailToken, String language, String cityKey, final IResponse<RealTimeBean> response) {

        // The order differs from the forecast calls: the detail token comes first, then the
        // language, with the city key last.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), detailToken).addParam(StringDecoder.decode(""), language).addParam(StringDecoder.decode(""), cityKey).request(response);
    }


    public void getHomeConfig(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Sends no parameters; the result is an untyped fastjson JSONObject, so the caller does
        // its own field lookups.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    //  签到列表
    
    public void getSignInList(final IResponse<SignInListBean> response) {

        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    public void getMineInfo(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Sends no parameters and delivers a fastjson JSONObject, unlike getMinePageConfig, which
        // delivers a typed MinePageConfigBean.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    //  获取我的页配置
    
    public void getMinePageConfig(final IResponse<MinePageConfigBean> response) {

        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    
    public void getUserInfoJson(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    public void getTaskJson(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Has the same request shape as getUserInfoJson; only the decoded path differs.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    public void getStatusWeather(String cityKey, final IResponse<StatusWeather> response) {

        // Takes a single city key parameter. getRainReminder has the same shape with a different
        // path and result type.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), cityKey).request(response);
    }

    //  下雨提醒接口
    
    public void getRainReminder(String cityKey, final IResponse<WeatherRainReminderBean> response) {
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), cityKey).request(response);
    }


    public void getDefaultConfig(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Sends no parameters and delivers an untyped fastjson JSONObject.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }


    
    public void getStringResult(String param, String cityKey, String random, final IResponse<String> response) {

        // Sends three string parameters in the order param, city key, random; the callback is
        // typed to String.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), param).addParam(StringDecoder.decode(""), cityKey).addParam(StringDecoder.decode(""), random).request(response);
    }


    
    public void getGeneralWeather(String param, String cityKey, String random, final IResponse<GeneralWeatherBean> response) {

        // Uses the same parameter order as getStringResult, but the reply is typed to
        // GeneralWeatherBean.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), param).addParam(StringDecoder.decode(""), cityKey).addParam(StringDecoder.decode(""), random).request(response);
    }

    public void getAdConfig(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    //  aqi 城市排名
    
    public void getAqiRank(final IResponse<List<AqiRankBean>> response) {
        // Sends no parameters; the callback's type is a List, so the reply's data is parsed as an
        // array.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    public void getWeatherJson(String group, String param, String cityKey, final IResponse<JSONObject> response) {

        // Uses the org.json JSONObject callback, like getWeatherByTwoIds; the parameters are
        // group, param and city key, in that order.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), group).addParam(StringDecoder.decode(""), param).addParam(StringDecoder.decode(""), cityKey).request(response);
    }

    
    public void getStringByIds(int id0, int id1, int id2, final IResponse<String> response) {
        // Sends three int parameters under decoded names, in argument order.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), id0).addParam(StringDecoder.decode(""), id1).addParam(StringDecoder.decode(""), id2).request(response);
    }


    
    public void getRadarWeathers(String group, String cityKey, String proId, final IResponse<RadarWeathersBean> response) {

        // Sends group, cityKey and proId, in that order.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), group).addParam(StringDecoder.decode(""), cityKey).addParam(StringDecoder.decode(""), proId).request(response);
    }

    
    public void getNoticeJson(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    
    public void getVersionJson(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Has the same shape as getNoticeJson and getBannerJson; only the decoded path tells these
        // apart.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    
    public void getBannerJson(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    //  获取穿衣
    
    public void getWearCloth(String path, final IResponse<WearClothBean> response) {

        // The argument is sent as a parameter value under a decoded name; the request URL still
        // comes from the decoded path, not from this argument.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), path).request(response);
    }


    
    public void getStringById(int id, final IResponse<String> response) {
        // Sends one int parameter; the callback is typed to String.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), id).request(response);
    }


    
    public void getRadarImages(String radarsImgUrl, String group, String imgSuffix, String timeStamp, final IResponse<List<RadarImagesBean>> response) {

        // Sends four string parameters in argument order. radarsImgUrl is sent as a value, while
        // the request URL still comes from the decoded path.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), radarsImgUrl).addParam(StringDecoder.decode(""), group).addParam(StringDecoder.decode(""), imgSuffix).addParam(StringDecoder.decode(""), timeStamp).request(response);
    }


    
    public void getJsonById(int id, final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Sends one int under a decoded name and delivers a fastjson JSONObject.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), id).request(response);
    }


    
    public void getJsonByType(int id, final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Has the same shape as getJsonById; only the decoded path and parameter name differ.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), id).request(response);
    }


    
    public void getJsonByName(String name, final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Sends one string parameter and delivers a fastjson JSONObject.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), name).request(response);
    }


    public void getJsonByRange(int page, int pageSize, final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Page and page size go out as two int parameters, in that order. Nothing is checked here,
        // so zero or negative values are sent as given.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), page).addParam(StringDecoder.decode(""), pageSize).request(response);
    }


    public void getLiveJson(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Sends no parameters and delivers an untyped fastjson JSONObject.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }


    //  获取逐小时预报
    
    public void getForecast24Hour(String language, String timeStamp, String token, final IResponse<List<Forecast24HourBean>> response) {

        // Takes no city key; the language, time stamp and token are sent in that order.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), language).addParam(StringDecoder.decode(""), timeStamp).addParam(StringDecoder.decode(""), token).request(response);
    }

    //  浮标
    
    public void getFloatingBall(final IResponse<FloatingBallBean> response) {

        // Sends no parameters; the reply is mapped onto FloatingBallBean.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    //  获取页面配置
    
    public void getPageConfig(String groupName, String pageName, String timeStamp, int versionCode, final IResponse<PageConfigBean> response) {

        // Sends three strings followed by versionCode as an int, in argument order.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), groupName).addParam(StringDecoder.decode(""), pageName).addParam(StringDecoder.decode(""), timeStamp).addParam(StringDecoder.decode(""), versionCode).request(response);
    }

    //  获取浮动金币
    
    public void getFloatingCoin(final IResponse<FloatingCoinBean> response) {
        // Sends no parameters; the reply is mapped onto FloatingCoinBean.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    //  获取天气页面数据
    
    public void getWeatherPageData(String location, int days, final IResponse<WeatherPageDataBean> response) {

        // The third parameter is always Boolean.TRUE, so callers cannot change it. The days value
        // is passed through unchecked.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).addParam(StringDecoder.decode(""), location).addParam(StringDecoder.decode(""), days).addParam(StringDecoder.decode(""), Boolean.TRUE).request(response);
    }

    
    public void getMineListAdInfo(final IResponse<List<MineListAdInfoBean>> response) {

        // Sends no parameters, with a list-typed callback.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

    
    public void getHomeJson(final IResponse<com.alibaba.fastjson.JSONObject> response) {

        // Sends no parameters and delivers a fastjson JSONObject.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(StringDecoder.decode(""))).request(response);
    }

}
