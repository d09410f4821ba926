/*
 * Shows an air-quality page for one city, chosen on attach from stored preferences when a
 * permission is granted or from app defaults otherwise. lazyFetchData drives setup in a fixed
 * order: it binds views, builds the list adapter, then requests real-time and 15-day forecast
 * data, whose callbacks push results into the adapter and action bar. Scroll and touch listeners
 * share the listIdle flag so that a back-to-top control appears once the list rests on its last
 * item. Ad holders in the adapter are paused or refreshed as visibility changes through onPause,
 * setUserVisibleHint and a LiveDataBus observer. A visibility change after setup re-reads the city
 * and reloads both data sets when its code has changed.
 */
package com.obraren.listenweather.page.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lorvaria.notification.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.listenweather.page.adatper.BlackThemAirQualityAdapter;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.NewsLinearLayoutManager;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import unnamed.AdPrefs;
import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.DateUtils;
import unnamed.DebugLog2;
import unnamed.LiveDataBus;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.ThemeCache;
import unnamed.TabSelectListener;
import unnamed.WeatherApiClient;
import unnamed.WeatherDisplayUtils;

public class BlackThemAirQualityFragment extends LayoutBaseFragment implements TabSelectListener {

    private static final java.lang.String logTag = unnamed.StringDecoder.decode("");
    /**
     * City name; when empty the located city is used
     */
    @Autowired
    public String cityName;
    /**
     * City code; when empty the located city is used
     */
    @Autowired
    public String cityCode;

    private CommonActionBar actionBar;

    /**
     * Back button
     */
    private ImageView backButton;

    /**
     * Divider line at the bottom of the actionBar
     */
    private View underLine;
    private BlackThemAirQualityAdapter adapter;
    private RecyclerView recyclerView;
    private NewsLinearLayoutManager layoutManager;

    private RealTimeBean realTimeBean;
    private Fragment fragment;
    private Context context;
    private int scrollY;
    //set once the list has come to rest after scrolling
    private boolean listIdle = false;
    //whether the bottom of the list has been reached
    private boolean bottomTouched = false;
    //back-to-top layout
    private RelativeLayout backLayout;
    private TextView backText;
    /**
     * Passed to the adapter when it is built in initView, and replaced later by onTabSelect.
     */
    private String activityEntrance = unnamed.StringDecoder.decode("");
    
    /**
     * Mirrors the last setUserVisibleHint value seen while the adapter existed and is cleared in
     * onPause; the LiveDataBus observer refreshes ads only while it is true.
     */
    private boolean userVisible2 = false;
    /**
     * Set in initView; setUserVisibleHint re-reads the city only after this is true.
     */
    private boolean viewInitialized = false;

    @Override
    public int getLayoutId() {
        return com.quavafen.template.R.layout.black_weather_air_quality_activity;
    }

    /**
     * Order matters: bindViews finds actionBar, which initView styles, and initView creates the
     * adapter that the data callbacks from initData write into.
     */
    @Override
    public void lazyFetchData() {
        super.lazyFetchData();

        bindViews();

        initView();

        initData();
        // The observer is tied to this fragment's lifecycle; when the state equals the decoded
        // value and the page is user-visible, ads refresh, and any other state, or a hidden page,
        // pauses them.
        LiveDataBus.observe(unnamed.StringDecoder.decode(""),this, new Observer<String>() {
            @Override
            public void onChanged(String state) {
                if (adapter == null)return;
                if (unnamed.StringDecoder.decode("").equals(state)) {
                    if(userVisible2) {
                        adapter.refreshAdHolders();
                        return;
                    }
                }
                adapter.pauseAdHolders();
            }
        });
        unnamed.EventTracker.trackEventWithProps(unnamed.StringDecoder.decode(""),
                unnamed.StringDecoder.decode(""),
                unnamed.StringDecoder.decode(""),
                unnamed.StringDecoder.decode(""),
                unnamed.ThemeCache.currentTheme);
    }

    /**
     * Adapts to the status bar by increasing the actionBar height
     */
    public void adjustForStatusBar() {

        // Each call adds the status bar height to the bar's height and top padding again, so it
        // should run once per layout; with a 24 px status bar, a 48 px bar becomes 72 px with 24
        // px of top padding.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();

        layoutParams.height = layoutParams.height + statusBarHeight;

        actionBar.setPadding(0, statusBarHeight, 0, 0);

        actionBar.setLayoutParams(layoutParams);

    }


    /**
     * Runs before lazyFetchData, so the city chosen here feeds the first requests. With the
     * permission, only a null or empty injected value is replaced from stored preferences; without
     * it, both values are overwritten with the app defaults.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (PermissionUtils.isGranted(unnamed.StringDecoder.decode(""))) {
            if (this.cityCode  == null || TextUtils.isEmpty(this.cityCode)) {
                this.cityCode = unnamed.AdPrefs.getCityCode(this.context);
            }
            if (this.cityName  == null || TextUtils.isEmpty(this.cityName)) {
                this.cityName = unnamed.AdPrefs.getCityName(this.context);
            }
        } else {
            this.cityName = unnamed.AppGlobals.DEFAULT_CITY_NAME;
            this.cityCode = unnamed.AppGlobals.DEFAULT_CITY_CODE;
        }
    }

    /**
     * The two requests run independently, so either callback may arrive first; the title is set
     * right away from cityName, not from the response.
     */
    private void initData() {
        loadRealTimeData(cityCode, null, null);
        loadForecast(cityCode, null, null);
        
        // A non-empty sub-city name is appended after a space, so city "A" with sub-city "B" shows
        // as "A B".
        String subCityName = unnamed.AdPrefs.getSubCityName(context, cityName);
        if(!TextUtils.isEmpty(subCityName)) {
            actionBar.setTitle(cityName + " " + subCityName);
        } else {
            actionBar.setTitle(cityName);
        }
        bindListeners();
    }

    /**
     * The adcode and ipCity arguments are passed through to the client as given; on failure the
     * server message is shown as a toast and the adapter keeps its old list.
     */
    private void loadForecast(String city, String adcode, String ipCity) {
        WeatherApiClient.getInstance().get15DayForecast(city, adcode, ipCity, new IResponse<List<Forecast15DayBean>>() {
            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showSingleToast(context, message);
            }

            @Override
            public void onSuccess(List<Forecast15DayBean> data) {
                adapter.setForecastList(data);
            }
        });
    }

    /**
     * Needs backText, recyclerView and layoutManager from initView, so it must run after it.
     */
    private void bindListeners() {
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Undoes the bottom-touch state: jumps back to the first row, restores the city
                // title that the touch handler replaced, and hides this control again.
                recyclerView.scrollToPosition(0);
                String cityRealName = unnamed.AdPrefs.getSubCityName(context, cityName);
                if(!TextUtils.isEmpty(cityRealName)) {
                    actionBar.setTitle(cityName + " " + cityRealName);
                } else {
                    actionBar.setTitle(cityName);
                }
                unnamed.Analytics.trackEvent(unnamed.StringDecoder.decode(""));
                backText.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The back button click here is only reported to analytics; this listener performs no
        // navigation itself.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Runs on every touch that reaches the list before the list handles it.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                View lastView = recyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
                // The check applies only when the last adapter item is laid out and is a news
                // holder; otherwise nothing changes.
                if (lastView != null && rv.getChildViewHolder(lastView) instanceof MurphyNewsHolder) {
                    MurphyNewsHolder murphyNewsHolder = (MurphyNewsHolder) rv.getChildViewHolder(lastView);
                    //only once the list has settled and the last item is fully visible
                    if (listIdle && layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                        // Parents are told not to intercept when the raw touch point falls inside
                        // the news holder, letting its own content take the gesture, and are
                        // allowed to intercept again when the touch is outside.
                        rv.requestDisallowInterceptTouchEvent(murphyNewsHolder.isTouchInside(e.getRawX(), e.getRawY()));
                        backText.setVisibility(View.VISIBLE);
                        backLayout.setVisibility(View.VISIBLE);
                        actionBar.setTitle(unnamed.StringDecoder.decode(""));
                        bottomTouched = true;
                    }
                }
                // Always false, so the list never claims the gesture here and normal scrolling
                // continues.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //scrolling has finished
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once true this stays true, so later bottom checks depend only on the last
                    // item being fully visible.
                    listIdle = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // At the top the value is reset to 0 before dy is added, so it ends equal to that
                // last delta; a final dy of -12 leaves scrollY at -12.
                if (!BlackThemAirQualityFragment.this.recyclerView.canScrollVertically(-1)) {
                    //reached the top
                    scrollY = 0;
                } 
                scrollY += dy;
            }
        });
    }

    /**
     * Posted so that the layout params exist after the view is laid out; the status bar height is
     * added on each run, and initView calls this once.
     */
    public void adjustBackLayout() {
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams layoutParams = backLayout.getLayoutParams();
                layoutParams.height += statusBarHeight;

                unnamed.DateUtils.isNightTime();
                backLayout.setLayoutParams(layoutParams);
            }
        });

    }

    /**
     * Loads the real-time weather data
     */
    private void loadRealTimeData(String city, String adcode, String ipCity) {
        // The loading dialog is hidden on both success and failure, so every request closes the
        // dialog it opened.
        showLoadingDialog();

        WeatherApiClient.getInstance().getRealTime(city, adcode, ipCity, new IResponse<RealTimeBean>() {

            @Override
            public void onFailure(String code, String message) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(RealTimeBean data) {
                // The response is kept in realTimeBean before the action bar and adapter are
                // updated from it.
                realTimeBean = data;
                hideLoadingDialog();
                applyRealTimeData(BlackThemAirQualityFragment.this, data);
            }
        });
    }

    private static void applyRealTimeData(BlackThemAirQualityFragment black, RealTimeBean data) {
        black.updateAqi(data);
    }

    /**
     * Marks the view ready first, so a later setUserVisibleHint may reload the city even though
     * the rest of setup follows here.
     */
    private void initView() {
        viewInitialized = true;
        actionBar.setTranslucent();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(unnamed.StringDecoder.decode(""));
        ImageView backButton = actionBar.getBackButton();
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        // The margins are raw pixel values, not dp.
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 10;
        backButton.setLayoutParams(layoutParams);

        recyclerView = rootView.findViewById(R.id.air_quality_recycler_view);
        // The adapter takes the entrance value current at this point; later changes reach it only
        // through onTabSelect.
        adapter = new BlackThemAirQualityAdapter(activityEntrance, getChildFragmentManager());
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        backLayout = rootView.findViewById(R.id.rl_back);
        backText = rootView.findViewById(com.oppo.news.R.id.tv_back);

        adjustBackLayout();
    }

    /**
     * Updates the AQI display
     */
    private void updateAqi(RealTimeBean data) {
        //the action bar background follows the pollution index
        int aqiBackgroundColor = WeatherDisplayUtils.getAirBackgroundRes(data.aqi);
        actionBar.setActionBarBackgroundResource(aqiBackgroundColor);
        adapter.setRealTimeData(data, cityName);
    }

    /**
     * Finds the views
     */
    private void bindViews() {
        actionBar = rootView.findViewById(com.x.s.ig.R.id.actionbar);
        backButton = rootView.findViewById(com.x.s.ig.R.id.back_button);
        underLine = rootView.findViewById(R.id.title_bar_under_line);

        backButton.setVisibility(View.GONE);
        underLine.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode("") + cityName);
        if (adapter != null) {
            // Pausing here, together with clearing userVisible2, keeps the LiveDataBus observer
            // from refreshing ads while the fragment is paused.
            adapter.pauseAdHolders();
        }
        userVisible2 = false;
    }

    @Override
    public void onTabSelect(SceneAdPath adPath, boolean match) {
        unnamed.DebugLog2.logDebugWithTag(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode("") + match + unnamed.StringDecoder.decode("") + (adPath != null ? adPath.toString() : ""));
        // When the entrance differs from the decoded value it is stored and handed to the adapter
        // through setCityCode.
        if (adPath.getActivityEntrance() != unnamed.StringDecoder.decode("")) {
            activityEntrance = adPath.getActivityEntrance();
            adapter.setCityCode(activityEntrance);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();

        if (adapter != null) {
            // Rebinds every row so the list reflects data that arrived while the page was hidden.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(adapter != null) {
            Log.e(unnamed.StringDecoder.decode(""), unnamed.StringDecoder.decode("") + cityName + unnamed.StringDecoder.decode("") + isVisibleToUser);
            userVisible2 = isVisibleToUser;
            if(isVisibleToUser) {
                if(viewInitialized) {
                    if(context == null) return;
                    if(actionBar == null) return;
                    // Unlike onAttach, a granted permission here always overwrites both values
                    // from stored preferences, not just empty ones.
                    String oldCityCode = cityCode;
                    if(PermissionUtils.isGranted(unnamed.StringDecoder.decode(""))) {
                        cityCode = unnamed.AdPrefs.getCityCode(context);
                        cityName = unnamed.AdPrefs.getCityName(context);
                        String subCityName = unnamed.AdPrefs.getSubCityName(context, cityName);
                        if(!TextUtils.isEmpty(subCityName)) {
                            actionBar.setTitle(cityName + " " + subCityName);
                        } else {
                            actionBar.setTitle(cityName);
                        }
                    } else {
                        cityName = unnamed.AppGlobals.DEFAULT_CITY_NAME;
                        cityCode = unnamed.AppGlobals.DEFAULT_CITY_CODE;
                        actionBar.setTitle(cityName);
                    }
                    // oldCityCode must be non-null here; when the city code is unchanged no
                    // request is sent and only the ads refresh.
                    if(!oldCityCode.equals(cityCode)) {
                        loadRealTimeData(cityCode, null, null);
                        loadForecast(cityCode, null, null);
                    }
                }
                adapter.refreshAdHolders();
            } else {
                adapter.pauseAdHolders();
            }
        }
    }
}
