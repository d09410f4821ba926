/*
 * Turns the stored cities into a list of view beans for the weather screen and sends a one-time
 * location analytics event. loadCities reads every city asynchronously, copies six fields of each
 * row into a CityInfoBean and posts the list. It posts only if getCityList has already created the
 * holder. reportLocation checks a stored flag so the event goes out at most once, and sets the
 * flag after sending.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPrefs;
import unnamed.AppContextHolder;
import unnamed.CityDatabase;
import unnamed.EventTracker;
import unnamed.StringDecoder;

public class WeatherViewModel extends ViewModel {

    /**
     * Null until getCityList is first called; loadCities results arriving earlier are dropped.
     */
    private MutableLiveData<List<CityInfoBean>> cityList;

    /**
     * The application argument is accepted but not stored.
     */
    public WeatherViewModel(@NonNull Application application) {
    }

    public MutableLiveData<List<CityInfoBean>> getCityList() {
        if ( cityList == null ) {
            cityList = new MutableLiveData<>();

        }
        return cityList;
    }

    /**
     * 上报一次定位信息，已上报过则跳过
     */
    public void reportLocation(LocationModel locationModel, String type, String query) {
        // After one report the stored flag stays set, so every later call returns here until the
        // flag is cleared.
        if (AdPrefs.isLocationReported(Utils.getApp())) {
            return;
        }

        // With a location, the event carries province, city and district alongside type and query;
        // without one, it carries only type and query.
        if (locationModel != null) {
            EventTracker.trackEventWithProps(StringDecoder.decode(""),
                    StringDecoder.decode(""), locationModel.getProvince(),
                    StringDecoder.decode(""), locationModel.getCity(),
                    StringDecoder.decode(""), locationModel.getDistrict(),
                    StringDecoder.decode(""), type, StringDecoder.decode(""), query);
        } else {
            EventTracker.trackEventWithProps(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""), type,
                    StringDecoder.decode(""), query);
        }
        // The flag is set after either branch, so even a report made without location data counts
        // as the single report.
        AdPrefs.setLocationReported(Utils.getApp(), true);
    }

    /**
     * 查询所有城市数据
     */
    public void loadCities( ) {
        // A new list is built for each call and handed to LiveData as is, so each post has its own
        // list.
        final List<CityInfoBean> list = new ArrayList<>();

        CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadAllCitiesAsync(new CityDatabase.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> allCities) {

                if (allCities != null) {
                    // Copies code, latitude, longitude, name, district and province; other
                    // CityInfo fields do not reach the view.
                    for (CityInfo city : allCities) {
                        CityInfoBean cityInfoBean = new CityInfoBean();
                        cityInfoBean.setCitycode(city.getCityCode());
                        cityInfoBean.setLat(city.getLatitude());
                        cityInfoBean.setLng(city.getLongitude());
                        cityInfoBean.setNamecn(city.getName__cn());
                        cityInfoBean.setDistrictcn(city.getDistrict_cn());
                        cityInfoBean.setProvince(city.getProvince());

                        list.add( cityInfoBean );
                    }

                    // An empty city table gives an empty list here, while a null result or an
                    // error posts null, so observers can tell "no cities" from "load failed".
                    if ( cityList != null ) {
                        cityList.postValue( list );
                    }
                } else {
                    if ( cityList != null ) {
                        cityList.postValue( null );
                    }
                }
            }

            @Override
            public void onError2(String error) {
                // Failures post null, as the null-result branch does, and the error text is not
                // passed on.
                if ( cityList != null ) {
                    cityList.postValue( null );
                }
            }
        });
    }
}
