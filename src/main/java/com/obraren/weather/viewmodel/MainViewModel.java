/*
 * Connects the main screen to ad SDK start-up, plaque loading and location-driven city switching,
 * and exposes lazily created LiveData holders for the results. Network and database callbacks
 * write into those holders with postValue, and only if the matching getter has already created the
 * holder, so observers must call the getter before starting a load. The location path runs on the
 * UI thread and checks permissions. It then compares the road now reported for a district with the
 * road stored for it, and on a change looks the district up in the city database. It stores the
 * first match as the current city and broadcasts refresh signals through LiveDataHub and EventBus.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.PlaqueBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.AdPrefs;
import unnamed.AmapLocationManager;
import unnamed.AppContextHolder;
import unnamed.CityDatabase;
import unnamed.KsAdInitializer;
import unnamed.LiveDataHub;
import unnamed.PermissionHelper;
import unnamed.RefreshEvent;
import unnamed.StringDecoder;
import unnamed.WeatherApiClient;

public class MainViewModel extends ViewModel {
    /**
     * Created on first call to getJsonData and then reused, so every caller shares one instance.
     */
    private MutableLiveData<JSONObject> jsonData;
    /**
     * Kept only so initSdk can hand it to the ad SDK initializer; when it is null, initialization
     * is skipped.
     */
    private final Application application;
    /**
     * Stays null until getPlaqueData is called; loadPlaque results that arrive before then are
     * dropped.
     */
    private MutableLiveData<PlaqueBean> plaqueData;


    public MainViewModel(@NonNull Application application) {
        this.application = application;
    }

    public void runInitOnUiThread() {
        // Defers the ad SDK init to the UI thread through ThreadUtils, so this may be called from
        // any thread.
        ThreadUtils.runInUIThread(this::initSdk );
    }

    private void initSdk() {
        if ( this.application != null ) {
            KsAdInitializer.getInstance().init(this.application );

        }
    }

    /**
     * Lazily creates the holder on first access; the check-then-create step is not synchronized,
     * so it assumes calls from one thread.
     */
    public MutableLiveData<JSONObject> getJsonData() {
        if (jsonData == null) {
            jsonData = new MutableLiveData<>();

        }
        return jsonData;
    }


    /**
     * 加载 [艺术风景牌匾] 数据
     */
    public void loadPlaque() {
        // Outcomes reach observers as a value: a plaque on success, and null when the response is
        // null or the request fails, so observers must handle null.
        WeatherApiClient.getInstance().getPlaque(new IResponse<PlaqueBean>() {
            @Override
            public void onSuccess(PlaqueBean response) {
                if ( response != null ) {
                    // postValue is used because the callback thread is not known here; it also
                    // keeps only the latest value if several posts arrive before the main thread
                    // runs.
                    if ( plaqueData != null ) {
                        plaqueData.postValue( response );

                    }
                } else {
                    if ( plaqueData != null ) {
                        plaqueData.postValue( null );

                    }
                }
            }

            @Override
            public void onFailure(String code, String reason) {
                if ( plaqueData != null ) {
                    plaqueData.postValue( null );
                }
            }
        });
    }

    /**
     * Must be called before loadPlaque, or the result is discarded by the null checks in the
     * callbacks.
     */
    public MutableLiveData<PlaqueBean> getPlaqueData() {
        if ( plaqueData == null ) {
            plaqueData = new MutableLiveData<>();

        }
        return plaqueData;
    }

    /**
     * 按地区名搜索城市并保存为当前城市
     */
    @Deprecated
    private void searchAndSaveCity(String addressStr) {
        // The database instance is fetched from the global context holder, not from the stored
        // Application.
        CityDatabase cityDatabase = CityDatabase.getInstance(AppContextHolder.getInstance().getContext());
        // The query is the district name plus a decoded suffix, passed as the only argument.
        String[] args = new String[]{addressStr + StringDecoder.decode("")};
        cityDatabase.loadCitiesOrError(args, new CityDatabase.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> list) {
                if (list != null) {
                    // Only the first returned row is used; further matches are ignored.
                    String cityCode = list.get(0).getCityCode();
                    String province = list.get(0).getProvince();
                    String district_cn = list.get(0).getDistrict_cn();
                    String name_cn = list.get(0).getName__cn();

                    Boolean isCheckFlag;
                    // The remote flag check is sent only while the stored preference says it has
                    // not been done yet, with no callback. isCheckFlag records for the upsert
                    // whether that request went out this time.
                    if ( !AdPrefs.isFlagChecked(AppContextHolder.getInstance().getContext()) ) {
                        WeatherApiClient.getInstance().checkFlag(cityCode, null);
                        isCheckFlag = true;
                    } else {
                        isCheckFlag = false;
                    }

                    // Inserts or updates the city row, and only after the database confirms do the
                    // current-city preferences and refresh signals change.
                    CityDatabase.getInstance( AppContextHolder.getInstance().getContext() ).upsertCity(cityCode,province,district_cn,name_cn,isCheckFlag, new CityDatabase.CityCallback() {
                        @Override
                        public void onCityLoaded(CityInfo city) {
                            // Code and name are saved together so later reads of the current city
                            // agree with the row just written.
                            AdPrefs.saveCityCode( AppContextHolder.getInstance().getContext(), cityCode );
                            AdPrefs.saveCityName( AppContextHolder.getInstance().getContext(), name_cn );

                            // 通知刷新
                            LiveDataHub.getInstance().get(StringDecoder.decode("") ).postValue(null);

                            // Listeners get both the LiveDataHub post and this EventBus event, so
                            // either channel can trigger a reload.
                            EventBus.getDefault().post(new RefreshEvent());
                        }

                        // An upsert error saves nothing and posts no refresh, so the previous
                        // current city stays in effect.
                        @Override
                        public void onError3(String error) {
                        }
                    });
                }
            }

            @Override
            public void onError2(String error) {

            }
        });



    }


    /**
     * 获取当前位置信息，位置变化时更新城市
     */
    @Deprecated
    public void locateAndUpdateCity() {
        // The whole check-and-request sequence is posted to the UI thread before the location
        // manager is called.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Either of the two decoded permissions is enough; with neither, nothing is
                // requested and no RefreshEvent is posted.
                if ( PermissionHelper.hasPermission( AppContextHolder.getInstance().getContext(), StringDecoder.decode(""))
                        || PermissionHelper.hasPermission( AppContextHolder.getInstance().getContext(), StringDecoder.decode("") ) ) {
                    AmapLocationManager.getInstance( AppContextHolder.getInstance().getContext() ).requestLocation(new AmapLocationManager.LocationCallback() {
                        @Override
                        public void onSuccess(LocationModel locationModel) {
                            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + locationModel.getLatitude());

                            if(locationModel != null){
                                String localAddress = locationModel.getDistrict();
                                String localRoad = locationModel.getRoad();

                                // Example: if "RoadA" is stored for district D and the fix now
                                // reports "RoadB", the new road is saved and D is searched; if it
                                // still reports "RoadA", only a refresh is posted.
                                if ( !AdPrefs.getRoad( AppContextHolder.getInstance().getContext(), localAddress ).equals( localRoad )) {
                                    AdPrefs.saveRoad( AppContextHolder.getInstance().getContext(), localAddress, localRoad );
                                    searchAndSaveCity(localAddress);
                                }else {
                                    EventBus.getDefault().post(new RefreshEvent());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed fix still posts RefreshEvent so the screen reloads with the
                            // city it already has.
                            EventBus.getDefault().post(new RefreshEvent());
                        }

                        // A skipped request posts nothing, unlike the error path.
                        @Override
                        public void onSkipped() {

                        }
                    });
                }
            }
        });

    }




    /**
     * Lifecycle hooks with empty bodies; calling them has no effect.
     */
    public void onStart() {

    }

    public void onPause() {
    }

    public void onStop() {
    }
}
