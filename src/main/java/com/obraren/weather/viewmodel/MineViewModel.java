/*
 * Backs the "mine" page with lazily created LiveData holders for page config, ad list, sign-in
 * list and coin count, plus a single-event holder for floating coins. Each holder exists only
 * after its getter runs, and the two loaders post only into holders that already exist.
 * addWeatherItems modifies the page config it is given, appending two built-in weather entries
 * before publishing it. loadFloatingCoins fetches a JSON record, converts it to a typed bean and
 * posts it, or posts null when the request fails.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.eventBus.SingleLiveEvent;
import com.obraren.weather.model.bean.MineListAdInfoBean;
import com.obraren.weather.model.bean.MinePageConfigBean;
import com.obraren.weather.model.bean.ReceiveFloatingCoinsBean;
import com.obraren.weather.model.bean.SignInListBean;

import java.util.List;

import unnamed.JsonUtils;
import unnamed.StringDecoder;
import unnamed.WeatherApiClient;

public class MineViewModel extends AndroidViewModel {

    /** 页面配置 */
    private MutableLiveData<MinePageConfigBean> pageConfig;
    /**
     * Like the other holders, this is created only by its getter; nothing in this class posts to
     * it.
     */
    private MutableLiveData<List<MineListAdInfoBean>> adInfoList;
    private MutableLiveData<SignInListBean> signInList;
    private MutableLiveData<Integer> coinCount;
    /**
     * A SingleLiveEvent instead of plain LiveData, used only for the floating-coin result of
     * loadFloatingCoins.
     */
    private SingleLiveEvent<ReceiveFloatingCoinsBean> floatingCoinsEvent;


    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The lifecycle hooks here have empty bodies.
     */
    public void onStart() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    public void onStop() {

    }

    /**
     * Observers must call this before addWeatherItems, or the config is changed but never
     * published.
     */
    public MutableLiveData<MinePageConfigBean> getPageConfig() {
        if ( pageConfig == null ) {
            pageConfig = new MutableLiveData<>();
        }
        return pageConfig;
    }


    /**
     * 向天气列表追加两个固定项并发布页面配置
     */
    public void addWeatherItems( MinePageConfigBean bean ) {
        // A null bean returns without posting, so observers see no update at all rather than null.
        if ( bean == null ) return;

        // This is the bean's own list, so the entries below change the caller's object too;
        // calling twice on the same bean appends four entries.
        List<MinePageConfigBean.WeatherListBean> weatherList = bean.weatherList;

        // 全新 item
        MinePageConfigBean.WeatherListBean aNew1 = new MinePageConfigBean.WeatherListBean();
        aNew1.button = StringDecoder.decode("");
        aNew1.imageUrl = StringDecoder.decode("");
        // Both added entries use jumpType 1 and differ only in their decoded strings.
        aNew1.jumpType = 1;
        aNew1.jumpUrl = StringDecoder.decode("");

        weatherList.add( aNew1 );

        // 全新 item
        MinePageConfigBean.WeatherListBean aNew2 = new MinePageConfigBean.WeatherListBean();
        aNew2.button = StringDecoder.decode("");
        aNew2.imageUrl = StringDecoder.decode("");
        aNew2.jumpType = 1;
        aNew2.jumpUrl = StringDecoder.decode("");

        weatherList.add(aNew2);

        // Assigns the same list reference back, so the bean's field is unchanged.
        bean.weatherList = weatherList;


        // postValue delivers on the main thread, so this may be called from a network callback.
        if (this.pageConfig != null) {
            this.pageConfig.postValue(bean);
        }
    }

    public MutableLiveData<List<MineListAdInfoBean>> getAdInfoList() {
        if ( adInfoList == null ) {
            adInfoList = new MutableLiveData<>();
        }
        return adInfoList;
    }

    public MutableLiveData<Integer> getCoinCount() {
        if ( coinCount == null ) {
            coinCount = new MutableLiveData<>();
        }
        return coinCount;
    }

    public MutableLiveData<SignInListBean> getSignInList() {
        if ( signInList == null ) {
            signInList = new MutableLiveData<>();
        }
        return signInList;
    }

    public SingleLiveEvent<ReceiveFloatingCoinsBean> getFloatingCoinsEvent() {
        if ( floatingCoinsEvent == null ) {
            floatingCoinsEvent = new SingleLiveEvent<>();
        }
        return floatingCoinsEvent;
    }

    /**
     * 获取记录信息（用于获取浮空金币）
     */
    public void loadFloatingCoins( ) {
        // A null payload posts nothing, while a failure posts null, so observers see an update
        // only in the failure case.
        WeatherApiClient.getInstance().getJsonRecord(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                if ( data != null) {
                    // The fastjson object is turned back into text and parsed into the bean
                    // through JsonUtils rather than mapped directly.
                    ReceiveFloatingCoinsBean response = JsonUtils.fromJson(data.toString(), ReceiveFloatingCoinsBean.class);

                    if ( floatingCoinsEvent != null ) {
                        floatingCoinsEvent.postValue( response );
                    }
                }
            }

            @Override
            public void onFailure(String code, String reason) {
                // Posting null lets observers tell a failed request apart from one that is still
                // pending.
                if ( floatingCoinsEvent != null ) {
                    floatingCoinsEvent.postValue( null );
                }

            }
        });
    }

}
