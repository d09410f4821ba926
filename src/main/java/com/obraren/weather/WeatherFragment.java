package com.obraren.weather;

import android.content.Context;
import android.location.LocationManager;

/**
 * 天气页：定位服务是否打开
 */
public class WeatherFragment {

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
