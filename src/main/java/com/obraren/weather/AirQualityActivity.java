/*
 * Shows a city's air quality. City id and name come from route extras or, when empty, from saved
 * preferences. A real-time request and a 15-day forecast request both feed the adapter-backed
 * list, and the real-time AQI also picks the action bar background. A touch listener switches the
 * header into a back mode once a scroll has settled and the last item, a news holder, is fully
 * visible. Tapping the back text scrolls to the top and restores the normal header. The adapter's
 * ad holders are paused and refreshed with the activity lifecycle.
 */
package com.obraren.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.adapter.AirQualityAdapter;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;

import io.reactivex.annotations.NonNull;

import java.util.List;

import unnamed.AdCounter;
import unnamed.AdPrefs;
import unnamed.Analytics;
import unnamed.AppContextHolder;
import unnamed.DateUtils;
import unnamed.DebugLog2;
import unnamed.EventTracker;
import unnamed.StringDecoder;
import unnamed.WeatherApiClient;
import unnamed.WeatherDisplayUtils;

/**
 * ARouter opens this screen by this path and then runs the generated injector to fill cityId and
 * cityName.
 */
@Route(path = "/weather/AirQualityActivity")
public class AirQualityActivity extends BaseLoadingActivity {

    private static final String LOG_TAG = StringDecoder.decode("");
    private RecyclerView recyclerView;
    private AirQualityAdapter adapter;

    /**
     * Must not be private, because the generated injector assigns it directly.
     */
    @Autowired
    public String cityId;
    @Autowired
    public String cityName;
    private CommonActionBar actionBar;
    private ImageView backButton;
    private View titleBarUnderLine;
    private NewsLinearLayoutManager newsLayoutManager;
    private RelativeLayout backLayout;
    private TextView backText;
    /**
     * Stays false until a scroll first comes to rest; until then the touch listener cannot enter
     * back mode.
     */
    private boolean canDragBack = false;
    /**
     * Reset to zero whenever the list cannot scroll up, then increased by each dy. It roughly
     * tracks the distance from the top.
     */
    private int scrollOffset;
    private boolean isBackMode = false;
    /**
     * Passed to the adapter as its tag.
     */
    private String defaultTag = "";
    private RealTimeBean realTimeBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_air_quality_activity);

        // Logs the injected values before the preference fallback.
        DebugLog2.logDebugWithTag(LOG_TAG, getClass().getSimpleName() + StringDecoder.decode("") + cityId + StringDecoder.decode("") + cityName);
        // An empty or missing extra falls back to the city stored in AdPrefs.
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            cityId = AdPrefs.getCityId(this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = AdPrefs.getCityName(this);
        }

        DebugLog2.logDebugWithTag(LOG_TAG,
                getClass().getSimpleName() + StringDecoder.decode("") + cityId + StringDecoder.decode("") + cityName);

        // Order matters: initViews finds actionBar, and initActionBar creates the adapter and
        // backText. refreshData and bindListeners then use all of these.
        initViews();
        initActionBar();
        refreshData();

        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), AdCounter.pageSource);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only empty fields are refilled here. Then both requests run again and the title is
        // reset.
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            cityId = AdPrefs.getCityId(this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = AdPrefs.getCityName(this);
        }
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Local copy so the null check and the call see the same reference.
        AirQualityAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.pauseAdHolders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AirQualityAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.refreshAdHolders();
        }
    }

    private void initViews() {
        // back_button is a layout view, separate from the action bar's own back button fetched in
        // initActionBar.
        actionBar = findViewById(R.id.actionbar);
        backButton = findViewById(R.id.back_button);
        titleBarUnderLine = findViewById(R.id.title_bar_under_line);

        backButton.setVisibility(View.VISIBLE);
        titleBarUnderLine.setVisibility(View.GONE);

        actionBar.setTitleColor(StringDecoder.decode(""));
    }

    private void initActionBar() {
        actionBar.initStyle();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
        // This local shadows the backButton field; it is the action bar's internal button.
        ImageView backButton = actionBar.getBackButton();
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        // Layout param margins are in pixels, so this is 10px, not 10dp.
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 10;
        backButton.setLayoutParams(layoutParams);

        recyclerView = findViewById(R.id.air_quality_recycler_view);
        adapter = new AirQualityAdapter(defaultTag, getSupportFragmentManager());
        newsLayoutManager = new NewsLinearLayoutManager(this);
        recyclerView.setLayoutManager(newsLayoutManager);
        recyclerView.setAdapter(adapter);

        backLayout = findViewById(R.id.rl_back);
        backText = findViewById(R.id.tv_back);
        adjustBackLayoutHeight();
    }

    private void refreshData() {
        // Name and area are passed as null, so both lookups use cityId alone. The loading dialog
        // covers only the real-time request.
        loadRealTime(cityId, null, null);
        loadForecast(cityId, null, null);
        // Any suffix is joined after a space; for example, a name "A" with suffix "B" gives the
        // title "A B".
        String localCityName = AdPrefs.getTitleSuffix(this, cityName);
        if (!TextUtils.isEmpty(localCityName)) {
            actionBar.setTitle(cityName + " " + localCityName);
        } else {
            actionBar.setTitle(cityName);
        }
        // Each refreshData call adds another touch listener and another scroll listener, because
        // addOn... appends to the list's listeners rather than replacing them.
        bindListeners();
    }

    private void bindListeners() {
        actionBar.setBackButtonOnClickListener(view -> onBackClick(view));
        backText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Returning to the top and restoring title, icon and hidden back views leaves back
                // mode.
                recyclerView.scrollToPosition(0);
                final Context context = AppContextHolder.getInstance().getContext();
                String localCityName = AdPrefs.getTitleSuffix(context, cityName);
                if (!TextUtils.isEmpty(localCityName)) {
                    actionBar.setTitle(cityName + " " + localCityName);
                } else {
                    actionBar.setTitle(cityName);
                }
                Analytics.trackEvent(StringDecoder.decode(""));
                backText.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // findViewByPosition returns null unless the last item is laid out, so nothing
                // happens until the list nears its end.
                int itemCount = recyclerView.getLayoutManager().getItemCount();
                View view = recyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
                if (view != null) {
                    RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(view);
                    if (viewHolder instanceof MurphyNewsHolder) {
                        MurphyNewsHolder holder = (MurphyNewsHolder) viewHolder;
                        // Back mode needs both a settled earlier scroll and the last item fully on
                        // screen.
                        if (canDragBack && newsLayoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                            // When the touch is inside the news holder, the RecyclerView stops
                            // intercepting, so the holder's children get the gesture.
                            rv.requestDisallowInterceptTouchEvent(holder.isTouchInside(e.getRawX(), e.getRawY()));
                            backText.setVisibility(View.VISIBLE);
                            backLayout.setVisibility(View.VISIBLE);
                            backButton.setVisibility(View.GONE);
                            actionBar.setTitle(StringDecoder.decode(""));
                            isBackMode = true;


                        }

                    }
                }

                // Always false, so the list never claims the gesture; the listener only watches
                // it.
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
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The outer field and the callback parameter are the same RecyclerView.
                if (!AirQualityActivity.this.recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0;
                }
                scrollOffset += dy;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + AirQualityActivity.this.recyclerView.canScrollVertically(-1));
                // 0 is SCROLL_STATE_IDLE. Once set true, canDragBack is never reset in this class.
                if (newState == 0) {
                    canDragBack = true;
                }
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadRealTime(String cityId, String cityName, final String areaId) {
        // Both the success and failure callbacks hide the dialog, so it cannot be left showing.
        showLoadingDialog();
        WeatherApiClient.getInstance().getRealTime(cityId, cityName, areaId, new IResponse<RealTimeBean>() {
            @Override
            public void onSuccess(RealTimeBean data) {
                // Kept so the latest real-time result stays available after the callback.
                realTimeBean = data;
                hideLoadingDialog();
                applyRealTime(data);
            }

            @Override
            public void onFailure(String code, String message) {
                hideLoadingDialog();
            }
        });
    }

    private void loadForecast(String cityId, String cityName, final String areaId) {
        WeatherApiClient.getInstance().get15DayForecast(cityId, cityName, areaId, new IResponse<List<Forecast15DayBean>>() {
            @Override
            public void onSuccess(List<Forecast15DayBean> data) {
                // On failure the server message is shown as a toast; no dialog is involved.
                adapter.setForecastList(data);
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showSingleToast(AirQualityActivity.this, message);
            }
        });
    }

    private void applyRealTime(RealTimeBean realTimeBean) {
        // The AQI value picks the background drawable applied to the action bar.
        int background = WeatherDisplayUtils.getAirBackgroundRes(realTimeBean.aqi);
        actionBar.setActionBarBackgroundResource(background);
        adapter.setRealTimeData(realTimeBean, cityName);
    }

    public void adjustBackLayoutHeight() {
        backLayout.post(new Runnable() {
            @Override
            public void run() {
                // The status bar height is added to the current height, not set. A 48px layout
                // with a 24px bar becomes 72px, and each further call grows it again.
                int s = BarUtils.getStatusBarHeight();
                ViewGroup.LayoutParams commonActionBarLayoutParams = backLayout.getLayoutParams();
                commonActionBarLayoutParams.height += s;
                DateUtils.isNightTime();
                backLayout.setLayoutParams(commonActionBarLayoutParams);
            }
        });
    }

    /**
     * 为actionbar空出来一个状态栏
     */
    public void applyStatusBarPadding() {
        // Height and top padding grow by the same amount, so the bar's content keeps its space
        // below the status bar. For example, 56px with a 24px bar becomes 80px with 24px of
        // padding.
        int mStatusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams commonActionBarLayoutParams = actionBar.getLayoutParams();
        commonActionBarLayoutParams.height += mStatusBarHeight;
        actionBar.setPadding(0, mStatusBarHeight, 0, 0);
        actionBar.setLayoutParams(commonActionBarLayoutParams);
    }
}
