/*
 * Resolves the user's city and hands it to a callback. Without the required permission, or with
 * location disabled, it loads stored cities asynchronously and uses the first one, falling back to
 * the city in preferences on error. Otherwise it asks the location manager, builds a CityInfo from
 * the result, saves both the raw location and the city to preferences, and reports the city. A
 * skipped location request reports the stored city.
 */
package unnamed;

import android.util.Log;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.WeatherFragment;

import java.util.List;

/**
 * 位置信息获取帮助类
 */
public class LocationHelper {
    private static final String TAG = StringDecoder.decode("");

    /**
     * 获取城市信息，结果通过回调返回
     *
     * @param context  Context
     * @param callback 回调
     */
    public static void requestCityInfo(final Context context, final CityCallback callback) {
        // If either check fails, the stored-city path is taken; the return below stops the
        // location request from also running.
        if (!PermissionUtils.isGranted(StringDecoder.decode("")) || !WeatherFragment.isLocationEnabled(context)) {
            // 加载默认数据
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadAllCitiesAsync(new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    // A null or empty list triggers no callback, so the caller hears nothing on
                    // this path.
                    if (cities != null && cities.size() > 0) {
                        // 加载第1个城市信息使用
                        CityInfo defaultCity = cities.get(0);
                        // Saving it makes it the city that later calls to AdPrefs.getCityInfo
                        // return.
                        AdPrefs.setCityInfo(context, defaultCity);
                        callback.onCityInfo(defaultCity);
                    }
                }

                @Override
                public void onError2(String error) {
                    // Reports whatever city preferences currently hold.
                    callback.onCityInfo(AdPrefs.getCityInfo(context));
                }
            });
            return;
        }

        // 定位当前城市
        AmapLocationManager.getInstance(context).requestLocation(new AmapLocationManager.LocationCallback() {
            @Override
            public void onSuccess(LocationModel locationModel) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(locationModel));
                // 将获取的地址信息保存起来
                AdPrefs.setLocationModel(context, locationModel);

                String cityName;
                // Name preference runs POI name, then street, then district. For example, an empty
                // POI name with street "X Road" gives "X Road". The district is used even when it
                // is empty.
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    cityName = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    cityName = locationModel.getStreet();
                } else {
                    cityName = locationModel.getDistrict();
                }

                CityInfo cityInfo = new CityInfo();

                cityInfo.setCityCode(locationModel.getAdCode());
                cityInfo.setName__cn(cityName);
                cityInfo.setLatitude(locationModel.getLatitude());
                cityInfo.setLongitude(locationModel.getLongitude());
                cityInfo.setProvince(locationModel.getProvince());
                // Saved so that the fallback paths can report this city later.
                AdPrefs.setCityInfo(context, cityInfo);

                callback.onCityInfo(cityInfo);
            }

            // Empty, so a failed location request never invokes the callback.
            @Override
            public void onError(String errorInfo) {
            }

            @Override
            public void onSkipped() {
                CityInfo defaultCity = AdPrefs.getCityInfo(context);
                callback.onCityInfo(defaultCity);
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        });
    }


    /**
     * 城市信息获取回调
     */
    public interface CityCallback {
        void onCityInfo(CityInfo cityInfo);
    }
}
