/*
 * Supplies the city-search screen from the local city database and the location service:
 * provinces, the cities of one province, keyword and name matches, a fixed list of default cities,
 * and a city saved from the current location. Each load method runs an asynchronous database or
 * location call whose callback posts to a LiveData field with postValue. The callbacks use the
 * fields directly, so the matching getter must be called first to create each holder. Lists shown
 * for picking are checked against every stored city from loadAllCitiesAsync, and entries whose
 * code is already stored get their selected flag set.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AmapLocationManager;
import unnamed.AppContextHolder;
import unnamed.CityDatabase;
import unnamed.StringDecoder;

public class CitySearchViewModel extends ViewModel {


        //省份数据
        private MutableLiveData<List<CityInfo>> hotCities;

        //城市数据列表 Key 其实是省份名字
        private MutableLiveData<Pair<String, List<CityInfo>>> namedCities;

        //搜索城市数据列表
        private MutableLiveData<List<CityInfo>> searchCities;

        //默认城市数据列表
        private MutableLiveData<List<CityInfo>> defaultCities;

        //按关键字查询的城市数据列表 Key 是关键字
        private MutableLiveData<Pair<String,List<CityInfo>>> cityPairs;

        /**
         * The Application argument is not used; ViewModel's no-argument constructor runs
         * implicitly.
         */
        public CitySearchViewModel(@NonNull Application application) {

        }

        //搜索列表数据
        public MutableLiveData<List<CityInfo>> getSearchCities() {
            if (searchCities == null) {
                searchCities = new MutableLiveData<>();
            }
            return searchCities;
        }

        /**
         * The keyword, with a decoded suffix appended, is matched through loadDistricts. A
         * non-empty result is posted paired with the keyword that produced it, while no match or
         * an error posts null.
         */
        public void searchByKeyword(String keyword) {

            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadDistricts(new String[]{keyword + StringDecoder.decode("")}, new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    if (cities != null && cities.size() > 0) {
                        CitySearchViewModel.this.cityPairs.postValue(new Pair<>(keyword, cities));
                    } else {
                        CitySearchViewModel.this.cityPairs.postValue(null);
                    }
                }

                @Override
                public void onError2(String message) {
                    CitySearchViewModel.this.cityPairs.postValue(null);
                }
            });

        }

        //通过名字获取城市信息
        /**
         * 查询某个省下面的所有城市列表
         */


        public void searchCityWithSelection(String provinceName) {
            // Loads the cities under the province and hands them to markSelected(), so stored
            // cities are flagged before anything is posted. A load error posts null directly.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadCities(new String[]{provinceName + StringDecoder.decode("")},new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    markSelected(provinceName,cities);
                }

                @Override
                public void onError2(String message) {
                    CitySearchViewModel.this.namedCities.postValue(null);
                }
            });
        }

        /**
         * Fetches all stored cities, flags matching entries in the given list in place, and then
         * posts that list paired with the province name.
         */
        public void markSelected(String provinceName,List<CityInfo> list) {
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadAllCitiesAsync(new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    // An empty or null province list posts null even when stored cities exist.
                    // With no stored cities, the list is posted unflagged.
                    if (list == null || list.size() == 0) {
                        CitySearchViewModel.this.namedCities.postValue(null);
                        return;
                    }
                    if (cities == null || cities.size() <= 0) {
                        CitySearchViewModel.this.namedCities.postValue(new Pair<>(provinceName,list));
                        return;
                    }

                    // Stored codes are kept as map values keyed by index, and containsValue scans
                    // all of them for each list entry. For example, stored codes {A, B} and list
                    // codes {B, C} flag only B.
                    Map<Integer,String> map = new HashMap<>();
                    for (int i = 0; i < cities.size(); i++) {
                        map.put(i,cities.get(i).getCityCode());
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if (map.containsValue(list.get(i).getCityCode())) {
                            // Flags are only ever set to true here, so an entry that is already
                            // flagged stays flagged. The CityInfo objects in the caller's list are
                            // changed, and that same list is the one posted.
                            list.get(i).setSeleted(true);
                        }
                    }

                    CitySearchViewModel.this.namedCities.postValue(new Pair<>(provinceName,list));

                }

                @Override
                public void onError2(String message) {
                    CitySearchViewModel.this.namedCities.postValue(null);
                }
            });
        }

        //定位相关数据

        /**
         * 加载区
         */
        private void loadDistrictCities(String district,String latitude,String longitude) {

            // Looks up the located district with a decoded suffix. When anything matches, the city
            // is saved from the first match; no match, a lookup error and the save's own outcome
            // all post nothing.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadCitiesOrError(new String[]{district + StringDecoder.decode("")},new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    if (cities != null && cities.size() > 0) {
                        // Only the first match is used, so when several cities share the district,
                        // the database's result order decides which one is saved.
                        String cityCode = cities.get(0).getCityCode();
                        String province = cities.get(0).getProvince();
                        String district = cities.get(0).getDistrict_cn();
                        String cityName = cities.get(0).getName__cn();
                        // saveCityAsync receives true as its flag and a callback that does
                        // nothing, so the saved city reaches no LiveData here.
                        CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).saveCityAsync(cityCode, province, district, cityName, true, new CityDatabase.CityCallback() {
                            @Override
                            public void onCityLoaded(CityInfo cityInfo) {

                            }

                            @Override
                            public void onError3(String message) {

                            }
                        });
                    }

                }

                @Override
                public void onError2(String message) {
                }
            });
        }


        /**
         * Created here. loadDefaultCities() posts to the field directly, so call this first.
         */
        public MutableLiveData<List<CityInfo>> getDefaultCities() {
            if (defaultCities == null) {
                defaultCities = new MutableLiveData<>();
            }
            return defaultCities;
        }

        public MutableLiveData<Pair<String,List<CityInfo>>> getCityPairs() {
            if (cityPairs == null) {
                cityPairs = new MutableLiveData<>();
            }
            return cityPairs;
        }

        public MutableLiveData<Pair<String,List<CityInfo>>> getNamedCities() {
            if (namedCities == null) {
                namedCities = new MutableLiveData<>();
            }
            return namedCities;
        }

        public void locateAndSearch() {


            // A null location, a skipped request and an error are all ignored. Otherwise the
            // latitude is logged and the district name drives loadDistrictCities().
            AmapLocationManager.getInstance(AppContextHolder.getInstance().getContext()).requestLocation(new AmapLocationManager.LocationCallback() {
                @Override
                public void onSuccess(LocationModel locationModel) {
                    if (locationModel != null) {
                        Log.i(StringDecoder.decode(""),StringDecoder.decode("") + locationModel.getLatitude());
                        String des = locationModel.getDistrict();
                        String latitude = locationModel.getLatitude();
                        String longitude = locationModel.getLongitude();
                        loadDistrictCities(des,latitude,longitude);
                    }
                }

                @Override
                public void onSkipped() {

                }

                @Override
                public void onError(String message) {

                }
            });

        }

        /**
         * Builds nine entries. The first sets only a name and no city code; the other eight each
         * set a code, name, district and province from decoded constants.
         */
        public void loadDefaultCities() {
            List<CityInfo> list = new ArrayList<>();
            CityInfo cityInfo0 = new CityInfo();
            cityInfo0.setName__cn(StringDecoder.decode(""));
            list.add(cityInfo0);
            CityInfo cityInfo1 = new CityInfo();
            cityInfo1.setCityCode(StringDecoder.decode(""));
            cityInfo1.setName__cn(StringDecoder.decode(""));
            cityInfo1.setDistrict_cn(StringDecoder.decode(""));
            cityInfo1.setProvince(StringDecoder.decode(""));
            list.add(cityInfo1);
            CityInfo cityInfo2 = new CityInfo();
            cityInfo2.setCityCode(StringDecoder.decode(""));
            cityInfo2.setName__cn(StringDecoder.decode(""));
            cityInfo2.setDistrict_cn(StringDecoder.decode(""));
            cityInfo2.setProvince(StringDecoder.decode(""));
            list.add(cityInfo2);
            CityInfo cityInfo3 = new CityInfo();
            cityInfo3.setCityCode(StringDecoder.decode(""));
            cityInfo3.setName__cn(StringDecoder.decode(""));
            cityInfo3.setDistrict_cn(StringDecoder.decode(""));
            cityInfo3.setProvince(StringDecoder.decode(""));
            list.add(cityInfo3);
            CityInfo cityInfo4 = new CityInfo();
            cityInfo4.setCityCode(StringDecoder.decode(""));
            cityInfo4.setName__cn(StringDecoder.decode(""));
            cityInfo4.setDistrict_cn(StringDecoder.decode(""));
            cityInfo4.setProvince(StringDecoder.decode(""));
            list.add(cityInfo4);
            CityInfo cityInfo5 = new CityInfo();
            cityInfo5.setCityCode(StringDecoder.decode(""));
            cityInfo5.setName__cn(StringDecoder.decode(""));
            cityInfo5.setDistrict_cn(StringDecoder.decode(""));
            cityInfo5.setProvince(StringDecoder.decode(""));
            list.add(cityInfo5);
            CityInfo cityInfo6 = new CityInfo();
            cityInfo6.setCityCode(StringDecoder.decode(""));
            cityInfo6.setName__cn(StringDecoder.decode(""));
            cityInfo6.setDistrict_cn(StringDecoder.decode(""));
            cityInfo6.setProvince(StringDecoder.decode(""));
            list.add(cityInfo6);
            CityInfo cityInfo7 = new CityInfo();
            cityInfo7.setCityCode(StringDecoder.decode(""));
            cityInfo7.setName__cn(StringDecoder.decode(""));
            cityInfo7.setDistrict_cn(StringDecoder.decode(""));
            cityInfo7.setProvince(StringDecoder.decode(""));
            list.add(cityInfo7);
            CityInfo cityInfo8 = new CityInfo();
            cityInfo8.setCityCode(StringDecoder.decode(""));
            cityInfo8.setName__cn(StringDecoder.decode(""));
            cityInfo8.setDistrict_cn(StringDecoder.decode(""));
            cityInfo8.setProvince(StringDecoder.decode(""));
            list.add(cityInfo8);
            // Entries whose code is among the stored cities are flagged, using the same scan as
            // markSelected(). The list is posted in both branches, flagged or not, but a database
            // error posts nothing and leaves defaultCities as it was.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadAllCitiesAsync(new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    if (cities != null && cities.size() > 0) {
                        Map<Integer,String> map = new HashMap<>();
                        for (int i = 0; i < cities.size(); i++) {
                            map.put(i,cities.get(i).getCityCode());
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (map.containsValue(list.get(i).getCityCode())) {
                                list.get(i).setSeleted(true);
                            }
                        }
                        CitySearchViewModel.this.defaultCities.postValue(list);

                    } else {
                        CitySearchViewModel.this.defaultCities.postValue(list);
                    }
                }

                @Override
                public void onError2(String message) {

                }
            });
        }

        public void loadHotCities() {

            // Provinces are posted only when the result is non-empty; an empty or null result
            // keeps the previous value, and an error posts null.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadProvinces(new CityDatabase.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    if (cities != null && cities.size() > 0) {
                        CitySearchViewModel.this.hotCities.postValue(cities);
                    }
                }

                @Override
                public void onError2(String message) {
                    CitySearchViewModel.this.hotCities.postValue(null);
                }
            });
        }


        //省份列表数据
        public MutableLiveData<List<CityInfo>> getHotCities() {
            if (hotCities == null) {
                hotCities = new MutableLiveData<>();
            }
            return hotCities;
        }

        public void searchByName(String cityName) {

            // Name lookup with a decoded suffix appended. Matches are posted as a list, while no
            // match or an error posts null.
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).loadCitiesOrError(new String[]{cityName + StringDecoder.decode("")},new CityDatabase.CityListCallback() {

                @Override
                public void onSuccess(List<CityInfo> cities) {
                    if (cities != null && cities.size() > 0) {
                        CitySearchViewModel.this.searchCities.postValue(cities);
                    } else {
                        CitySearchViewModel.this.searchCities.postValue(null);
                    }
                }

                @Override
                public void onError2(String message) {
                    CitySearchViewModel.this.searchCities.postValue(null);
                }
            });

        }
    }
