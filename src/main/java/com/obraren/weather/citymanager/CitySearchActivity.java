/*
 * Runs a city picker screen with three views of city data: a grid of default cities, a drill-down
 * grid that walks from top-level entries into nested areas, and a keyword search list, all fed by
 * LiveData from CitySearchViewModel. Drill-down levels are kept in navStack as (title, list) pairs
 * so the go-back button can restore the previous grid, and rootLevel is pushed back whenever the
 * stack empties. A chosen city leaves the screen in one of three ways: returned through setResult
 * when the intent asked for a result, posted as a CityInfo on a LiveDataHub channel when
 * callbackKey is set, or saved through CityDatabase, after which its code is posted on LiveDataBus
 * and an ARouter route is opened. onCreate must build the views before registering observers,
 * because the observers use the recyclers and view fields.
 */
package com.obraren.weather.citymanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.database.bean.CityInfo;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.citymanager.adapter.CityHotAdapter;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;
import com.obraren.weather.citymanager.adapter.CitySearchAdapter;
import com.obraren.weather.citymanager.view.SpaceItemDecoration;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.List;
import java.util.Stack;

import unnamed.AppContextHolder;
import unnamed.Analytics;
import unnamed.CityDatabase;
import unnamed.StringDecoder;
import unnamed.EventTracker;
import unnamed.LiveDataBus;
import unnamed.SoftKeyboardUtils;
import unnamed.LiveDataHub;
import unnamed.SearchTextUtils;

/**
 * 城市选择界面
 */
@Route(path = "/weather/CitySearchActivity")
public class CitySearchActivity extends BaseLoadingActivity implements View.OnClickListener {

    /**
     * Boolean intent extra read in onCreate; when true, leaving by back is blocked and every
     * selection ends in setResult with code 2.
     */
    public static final String EXTRA_RETURN_RESULT = StringDecoder.decode("");
    /**
     * Key under which the picked entry's getName__cn value is put into the result intent.
     */
    public static final String EXTRA_CITY_NAME = StringDecoder.decode("");

    private EditText searchEdit;
    private TextView cancelButton, goBackButton, titleText;
    private RecyclerView hotRecycler, provRecycler, keywordRecycler;
    private Group hotGroup;
    private CommonActionBar actionBar;
    private CitySearchAdapter searchAdapter;
    private CityHotAdapter hotAdapter;
    private CityProvAdapter provAdapter;
    private CitySearchViewModel viewModel;
    /**
     * Normalized text of the search box, set on every text change; a search is only requested
     * while it is non-empty.
     */
    private String keyword;
    private String searchHint;
    /**
     * Rows of the keyword list; onSearchItemClick indexes it by the clicked position, so it is
     * always replaced together with the search adapter's data.
     */
    private List<CityInfo> searchResults;
    /**
     * List currently shown in the drill-down grid; replaced on each drill-down result and restored
     * from navStack by goBack.
     */
    private List<CityInfo> provCities;
    /**
     * Default cities shown in the hot grid; onHotItemClick indexes it by the clicked position.
     */
    private List<CityInfo> hotCities;
    private ViewStub errorStub;
    /**
     * First non-null hot-city list, captured once as the bottom navigation level and pushed again
     * when goBack empties the stack.
     */
    private Pair<String, List<CityInfo>> rootLevel;

    private boolean returnResult = false;
    // 使用栈结构来维护街道导航路径
    private Stack<Pair<String, List<CityInfo>>> navStack = new Stack<>();
    // 添加一个字段来跟踪当前显示的标题
    private String currentTitle = StringDecoder.decode("");

    /**
     * Filled by the ARouter syringe when the intent carries it; when non-empty, selections hand
     * the CityInfo to LiveDataHub and finish instead of saving the city.
     */
    @Autowired
    public String callbackKey;//非空时选择城市后走回调

    /**
     * Order matters: initViews must run before setupObservers, which uses keywordRecycler and
     * navStack. The adapters are built afterwards, but the observers only receive data once the
     * activity is started, and by then every setup call has run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        viewModel = obtainViewModel(this);
        // Defaults to false, so the back key and back button work normally unless the caller asked
        // for a result.
        returnResult = getIntent().getBooleanExtra(EXTRA_RETURN_RESULT, false);
        initViews();
        setupObservers();
        setupSearchWatcher();
        setupHotList();
        setupProvRecycler();
        setupSearchList();
    }

    private void initViews() {
        errorStub = findViewById(R.id.view_stub_error);

        actionBar = findViewById(R.id.actionbar);
        actionBar.initDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // In return-result mode the back button only shows a toast, so the screen can be
                // left only by choosing a city.
                if (CitySearchActivity.this.returnResult) {
                    ToastUtils.showSingleToast(CitySearchActivity.this, StringDecoder.decode(""));
                } else {
                    finish();
                }
                // Reports the click to Sensors Data auto-tracking after the click has been
                // handled; every click handler here ends with this call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        hotGroup = findViewById(R.id.group);
        cancelButton = findViewById(R.id.search_cancel);
        cancelButton.setOnClickListener(this);

        searchEdit = findViewById(R.id.edtSearch);
        // setupSearchWatcher later sets another click listener on this view, and because a View
        // holds a single click listener, that later one is the listener that takes effect.
        searchEdit.setOnClickListener(this);

        // 直接从View获取提示文字
        searchHint = searchEdit.getHint().toString();
        // Re-applies the hint taken from the layout only when the layout provided a non-empty one.
        if (!TextUtils.isEmpty(searchHint)) {
            searchEdit.setHint(searchHint);
        }

        hotRecycler = findViewById(R.id.recycle_hot);
        provRecycler = findViewById(R.id.recycle_prov);
        keywordRecycler = findViewById(R.id.recycle_keyword);
        titleText = findViewById(R.id.text_prov);

        // Initialize goBackButton
        goBackButton = findViewById(R.id.text_go_back);
        // Each tap pops one navigation level off navStack through goBack.
        goBackButton.setOnClickListener(this::onGoBackClick);
    }

    private void setupObservers() {
        // Hides the soft keyboard as soon as the user starts dragging the search results.
        keywordRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SoftKeyboardUtils.hideKeyboard(getApplicationContext(), keywordRecycler);
                }
            }
        });
        // Default cities drive both hotCities and the hot grid; a null emission leaves both
        // unchanged.
        viewModel.getDefaultCities().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                if (cityInfos != null) {
                    setHotCities(CitySearchActivity.this, cityInfos);
                    getHotAdapter(CitySearchActivity.this).setData(cityInfos);
                }
            }
        });
        // The load is requested after observe is registered, so its result reaches this observer.
        viewModel.loadDefaultCities();

        viewModel.getHotCities().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                // 更新省份/热门城市列表
                if (cityInfos != null) {
                    // Only the first non-null list becomes rootLevel and is pushed; later
                    // emissions just replace the grid without adding levels.
                    if (rootLevel == null) {
                        rootLevel = new Pair<>(StringDecoder.decode(""), cityInfos);
                        navStack.push(rootLevel); // Push root level to stack
                    }
                    setProvCities(CitySearchActivity.this, cityInfos);
                    getProvAdapter(CitySearchActivity.this).setData(cityInfos);
                }
            }
        });
        viewModel.loadHotCities();

        // A drill-down result, with pair.first as the new title and pair.second as the child list.
        // The current title and list are pushed first so goBack can restore them. Example: with
        // the stack at [root], choosing an entry pushes (old title, root list), giving a size of
        // 2, and the go-back button is shown.
        viewModel.getCityPairs().observe(this, new Observer<Pair<String, List<CityInfo>>>() {
            @Override
            public void onChanged(Pair<String, List<CityInfo>> pair) {
                if (pair != null) {
                    // The push and title update are skipped when no list is shown yet, so the
                    // first result has nothing to return to.
                    if (getProvCities(CitySearchActivity.this) != null) {
                        navStack.push(new Pair<>(getCurrentTitle(CitySearchActivity.this), getProvCities(CitySearchActivity.this)));
                        // 更新当前标题
                        setCurrentTitle(CitySearchActivity.this, pair.first);
                    }
                    setProvCities(CitySearchActivity.this, pair.second);
                    getProvAdapter(CitySearchActivity.this).setData(pair.second);
                    if (getGoBackButton(CitySearchActivity.this) != null) {
                        getGoBackButton(CitySearchActivity.this).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Handled exactly like getCityPairs: the current level is pushed, the new list shown and
        // the go-back button made visible.
        viewModel.getNamedCities().observe(this, new Observer<Pair<String, List<CityInfo>>>() {
            @Override
            public void onChanged(Pair<String, List<CityInfo>> pair) {
                if (pair != null) {
                    if (getProvCities(CitySearchActivity.this) != null) {
                        navStack.push(new Pair<>(getCurrentTitle(CitySearchActivity.this), getProvCities(CitySearchActivity.this)));
                        // 更新当前标题
                        setCurrentTitle(CitySearchActivity.this, pair.first);
                    }
                    setProvCities(CitySearchActivity.this, pair.second);
                    getProvAdapter(CitySearchActivity.this).setData(pair.second);
                    if (getGoBackButton(CitySearchActivity.this) != null) {
                        getGoBackButton(CitySearchActivity.this).setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // A null list means no search results, so the list is hidden and the error layout shown.
        // Any non-null list, even an empty one, hides that layout and fills the search adapter.
        viewModel.getSearchCities().observe(this, new Observer<List<CityInfo>>() {
            @Override
            public void onChanged(List<CityInfo> cityInfos) {
                if (null == cityInfos) {
                    keywordRecycler.setVisibility(View.GONE);
                    showContentLayout();
                } else {
                    Analytics.trackEvent(StringDecoder.decode(""));
                    hideContentLayout();
                    // 提供搜索建议列表
                    setSearchResults(CitySearchActivity.this, cityInfos);
                    getSearchAdapter(CitySearchActivity.this).setData(cityInfos);
                }
            }
        });
    }

    private void setupSearchWatcher() {
        // The box starts non-focusable, so a tap goes to onSearchBoxClick instead of starting to
        // edit directly.
        searchEdit.setFocusable(false);
        // Replaces the listener set in initViews, so onClick's edtSearch branch is not reached
        // through this view.
        searchEdit.setOnClickListener((view) -> {
            onSearchBoxClick(view);
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is refreshed on every edit, including deletions, before the mode is
                // chosen.
                setKeyword(CitySearchActivity.this, SearchTextUtils.normalize(s.toString()));
                // Search mode needs both the raw text and the normalized keyword to be non-empty;
                // for example, text that normalizes to empty takes the else branch and shows the
                // grids again.
                if (s.length() > 0 && !TextUtils.isEmpty(CitySearchActivity.this.keyword)) {
                    getHotGroup(CitySearchActivity.this).setVisibility(View.GONE);
                    getSearchEdit(CitySearchActivity.this).setTextColor(getResources().getColor(R.color.action_bar_title_color));
                    getKeywordRecycler(CitySearchActivity.this).setVisibility(View.VISIBLE);

                    getCancelButton(CitySearchActivity.this).setVisibility(View.VISIBLE);
                    // Passing true makes updateGoBackVisibility hide the go-back button whatever
                    // the stack depth, so it stays hidden while search results are shown.
                    setGoBackVisible(CitySearchActivity.this, true);
                } else {
                    updateHotGroupVisibility();
                    getKeywordRecycler(CitySearchActivity.this).setVisibility(View.GONE);
                    getHotGroup(CitySearchActivity.this).setVisibility(View.VISIBLE);
                    getCancelButton(CitySearchActivity.this).setVisibility(View.GONE);
                    // Clearing the box also hides the error layout, which may still be showing
                    // from a search that found nothing.
                    hideContentLayout();
                    // Passing false shows the go-back button again only if navStack holds more
                    // than one level.
                    setGoBackVisible(CitySearchActivity.this, false);
                }

                // An empty keyword triggers no request, so the previous results stay in the
                // adapter but are hidden.
                if (!CitySearchActivity.this.keyword.isEmpty()) {
                    viewModel.searchByName(CitySearchActivity.this.keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupHotList() {
        // A three-column vertical grid for the default cities.
        LinearLayoutManager mgr = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        mgr.setOrientation(RecyclerView.VERTICAL);
        hotRecycler.setLayoutManager(mgr);
        hotRecycler.addItemDecoration(new SpaceItemDecoration(20, 3));
        hotAdapter = new CityHotAdapter();
        hotRecycler.setAdapter(hotAdapter);
        // The position passed here is used as an index into hotCities, and position 0 starts
        // location lookup.
        hotAdapter.setClickListener((position, cityName) -> onHotItemClick(position, cityName));
    }

    private void setupProvRecycler() {
        // 创建 GridLayoutManager 并设置垂直方向
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        provRecycler.setLayoutManager(layoutManager);
        provRecycler.addItemDecoration(new SpaceItemDecoration(20, 3));
        provAdapter = new CityProvAdapter();
        provRecycler.setAdapter(provAdapter);

        // The position passed here is used as an index into provCities, the list currently shown.
        provAdapter.setClickListener((position, cityName) -> onProvItemClick(position, cityName));
    }

    private void setupSearchList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        keywordRecycler.setLayoutManager(manager);
        searchAdapter = new CitySearchAdapter();
        // A vertical divider between rows of the single-column search list.
        keywordRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        keywordRecycler.setAdapter(searchAdapter);
        searchAdapter.setClickListener((position, cityName) -> onSearchItemClick(position, cityName));
    }

    /**
     * The hot group is shown only when both adapters exist and both the hot and drill-down lists
     * are non-empty; any missing or empty one hides it.
     */
    private void updateHotGroupVisibility() {
        if (hotAdapter != null
                && hotCities != null
                && hotCities.size() > 0
                && provAdapter != null
                && provCities != null
                && provCities.size() > 0) {
            hotGroup.setVisibility(View.VISIBLE);
        } else {
            hotGroup.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the button only when there is a level to return to (stack size above 1) and the flag
     * is false. Example: size 2 with false gives VISIBLE; true gives GONE at any size.
     */
    private void updateGoBackVisibility(boolean isFirstLevel) {
        if (goBackButton != null) {
            if (navStack.size() > 1 && !isFirstLevel) {
                goBackButton.setVisibility(View.VISIBLE);
            } else {
                goBackButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In return-result mode the system back key shows the same toast as the back button instead of
     * closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (this.returnResult) {
            ToastUtils.showSingleToast(CitySearchActivity.this, StringDecoder.decode(""));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clearing the text fires the TextWatcher's else branch, which switches back to the grids.
        if (v.getId() == R.id.search_cancel) {
            searchEdit.setText(null);
        } else if (v.getId() == R.id.edtSearch) {
            searchEdit.setFocusable(true);
            searchEdit.requestFocus();
            showKeyboard();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Handles a tap in the default-city grid: position 0 asks the view model to locate the user,
     * and any other position resolves the city from hotCities.
     */
    private void onHotItemClick(int position, String cityName) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + cityName);
        Analytics.trackEvent(StringDecoder.decode(""));
        EventTracker.trackEventWithProps(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        // Position 0 is reserved for location, so hotCities.get(0) is never used as a selection.
        if (position == 0) {
            // 定位自动选择
            viewModel.locateAndSearch();
            EventTracker.trackEventWithProps(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        } else {
            EventTracker.trackEventWithProps(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
            // 用户选择返回预设数据，直接返回到结果界面
            if (returnResult) {
                String cityName1 = hotCities.get(position).getName__cn();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CITY_NAME, cityName1);
                // Result code 2 carries only the entry's name, not its code or province.
                setResult(2, intent);
                finish();
            } else {
                // The callback path hands the whole CityInfo to the LiveDataHub channel and
                // finishes without saving anything.
                if (!TextUtils.isEmpty(callbackKey)) {
                    LiveDataHub.getInstance().with(StringDecoder.decode("")).setValue(hotCities.get(position));
                    finish();
                    return;
                }
                String cityCode = hotCities.get(position).getCityCode();
                String districtSheng = hotCities.get(position).getProvince();
                String districtShi = hotCities.get(position).getDistrict_cn();
                String districtQu = hotCities.get(position).getName__cn();
                // Saves the city with the false flag and leaves the screen only from the success
                // callback, so it stays open until the save reports back.
                CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).saveCityAsync(cityCode, districtSheng, districtShi, districtQu, false, new CityDatabase.CityCallback() {
                    @Override
                    public void onCityLoaded(CityInfo cityInfo) {
                        // The saved city's code is posted on the bus before the route is opened
                        // and the screen finished.
                        LiveDataBus.post(StringDecoder.decode(""), cityInfo.getCityCode());
                        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                        finish();
                    }

                    @Override
                    public void onError3(String errorInfo) {

                    }
                });
            }
        }
    }


    /**
     * Handles a tap in the drill-down grid: an entry whose isDone() is true is taken as the final
     * choice, and any other entry loads its children into the grid.
     */
    private void onProvItemClick(int position, String cityName) {
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + cityName);
        EventTracker.trackEventWithProps(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        if (provCities.get(position).isDone()) {
            Analytics.trackEvent(StringDecoder.decode(""));
            // Return-result mode wins over callbackKey here, and each path returns so the save
            // below never runs after it.
            if (returnResult) {
                String cityName1 = provCities.get(position).getName__cn();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CITY_NAME, cityName1);
                setResult(2, intent);
                finish();
                return;
            }
            //选择城市后处理回调选择事件
            if (!TextUtils.isEmpty(callbackKey)) {
                LiveDataHub.getInstance().with(StringDecoder.decode("")).setValue(provCities.get(position));
                finish();
                return;
            }
            String cityCode = provCities.get(position).getCityCode();
            String cityProvince = provCities.get(position).getProvince();
            String cityDistrict = provCities.get(position).getDistrict_cn();
            String areaName = provCities.get(position).getName__cn();
            CityDatabase.getInstance(AppContextHolder.getInstance().getContext())
                    .saveCityAsync(cityCode, cityProvince, cityDistrict, areaName,false, new CityDatabase.CityCallback() {
                @Override
                public void onCityLoaded(CityInfo city) {
                    LiveDataBus.post(StringDecoder.decode(""), city.getCityCode());
                    ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                    finish();
                }

                @Override
                public void onError3(String error) {

                }
            });
        } else {
            // The title is set at once, while the child list arrives later through the
            // getCityPairs or getNamedCities observer, which pushes the current level.
            titleText.setText(cityName);
            // Names that match one of these decoded values go through searchByKeyword, and all
            // other names through searchCityWithSelection.
            if (cityName.contains(StringDecoder.decode("")) || cityName.equals(StringDecoder.decode(""))
                    || cityName.equals(StringDecoder.decode("")) || cityName.equals(StringDecoder.decode(""))
                    || cityName.equals(StringDecoder.decode("")) || cityName.equals(StringDecoder.decode(""))) {
                viewModel.searchByKeyword(cityName);
            } else {
                viewModel.searchCityWithSelection(cityName);
            }
        }
    }

    /**
     * Handles a tap in the keyword list, checking callbackKey first, then returnResult, and only
     * then saving the city.
     */
    private void onSearchItemClick(int position, String cityName) {
        //选择城市后处理回调选择事件
        if (!TextUtils.isEmpty(callbackKey)) {
            LiveDataHub.getInstance().with(StringDecoder.decode("")).setValue(searchResults.get(position));
            finish();
            return;
        }
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + cityName);
        // All four fields are read before the returnResult check, though that path uses only
        // areaName.
        String cityCode = searchResults.get(position).getCityCode();
        String cityProvince = searchResults.get(position).getProvince();
        String cityDistrict = searchResults.get(position).getDistrict_cn();
        String areaName = searchResults.get(position).getName__cn();
        if (returnResult) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CITY_NAME, areaName);
            setResult(2, intent);
            finish();
            return;
        }

        // Same save-then-navigate sequence as the other two click handlers, using the tapped
        // search result.
        CityDatabase.getInstance(AppContextHolder.getInstance().getContext())
                .saveCityAsync(cityCode, cityProvince, cityDistrict, areaName,false, new CityDatabase.CityCallback() {
            @Override
            public void onCityLoaded(CityInfo city) {
                LiveDataBus.post(StringDecoder.decode(""), city.getCityCode());
                ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                finish();
            }

            @Override
            public void onError3(String error) {

            }
        });
    }


    /**
     * Both toggles inflate the stub first, so they are safe to call before the error layout has
     * ever been shown.
     */
    private void hideContentLayout() {
        inflateContentLayout();
        contentLayout.setVisibility(View.GONE);
    }

    private void showContentLayout() {
        inflateContentLayout();
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Pops one level, restores its list and title, and re-seeds the stack with rootLevel if it
     * becomes empty. Example: [root, (t0, rootList)] pops to [root], so the size is 1 and the
     * button hides; another pop empties the stack, and root is pushed back.
     */
    private void goBack() {
        // 记录方法被调用，以及当前栈的大小
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + navStack.size());

        if (!navStack.isEmpty()) {
            // 弹出栈顶级别
            Pair<String, List<CityInfo>> top = navStack.pop();
            List<CityInfo> list = top.second;
            // A null or empty saved list leaves the current grid in place, but its title is still
            // restored.
            if (null != list && !list.isEmpty()) {
                // 只有在列表不为空时才恢复状态
                provCities = list;
                provAdapter.setData(provCities);
            }
            // 恢复标题
            titleText.setText(top.first);
            // 更新当前标题字段
            currentTitle = top.first;
            // 栈已空时重新放回根级别
            if (navStack.size() == 0) {
                // rootLevel stays null until the first non-null hot-city list arrives, and then
                // nothing is re-pushed.
                if (rootLevel != null) {
                    if (!rootLevel.second.isEmpty()) {
                        navStack.push(rootLevel);
                        // 更新当前标题字段
                        currentTitle = StringDecoder.decode("");
                    }
                }
            }
            // 更新返回按钮可见性
            updateGoBackVisibility(false);
        }
    }


    private void showKeyboard() {
        SoftKeyboardUtils.showKeyboard(this, searchEdit);
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            SoftKeyboardUtils.hideKeyboard(this, view);
        }
    }

    /**
     * The view model is scoped to the activity through the app-wide factory, so the same instance
     * survives configuration changes.
     */
    @NonNull
    public static CitySearchViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders
                .of(activity, ViewModelFactory.getInstance(activity.getApplication()))
                .get(CitySearchViewModel.class);
    }

    @SensorsDataInstrumented
    private void onSearchBoxClick(View v) {
        // Opens the soft keyboard on the search box and logs the tap.
        KeyboardUtils.showSoftInput(searchEdit);
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onGoBackClick(View v) {
        goBack();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A ViewStub can be inflated only once, because it leaves the hierarchy; the null check makes
     * every later call reuse the inflated layout.
     */
    private void inflateContentLayout() {
        if (null == contentLayout) {
            contentLayout = (LinearLayout) errorStub.inflate();
        }
    }

    /**
     * Null until the error stub is first inflated.
     */
    private LinearLayout contentLayout;


    /**
     * Static accessors that read or write this activity's private state for a given instance; the
     * anonymous listeners above reach fields through them.
     */
    public static CitySearchViewModel getViewModel(CitySearchActivity activity) {
        return activity.viewModel;
    }

    public static String setKeyword(CitySearchActivity activity, String keyword) {
        activity.keyword = keyword;
        return keyword;
    }

    public static CitySearchAdapter getSearchAdapter(CitySearchActivity activity) {
        return activity.searchAdapter;
    }

    public static List setSearchResults(CitySearchActivity activity, List searchResults) {
        activity.searchResults = searchResults;
        return searchResults;
    }

    public static CityProvAdapter getProvAdapter(CitySearchActivity activity) {
        return activity.provAdapter;
    }

    public static List setProvCities(CitySearchActivity activity, List provCities) {
        activity.provCities = provCities;
        return provCities;
    }

    public static EditText getSearchEdit(CitySearchActivity activity) {
        return activity.searchEdit;
    }

    public static RecyclerView getKeywordRecycler(CitySearchActivity activity) {
        return activity.keywordRecycler;
    }

    public static TextView getCancelButton(CitySearchActivity activity) {
        return activity.cancelButton;
    }

    public static TextView getGoBackButton(CitySearchActivity activity) {
        return activity.goBackButton;
    }

    public static Group getHotGroup(CitySearchActivity activity) {
        return activity.hotGroup;
    }

    public static Pair setRootLevel(CitySearchActivity activity, Pair rootLevel) {
        activity.rootLevel = rootLevel;
        return rootLevel;
    }

    public static Pair getRootLevel(CitySearchActivity activity) {
        return activity.rootLevel;
    }

    public static List setHotCities(CitySearchActivity activity, List hotCities) {
        activity.hotCities = hotCities;
        return hotCities;
    }

    public static List getProvCities(CitySearchActivity activity) {
        return activity.provCities;
    }

    public static Stack getNavStack(CitySearchActivity activity) {
        return activity.navStack;
    }

    public static void callHideContent(CitySearchActivity activity) {
        activity.hideContentLayout();
    }

    public static void callUpdateHotGroup(CitySearchActivity activity) {
        activity.updateHotGroupVisibility();
    }

    public static String getKeyword(CitySearchActivity activity) {
        return activity.keyword;
    }

    /**
     * Forwards the flag as updateGoBackVisibility's isFirstLevel, so true always hides the go-back
     * button.
     */
    public static void setGoBackVisible(CitySearchActivity activity, boolean flag) {
        activity.updateGoBackVisibility(flag);
    }

    public static boolean isReturnResult(CitySearchActivity activity) {
        return activity.returnResult;
    }

    public static void callShowContent(CitySearchActivity activity) {
        activity.showContentLayout();
    }

    public static CityHotAdapter getHotAdapter(CitySearchActivity activity) {
        return activity.hotAdapter;
    }

    public static String setCurrentTitle(CitySearchActivity activity, String currentTitle) {
        activity.currentTitle = currentTitle;
        return currentTitle;
    }

    public static String getCurrentTitle(CitySearchActivity activity) {
        return activity.currentTitle;
    }
}
