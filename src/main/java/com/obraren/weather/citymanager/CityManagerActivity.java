/*
 * Shows the user's saved cities in a reorderable list, lets them open a city, toggle reminders,
 * reorder entries and refresh. onCreate builds the views, the drag helper and the throttled click
 * streams, and onResume wires the view-model observers on first resume and reloads on later ones.
 * Loading server cities feeds the adapter and triggers a weather load, whose result replaces the
 * adapter data and stops the refresh spin. Drag moves only mark the order as changed; the new
 * order and reminder choices are pushed to the view model only when the finish button is tapped.
 * City-deleted events from the event bus also trigger a reload.
 */
package com.obraren.weather.citymanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.jakewharton.rxbinding2.view.RxView;
import com.obraren.common.view.CommonActionBar;
import com.obraren.database.bean.CityInfo;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;
import com.obraren.weather.citymanager.view.ClassifyItemDecoration;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Analytics;
import unnamed.AdPrefs;
import unnamed.CityDeletedEvent;
import unnamed.DebugLog2;
import unnamed.LiveDataBus;
import unnamed.ItemTouchDefaults;
import unnamed.LiveDataHub;
import unnamed.StringDecoder;

/**
 * 管理城市
 */
@Route(path = "/weather/CityManagerActivity2")
public class CityManagerActivity extends BaseLoadingActivity implements View.OnClickListener {

    private CommonActionBar actionBar;
    private RecyclerView cityRecyclerView;
    private CityManagerAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Latest list delivered by the server-cities observer; item-click and remind callbacks index
     * into it by adapter position, so it is null until that observer first fires.
     */
    private List<CityInfo> cityList;
    /**
     * Set by a successful drag move and cleared only after the finish button writes the new order
     * back, so several drags are saved in a single pass.
     */
    private boolean orderChanged = false;
    private TextView editCityView;
    private TextView addCityView;
    private Group editGroup;
    private TextView finishView;
    private LinearLayout searchLayout;
    private CityManagerViewModel viewModel;
    /**
     * Drives the spin loop in spinView: set by the refresh button, cleared when the weather list
     * arrives.
     */
    private boolean refreshing = false;

    /**
     * While refreshing is true, each call starts a fresh 1.5-second 0–360 rotation, and its end
     * callback calls spinView again, so the view keeps turning. Once refreshing is false, the next
     * call creates an animator and cancels it before any listener is attached, so no end callback
     * follows and the loop stops at the end of the current turn.
     */
    private void spinView(final View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0.0f, 360.0f);
        if (refreshing) {
            objectAnimator.setDuration(1500);
            objectAnimator.start();
        } else {
            objectAnimator.cancel();
        }
        // The listener is added after start, which is still early enough to receive the end of
        // this run.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                spinView(view);
            }
        });
    }

    private void initViews() {
        actionBar = findViewById(R.id.actionbar);
        actionBar.setupDefaults();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(
                view -> onBackClick(view));
        Drawable leftIconDrawable = ContextCompat.getDrawable(this, R.drawable.icon_citymanager_update);
        // Refresh button: marks a refresh in progress, starts spinning the tapped icon and reloads
        // server cities; the spin ends only after the weather list for those cities comes back.
        actionBar.addIconButton(leftIconDrawable, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                refreshing = true;
                spinView(view);
                viewModel.loadServerCities();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        searchLayout = findViewById(R.id.bg_ic_search);
        searchLayout.setOnClickListener(this);
        cityRecyclerView = findViewById(R.id.rv_city);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cityRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CityManagerAdapter();
        ClassifyItemDecoration classifyItemDecoration = new ClassifyItemDecoration();
        cityRecyclerView.addItemDecoration(classifyItemDecoration);
        cityRecyclerView.setFocusableInTouchMode(false);
        cityRecyclerView.setAdapter(adapter);
        editCityView = findViewById(R.id.tv_edit_city);
        addCityView = findViewById(R.id.tv_add_city);
        editCityView.setOnClickListener(this);
        addCityView.setOnClickListener(this);
        editGroup = findViewById(R.id.group_edit);
        finishView = findViewById(R.id.tv_finish);
        finishView.setOnClickListener(this);

        // Opening a city hands its code to the bus under a fixed key and closes this screen; taps
        // are ignored while cityList is empty or null.
        adapter.setItemClickListener(new CityManagerAdapter.OnItemSelectListener() {
            @Override
            public void onClick(int position) {
                if (cityList != null && cityList.size() > 0) {
                    String cityCode = cityList.get(position).getCityCode();
                    cityList.get(position).getLatitude();
                    cityList.get(position).getLongitude();

                    // A city with an empty code is not published, and the screen stays open.
                    if (!TextUtils.isEmpty(cityCode)) {
                        LiveDataBus.put(StringDecoder.decode(""), cityCode);
                        finish();
                    }
                }
            }
        });

        // Asks the view model to upload the tapped city's code.
        adapter.setRemindListener(new CityManagerAdapter.OnRemindListener() {
            @Override
            public void onClick(int position) {
                String cityCode = cityList.get(position).getCityCode();
                viewModel.uploadCity(cityCode);
            }
        });

    }

    /**
     * Builds the drag-and-swipe callback around the adapter's non-empty city list and attaches it
     * to the list view; custom behaviour covers which rows can move, the swap itself and the card
     * background during a drag.
     */
    private void initItemTouchHelper() {
        DefaultItemTouchHelperCallback touchHelperCallback = new DefaultItemTouchHelperCallback(new DefaultItemTouchHelperCallback.ItemTouchListener() {
            // The row at index equal to the number of real cities is the extra trailing item; with
            // 3 cities at 0–2, position 3 cannot be dragged.
            @Override
            public boolean isPositionMovable(int adapterPosition) {
                //列表末尾的额外项不可拖动
                return adapterPosition != adapter.getNonEmptyCities().size();
            }

            // Position 0 holds the default city, so a move is refused if either end is 0; moving 2
            // to 1 swaps them and returns true, while moving 1 to 0 returns false and leaves the
            // list unchanged.
            @Override
            public boolean onMove(int srcPosition, int targetPosition) {
                //不能拖动默认城市并且不能上移到第一项
                if (srcPosition != 0 && targetPosition != 0) {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + srcPosition + StringDecoder.decode("") + targetPosition);
                    orderChanged = true;
                    // The backing list is swapped before the adapter is notified, so the rebound
                    // rows show the new order.
                    Collections.swap(adapter.getNonEmptyCities(), srcPosition, targetPosition);
                    adapter.notifyItemMoved(srcPosition, targetPosition);
                    return true;
                }
                return false;
            }

            @Override
            public boolean isSwipeEnabled() {
                // Swipe and drag settings and the moved callback keep the defaults supplied by
                // ItemTouchDefaults.
                return ItemTouchDefaults.isSwipeEnabled(this);
            }

            @Override
            public void onItemSwiped(int position) {
                ItemTouchDefaults.onItemSwiped(this, position);
            }

            @Override
            public void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, int srcPosition, RecyclerView.ViewHolder targetHolder, int targetPosition, int x, int y) {
                ItemTouchDefaults.onItemMoved(this, recyclerView, srcHolder, srcPosition, targetHolder, targetPosition, x, y);
            }

            @Override
            public boolean isDragEnabled() {
                return ItemTouchDefaults.isDragEnabled(this);
            }

            @Override
            public void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                // Once a drag ends, the row's background is reset to transparent (colour 0),
                // undoing the highlight set in onItemSelected.
                holder.itemView.setBackgroundColor(0);
            }

            @Override
            public void onItemSelected(RecyclerView.ViewHolder holder, int actionState) {
                //更新卡片拖拽颜色
                if (actionState != 0 && holder != null) {
                    // A non-zero action state means a drag or swipe has begun; a null holder is
                    // passed when the gesture is released.
                    holder.itemView.setBackgroundResource(R.drawable.shadowcolor_ffe6e6e6_solid_ffffffff);
                }
            }
        });
        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        // Attached after the adapter is set in initViews, so the helper works on the populated
        // list.
        itemTouchHelper.attachToRecyclerView(cityRecyclerView);
    }

    /**
     * Scoped to the given activity through the shared factory, so repeated calls for the same
     * activity return the same view model, which survives configuration changes.
     */
    @NonNull
    public static CityManagerViewModel obtainViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(CityManagerViewModel.class);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * RxBinding's click stream installs its own click listener, replacing the one set in
     * initViews. Taps on these two views therefore arrive here, not in onClick. throttleFirst
     * passes the first tap and drops any others within two seconds, so a double tap opens only one
     * screen.
     */
    private void bindClickListeners() {
        RxView.clicks(searchLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });

        RxView.clicks(addCityView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });
    }

    private void observeViewModel() {
        // Each new city list is stored, shown at once, and its codes are collected in list order
        // to request weather for the same cities.
        viewModel.getServerCities().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                if (cityInfos != null) {
                    cityList = cityInfos;
                    adapter.setData(cityList);
                    List<String> cityCodes = new ArrayList<>();
                    for (int i = 0; i < cityList.size(); i++) {
                        cityCodes.add(cityList.get(i).getCityCode());
                    }
                    viewModel.loadWeather(cityCodes);
                }
            }
        });

        // Loading starts only after the observer above is registered, so the first result is not
        // missed.
        viewModel.loadServerCities();

        // Any add-city result, whatever its content, triggers a fresh reload from the server.
        viewModel.getCityAddResult().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> result) {
                viewModel.loadServerCities();
            }
        });

        // The weather-enriched list replaces the adapter data and ends the refresh, which lets
        // spinView's loop stop.
        viewModel.getWeatherCities().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                refreshing = false;
                adapter.setData(cityInfos);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeletedEvent event) {
        viewModel.loadServerCities();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Entering edit mode hides the edit group and search bar, shows the finish button and
        // switches the adapter with setEditMode(false).
        if (v.getId() == R.id.tv_edit_city) {
            adapter.setEditMode(false);
            editGroup.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            finishView.setVisibility(View.VISIBLE);
            Analytics.trackEvent(StringDecoder.decode(""));
        } else if (v.getId() == R.id.tv_finish) {
            // Finishing restores the normal layout and calls setEditMode(true). It then writes
            // back the non-empty city list, first reminder flags and then the order.
            finishView.setVisibility(View.GONE);
            editGroup.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);

            List<CityInfo> cityInfosTest = adapter.getNonEmptyCities();

            // 回传各城市的提醒设置
            if (adapter.isSelectMode()) {
                // The first-city reminder flag is set to true and turned back to false only if the
                // city at index 0 has its reminder on. Every city, in list order, is then re-added
                // with its own flag.
                AdPrefs.setFirstCityRemind(this, true);
                if (cityInfosTest != null && cityInfosTest.size() > 0) {
                    for (int i = 0; i < cityInfosTest.size(); i++) {
                        String cityCode = cityInfosTest.get(i).getCityCode();
                        Boolean isRemind = cityInfosTest.get(i).isRemind();

                        if (i == 0 && isRemind) {
                            AdPrefs.setFirstCityRemind(this, false);
                        }

                        viewModel.addCity(cityCode, isRemind);
                    }
                }
            }

            // 排序过
            if (orderChanged) {
                if (cityInfosTest != null && cityInfosTest.size() > 0) {
                    for (int i = 0; i < cityInfosTest.size(); i++) {
                        String cityCode = cityInfosTest.get(i).getCityCode();

                        // Each city is sent with its one-based position: for [A, B, C] the calls
                        // are (1, A), (2, B), (3, C).
                        viewModel.removeCity(i+1, cityCode);
                    }

                    // After saving the order, the list is redrawn and a null value is posted on a
                    // shared key. orderChanged is cleared only here, so with an empty list the
                    // flag stays set.
                    adapter.notifyDataSetChanged();
                    LiveDataHub.getInstance().getLiveData(StringDecoder.decode("")).postValue(null);
                    orderChanged = false;
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citysmanager);
        // The view model must exist before initViews, whose callbacks call into it.
        viewModel = CityManagerActivity.obtainViewModel(this);
        // Registered before any view setup so city-deleted events reach deleteCityData for the
        // whole life of the screen.
        EventBus.getDefault().register(this);
        initViews();
        // Runs after initViews because it needs both the adapter and the list view.
        initItemTouchHelper();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume finds no observers and wires them, which also performs the initial
        // load. Later resumes, such as returning from search or add-city, only reload. This keeps
        // observers from being registered twice.
        if (viewModel.getServerCities().hasObservers()) {
            viewModel.loadServerCities();
        } else {
            observeViewModel();
        }
    }

}
