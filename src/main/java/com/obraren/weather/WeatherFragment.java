package com.obraren.weather;

import android.content.Context;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

/**
 * 天气首页：此处只有后台刷新与定位所用的定位开关检查（GPS 或网络定位任一开启）。
 */
public class WeatherFragment extends Fragment {

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
