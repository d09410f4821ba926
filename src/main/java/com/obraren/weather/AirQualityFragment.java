/*
 * Shows air-quality details for one location: current conditions and a 15-day forecast fed to a
 * RecyclerView adapter under a custom action bar. onAttach settles the location id and city name
 * from routing arguments, stored preferences or app defaults. lazyFetchData binds and styles the
 * views before it requests data and attaches listeners, since both steps use those views.
 * Visibility callbacks, onPause and a LiveData bus event refresh or pause the adapter's ad
 * holders. When the page becomes visible again, it re-reads the location and refetches if the id
 * changed.
 */
package com.obraren.weather;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import unnamed.AdCounter;
import unnamed.AdPrefs;
import unnamed.AppGlobals;
import unnamed.Analytics;
import unnamed.DateUtils;
import unnamed.DebugLog2;
import unnamed.LiveDataBus;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.TabSelectListener;
import unnamed.WeatherApiClient;
import unnamed.WeatherDisplayUtils;

public class AirQualityFragment extends LayoutBaseFragment implements TabSelectListener {

    private static final String logTag = StringDecoder.decode("");
    private Context context;
    private AirQualityAdapter adapter;

    /**
     * Set by the ARouter injector from the arguments bundle; onAttach substitutes stored or
     * default values when it is empty.
     */
    @Autowired
    public String cityName;

    @Autowired
    public String locationId;
    private RecyclerView recyclerView;
    private View titleUnderLine;
    private CommonActionBar actionBar;
    private ImageView backButton;
    /**
     * Becomes true the first time the list goes idle and is never reset here; until then the touch
     * handler cannot enter back-to-top mode.
     */
    private boolean scrollSettled = false;
    private boolean actionBarHidden = false;
    private RelativeLayout backLayout;
    private TextView backTextView;
    private NewsLinearLayoutManager layoutManager;
    private RealTimeBean realTimeData;
    /**
     * Running vertical scroll total in pixels, measured from the last time the list reached its
     * top.
     */
    private int scrollOffset;
    /**
     * Passed to the adapter when it is created and replaced later by onTabSelect.
     */
    private String currentEntrance = StringDecoder.decode("");
    /**
     * Mirrors the latest visibility hint and is cleared in onPause; the bus observer refreshes ad
     * holders only while it is true.
     */
    private boolean userVisible4 = false;
    /**
     * Set by initView; setUserVisibleHint re-reads the location and title only after this is true.
     */
    private boolean viewInitialized = false;
    private Fragment parentFragment;

    /**
     * Both requests carry only the location id. The title appends the stored district name after a
     * space when one exists, e.g. city "A" with district "B" gives "A B".
     */
    private void initData() {
        requestRealTimeData(locationId, null, null);
        requestForecast(locationId, null, null);
        String city = cityName;
        String weatherStatus = AdPrefs.getDistrictName(context, city);
        if (!TextUtils.isEmpty(weatherStatus)) {
            actionBar.setTitle(city + " " + weatherStatus);
        } else {
            actionBar.setTitle(city);
        }
        // Listeners are attached last because they dereference recyclerView and backTextView,
        // which initView looks up.
        setupListeners();
    }

    /**
     * Must run after bindActionBarViews, because it styles actionBar, which is null until then.
     */
    private void initView() {
        viewInitialized = true;
        actionBar.applyDefaultStyle();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
        ImageView backView = actionBar.getBackButton();
        backView.setPadding(0, 0, 0, 0);
        backView.setImageResource(R.drawable.ic_arrow_white);
        // The cast requires the back button's parent to be a RelativeLayout; the margins are set
        // in raw pixels.
        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) backView.getLayoutParams();
        backLayoutParams.leftMargin = 10;
        backLayoutParams.bottomMargin = 10;
        backView.setLayoutParams(backLayoutParams);
        recyclerView = rootView.findViewById(R.id.air_quality_recycler_view);
        // The adapter gets the entrance value current at creation; later tab changes reach it
        // through onTabSelect.
        adapter = new AirQualityAdapter(currentEntrance, getChildFragmentManager());
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        backLayout = rootView.findViewById(R.id.rl_back);
        backTextView = rootView.findViewById(R.id.tv_back);
        this.postStatusBarPadding();
    }

    private void setupListeners() {
        // Back-to-top control: it jumps to the first item, restores the city title, then hides
        // itself again.
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                String title = cityName;
                String community = AdPrefs.getDistrictName(context, title);
                if (!TextUtils.isEmpty(community)) {
                    actionBar.setTitle(title + " " + community);
                } else {
                    actionBar.setTitle(title);
                }
                Analytics.trackEvent(StringDecoder.decode(""));
                backTextView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // This listener only reports the click to analytics; no navigation happens here.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            // Inspects each touch without consuming it, since it always returns false. The
            // back-to-top controls appear only when three things hold: the last adapter item is a
            // laid-out MurphyNewsHolder, the list has settled at least once, and that item is
            // fully visible.
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                int count = layoutManager1.getItemCount();
                int lastIndex = count - 1;
                View lastView = layoutManager1.findViewByPosition(lastIndex);
                RecyclerView.ViewHolder holder;
                // findViewByPosition returns null when the last item is not laid out, so nothing
                // changes until the list nears its end.
                if (lastView != null && rv.getChildViewHolder(lastView) instanceof MurphyNewsHolder && (holder = rv.getChildViewHolder(lastView)) instanceof MurphyNewsHolder) {
                    MurphyNewsHolder murphyNewsHolder = (MurphyNewsHolder) holder;
                    if (scrollSettled && layoutManager.findLastCompletelyVisibleItemPosition() == lastIndex) {
                        // Passing true stops the RecyclerView and its parents from intercepting
                        // this gesture, so a touch inside the news item is left to that item.
                        rv.requestDisallowInterceptTouchEvent(murphyNewsHolder.isTouchInside(e.getRawX(), e.getRawY()));
                        backTextView.setVisibility(View.VISIBLE);
                        backLayout.setVisibility(View.VISIBLE);
                        actionBar.setTitle(StringDecoder.decode(""));
                        actionBarHidden = true;
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollSettled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // When the list cannot scroll further up, the total restarts from zero before this
                // call's dy is added.
                if (!AirQualityFragment.this.recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                }
                scrollOffset += dy;
            }
        });
    }

    private void applyRealTimeData(RealTimeBean realTimeBean) {
        // The background resource is chosen from the AQI value; the adapter then receives the data
        // together with the current city name.
        int background = WeatherDisplayUtils.getAirBackgroundRes(realTimeBean.aqi);
        actionBar.setActionBarBackgroundResource(background);
        adapter.setRealTimeData(realTimeBean, cityName);
    }

    /**
     * The loading dialog covers the request. Both callbacks hide it, but only success stores the
     * bean and updates the UI, so a failure leaves earlier data on screen.
     */
    private void requestRealTimeData(String locationId, String userId, String param) {
        showLoadingDialog();
        WeatherApiClient.getInstance().getRealTime(locationId, userId, param, new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean loadedRealTime) {
                realTimeData = loadedRealTime;
                hideLoadingDialog();
                applyRealTimeData(realTimeData);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        bindActionBarViews();
        // Order matters: views are bound first, then styled and given the adapter, then data is
        // requested and listeners are attached.
        initView();
        initData();
        // The observer is tied to this fragment's lifecycle. A matching status while the page is
        // visible refreshes ad holders, and any other value pauses them.
        LiveDataBus.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String postponedStatus) {
                if (adapter == null) {
                    return;
                }
                if (StringDecoder.decode("").equals(postponedStatus) && userVisible4) {
                    adapter.refreshAdHolders();
                } else {
                    adapter.pauseAdHolders();
                }
            }
        });
        // Reports an analytics event that carries the current AdCounter.count as a string.
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(AdCounter.count));
    }

    /**
     * Hides the layout's own back button and underline.
     */
    private void bindActionBarViews() {
        actionBar = rootView.findViewById(R.id.actionbar);
        backButton = rootView.findViewById(R.id.back_button);
        titleUnderLine = rootView.findViewById(R.id.title_bar_under_line);
        backButton.setVisibility(View.GONE);
        titleUnderLine.setVisibility(View.GONE);
    }

    /**
     * Grows the bar by the status bar height and pads its top by the same amount, e.g. a 48px bar
     * under a 24px status bar becomes 72px with 24px top padding. Each call adds the height again.
     */
    public void adjustForStatusBar() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        actionBar.setPadding(0, statusBarHeight, 0, 0);
        actionBar.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_air_quality_activity;
    }

    /**
     * Runs before any view exists, so it only settles locationId and cityName. With the permission
     * granted, empty injected values fall back to stored preferences; without it, both are forced
     * to app defaults, overriding routed values.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            locationId = (locationId == null || TextUtils.isEmpty(locationId)) ? AdPrefs.getLocationId(this.context) : locationId;
            cityName = (cityName == null || TextUtils.isEmpty(cityName)) ? AdPrefs.getCityName(this.context) : cityName;
        } else {
            cityName = AppGlobals.DEFAULT_CITY_NAME;
            locationId = AppGlobals.DEFAULT_LOCATION_ID;
        }
    }

    @Override
    public void onPause() {
        // Pausing ad holders and clearing the visibility flag stops later bus events from
        // refreshing ads while the page is in the background.
        super.onPause();
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName);
        if (adapter != null) {
            adapter.pauseAdHolders();
        }
        userVisible4 = false;
    }

    /**
     * Unlike the real-time request, this one shows no loading dialog. Success replaces the
     * adapter's forecast list, and failure toasts the returned error message.
     */
    private void requestForecast(String locationId, String params, String temperature) {
        WeatherApiClient.getInstance().get15DayForecast(locationId, params, temperature, new IResponse<List<Forecast15DayBean>>() {
            @Override
            public void onSuccess(List<Forecast15DayBean> loadedForecast) {
                adapter.setForecastList(loadedForecast);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                ToastUtils.showSingleToast(context, errorMessage);
            }
        });
    }

    @Override
    public void onTabSelect(SceneAdPath adPath, boolean useDday) {
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + useDday + StringDecoder.decode("") + ((adPath != null) ? adPath.toString() : ""));
        // Only an entrance that differs from the decoded constant is stored and handed to the
        // adapter.
        if (!StringDecoder.decode("").equals(adPath.getActivityEntrance())) {
            currentEntrance = adPath.getActivityEntrance();
            adapter.setCityName(currentEntrance);
        }
    }

    @Override
    public void onVisible() {
        // Rebinds every row each time the page becomes visible, but only after lazyFetchData has
        // created the adapter.
        super.onVisible();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * post status bar padding
     */
    public void postStatusBarPadding() {
        // Posted so it runs after layout, when backLayout has real layout params. The overlay
        // grows by the status bar height, and each call adds it again.
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams actionbarLayoutParams = backLayout.getLayoutParams();
                actionbarLayoutParams.height += height;
                DateUtils.isNightTime();
                backLayout.setLayoutParams(actionbarLayoutParams);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (adapter != null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName + StringDecoder.decode("") + isVisibleToUser);
            this.userVisible4 = isVisibleToUser;
            if (isVisibleToUser) {
                if (viewInitialized) {
                    if (context == null) {
                        return;
                    }
                    if (actionBar == null) {
                        return;
                    }
                    // Keeps the previous id so it can be compared after the update below.
                    String locationId = this.locationId;
                    if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                        this.locationId = AdPrefs.getLocationId(context);
                        String city;
                        cityName = city = AdPrefs.getCityName(context);
                        String community = AdPrefs.getDistrictName(context, city);
                        if (!TextUtils.isEmpty(community)) {
                            actionBar.setTitle(city + " " + community);
                        } else {
                            actionBar.setTitle(city);
                        }
                    } else {
                        cityName = AppGlobals.DEFAULT_CITY_NAME;
                        this.locationId = AppGlobals.DEFAULT_LOCATION_ID;
                        actionBar.setTitle(cityName);
                    }
                    // Refetches only on a real change, so a page showing the same stored id keeps
                    // its loaded data.
                    if (!locationId.equals(this.locationId)) {
                        requestRealTimeData(this.locationId, null, null);
                        requestForecast(this.locationId, null, null);
                    }
                }
                adapter.refreshAdHolders();
            } else {
                adapter.pauseAdHolders();
            }
        }
    }
}
