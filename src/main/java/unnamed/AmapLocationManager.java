/*
 * Requests a single high-accuracy location fix through the AMap location client and reports the
 * outcome to a LocationCallback as a LocationModel, a skip or an error. requestLocation builds a
 * client with the options from createClientOption, attaches a listener and starts it. On a good
 * fix the listener stores the coordinates in memory and in AdPrefs before converting the result.
 * getLastLocation serves the in-memory point first and otherwise rebuilds it from the saved
 * string. Both read the context field that requestLocation sets, so a request should come first.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obraren.location.LocationModel;

public class AmapLocationManager implements LocationService {

    /**
     * Lazily created shared instance; getInstance does not keep the Context it is given.
     */
    private static AmapLocationManager instance;
    /**
     * Set from AppContextHolder on each requestLocation call and passed to AdPrefs when saving or
     * reading coordinates.
     */
    private Context context;

    /**
     * Static bridge that lets the anonymous listener reach the private buildModel; it only
     * delegates.
     */
    public static LocationModel convertLocation(AmapLocationManager amapLocationManager, AMapLocation location) {
        return amapLocationManager.buildModel(location);
    }

    /** 构造模型 */
    private LocationModel buildModel(AMapLocation location) {
        // Copies address fields from the fix; coordinates become strings by concatenation, so 39.9
        // becomes "39.9", and the timestamp is the device clock at conversion, not the fix time.
        LocationModel model = new LocationModel();
        model.setCity(location.getCity());
        model.setCityCode(location.getCityCode());
        model.setAdCode(location.getAdCode());
        model.setProvince(location.getProvince());
        model.setDistrict(location.getDistrict());
        model.setLatitude(location.getLatitude() + "");
        model.setLongitude(location.getLongitude() + "");
        // Road and street both take the fix's street value, and the POI name takes the AOI name.
        model.setRoad(location.getStreet());
        model.setStreet(location.getStreet());
        model.setPoiName(location.getAoiName());
        model.setTimestamp(System.currentTimeMillis());
        return model;
    }

    public static AmapLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new AmapLocationManager();
        }
        return instance;
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;

    /**
     * In-memory copy of the last good fix; null until a fix arrives or getLastLocation reloads it
     * from AdPrefs.
     */
    private LocationPoint locationResult;

    /**
     * The listener in requestLocation invokes one of these methods each time it receives a result.
     */
    public interface LocationCallback {

        void onSkipped();

        void onSuccess(LocationModel model);

        void onError(String error);
    }

    /**
     * Keeps the point in memory and persists it as latitude, separator, longitude, the layout
     * getLastLocation splits back apart.
     */
    private void saveCoordinates(Double latitude, Double longitude) {
        locationResult = new LocationPoint(latitude, longitude);
        String data = latitude + StringDecoder.decode("") + longitude;
        AdPrefs.saveLastLocation(context, data);
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption createClientOption() {
        // Configures a single fix with reverse-geocoded address and cached results allowed; the
        // timeout and interval values are in milliseconds.
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置不使用gps优先
        option.setGpsFirst(false);

        //设置网络请求超时时间
        option.setHttpTimeOut(30000);

        //设置定位间隔
        option.setInterval(2000);

        //设置返回逆地理地址信息
        option.setNeedAddress(true);

        //设置单次定位
        option.setOnceLocation(true);

        //设置使用缓存定位
        option.setLocationCacheEnable(true);

        //设置单次定位时等待获取最新的定位结果
        option.setOnceLocationLatest(true);

        // This is a static call on the option class, not a setting on the option object being
        // built.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return option;
    }

    public static void applyCoordinates(AmapLocationManager amapLocationManager, Double latitude, Double longitude) {
        amapLocationManager.saveCoordinates(latitude, longitude);
    }

    /**
     * Returns the cached point, else parses the saved string; the result is null when nothing is
     * cached and the saved string is empty or lacks the separator.
     */
    public LocationPoint getLastLocation() {
        if (locationResult != null) {
            return locationResult;

        }
        String read = AdPrefs.getLastLocation(context);
        if (!read.isEmpty() && read.contains(StringDecoder.decode(""))) {
            // Index 0 is latitude and index 1 is longitude, matching saveCoordinates; a
            // non-numeric part throws NumberFormatException to the caller.
            double latitude = Double.valueOf(read.split(StringDecoder.decode(""))[0]);
            double longitude = Double.valueOf(read.split(StringDecoder.decode(""))[1]);
            locationResult = new LocationPoint(latitude, longitude);
        }
        if (locationResult == null) {
            locationResult = null;
        }
        return locationResult;
    }

    @Override
    public void destroy() {
        // Clearing the field makes startLocation and stopLocation do nothing until the next
        // request creates a client.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void requestLocation(LocationCallback callback) {
        // Refreshes the context that saveCoordinates and getLastLocation hand to AdPrefs.
        context = AppContextHolder.getInstance().getContext();
        AMapLocationClient.updatePrivacyShow(AppContextHolder.getInstance().getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(AppContextHolder.getInstance().getContext(), true);
        try {
            //初始化AMapLocationClient,并绑定监听
            locationClient = new AMapLocationClient(AppContextHolder.getInstance().getContext());

            //设置定位参数
            locationClient.setLocationOption(createClientOption());
            // 设置定位监听
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {

                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(location));

                    // Error code 0 marks a usable fix; only then are the coordinates saved and
                    // onSuccess called.
                    if (location != null && (location.getErrorCode() == 0)) {
                        applyCoordinates(AmapLocationManager.this, location.getLatitude(), location.getLongitude());
                        callback.onSuccess(convertLocation(AmapLocationManager.this, location));
                    } else {
                        // A failed fix counts as an error only when both checked permissions are
                        // held; otherwise it is reported as a skip.
                        if (PermissionStore.hasPermission(StringDecoder.decode("")) && PermissionStore.hasPermission(StringDecoder.decode(""))) {
                            if (location != null) {
                                callback.onError(location.getErrorInfo());
                                // This branch returns before stopLocation, while the other
                                // outcomes fall through to it.
                                return;
                            } else {
                                callback.onError(StringDecoder.decode(""));
                            }
                        } else {
                            callback.onSkipped();
                        }
                    }
                    stopLocation();
                }
            });

            // Results arrive later through the listener above, not from this call.
            startLocation();

        } catch (Exception e) {
            // A failure while creating or starting the client is only logged, and the callback
            // gets no call from this path.
            e.printStackTrace();
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(e.toString()));
        }
    }

    @Override
    public void startLocation() {
        // Does nothing until requestLocation has created a client.
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }
}
