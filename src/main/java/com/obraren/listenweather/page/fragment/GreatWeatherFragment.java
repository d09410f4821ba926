/*
 * Shows a swipeable set of per-city weather pages, with a header for the current page's nickname,
 * avatar and forecast summary. lazyFetchData builds the views, registers observers, then starts a
 * permission, provider and location check. A fix is saved to preferences and the city list
 * reloads. The list observer rebuilds the ViewPager pages from that list. Page changes, list
 * reloads and header taps all go through the static currentCityIndex and cityList, which also feed
 * AppGlobals.cityName and cityCode. Several message channels and an EventBus event trigger further
 * reloads through weatherViewModel.loadCities.
 */
package com.obraren.listenweather.page.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tools.base.R;
import com.obraren.database.bean.CityInfo;
import com.obraren.listenweather.page.chatbot.ChatActivity;
import com.obraren.location.LocationModel;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tools.fragment.BaseFragment;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast24HourWeatherBean;
import com.obraren.weather.viewmodel.WeatherViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdParamsHelper;
import unnamed.AdPrefs;
import unnamed.AmapLocationManager;
import unnamed.AppGlobals;
import unnamed.AppContextHolder;
import unnamed.Analytics;
import unnamed.CityChangeEvent;
import unnamed.CityDatabase;
import unnamed.DebugLog2;
import unnamed.LiveDataBus;
import unnamed.EventTracker;
import unnamed.FamilyDialog;
import unnamed.LiveDataHub;
import unnamed.LocationLoadingDialog;
import unnamed.PermissionDialog;
import unnamed.RetryDialog;
import unnamed.RouteNavigator;
import unnamed.SpeechManager;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.TabSelectListener;
import unnamed.ThreadUtils;
import unnamed.WeatherApiClient;

/**
 * Serves as a tab page through TabSelectListener, but onTabSelect does nothing. Views are found
 * only in lazyFetchData, so no view field is set before the base class calls it.
 */
public class GreatWeatherFragment
        extends LayoutBaseFragment
        implements TabSelectListener {
    private static final String TAG = StringDecoder.decode("");
    private ImageView addLocationButton;
    private ConstraintLayout titleLayout;
    private ImageView locationIcon;
    private TextView summaryText;
    private TextView locationText;
    /**
     * Index of the shown city in cityList, static and so shared by every instance. It is set on
     * page swipes and jumps to the last entry when selectLastCity is on. populateCityPages uses it
     * to choose the page to open on.
     */
    public static int currentCityIndex = 0;
    private ImageView avatarView;
    private TextView familyText;
    private ImageView settingButton;
    /**
     * Latest list delivered by weatherViewModel, static and shared. Entry 0 is treated as the
     * located city. It stays null until the first non-empty list arrives, and every reader checks
     * for that.
     */
    public static List<CityInfoBean> cityList;
    private LottieAnimationView chatBotAnimation;
    /**
     * Page fragments keyed by city name in insertion order, so the page order follows the list
     * order. It is replaced whole on each rebuild.
     */
    private LinkedHashMap<String, Fragment> fragmentMap;
    private ViewPager viewPager;
    private MainSectionsPagerAdapter pagerAdapter;
    private WeatherViewModel weatherViewModel;
    /**
     * Request code for the system location-settings screen opened from ensureLocationEnabled.
     */
    private final int requestCode = 102;
    /**
     * Page index the pager last reported as shown. onPageSelected compares against it to skip
     * repeat notifications and to know which page to mark hidden.
     */
    private int selectedPage = 0;
    /**
     * Read only by the empty-list branch, where it decides whether to show a toast and route
     * elsewhere.
     */
    private boolean showEmptyToast = false;
    private boolean cityListEmpty = false;
    /**
     * When true, the next list delivery moves currentCityIndex to the last entry. It is set when a
     * city code arrives that is not yet in cityList.
     */
    private Boolean selectLastCity = false;
    /**
     * Set by one message channel before it reloads. The next list delivery then clears speech
     * callbacks and posts a further channel message, and resets the flag.
     */
    private boolean refreshPending = false;
    /**
     * Counts user retries of location. Failures while it is 0 offer a retry dialog; once it is 1
     * or more, a failure clears the saved location instead.
     */
    private int retryCount = 0;
    /**
     * When true, requestLocation shows a loading dialog and then clears the flag, so one dialog
     * appears per request chain.
     */
    private boolean showLocationDialog = false;
    /**
     * Kept so the location callbacks can update and dismiss the same dialog that requestLocation
     * opened.
     */
    private LocationLoadingDialog loadingDialog;

    /**
     * Registers with the default EventBus so deleteCityData gets CityChangeEvent on the main
     * thread. It also asks for dark status-bar icons on the host activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarHelper.setActivityLightStatusBar(this.getActivity(), true);
    }

    /**
     * Unregisters from EventBus once the view is gone, so CityChangeEvent no longer triggers
     * reloads.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return com.quavafen.template.R.layout.fragment_great_weather;
    }

    /**
     * Binds the header views and wires their taps, with three of them opening city search. It must
     * run before observeViewModels, because the observers use weatherViewModel and viewPager.
     */
    private void initView() {
        this.weatherViewModel = this.createViewModel(this.requireActivity());
        this.viewPager = (ViewPager) this.rootView.findViewById(R.id.fragment_container);

        this.titleLayout = (ConstraintLayout) this.rootView.findViewById(com.quavafen.template.R.id.cl_title_layout);
        this.addLocationButton = (ImageView) this.rootView.findViewById(com.quavafen.template.R.id.iv_add_location);
        this.locationIcon = (ImageView) this.rootView.findViewById(com.oppo.news.R.id.iv_location_icon);
        this.locationText = (TextView) this.rootView.findViewById(com.oppo.news.R.id.tv_location);
        this.summaryText = (TextView) this.rootView.findViewById(com.quavafen.template.R.id.tv_area_desc);
        this.avatarView = (ImageView) this.rootView.findViewById(com.oppo.news.R.id.iv_avatar);
        this.familyText = (TextView) this.rootView.findViewById(com.quavafen.template.R.id.tv_family);
        this.settingButton = (ImageView) this.rootView.findViewById(com.quavafen.template.R.id.iv_setting);
        // Needs viewPager already found, since it attaches the page listener to it.
        this.setupPageListener();

        this.locationIcon.setOnClickListener(v -> this.onLocationIconClick(v));
        this.addLocationButton.setOnClickListener(v -> this.onAddLocationClick(v));
        this.locationText.setOnClickListener(v -> this.onLocationTextClick(v));
        this.avatarView.setOnClickListener(v -> this.onAvatarClick(v));
        this.familyText.setOnClickListener(v -> this.onFamilyClick(v));
        this.settingButton.setOnClickListener(v -> this.onSettingClick(v));

        this.initChatBot();
    }

    private void setupPageListener() {
        this.fragmentMap = new LinkedHashMap();
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Keeps the per-page visibility flags, currentCityIndex and the global city in step
            // with the pager. Example: a swipe from page 0 to 2 marks page 0 hidden, sets
            // selectedPage and currentCityIndex to 2, marks page 2 visible, and copies
            // cityList[2]'s name and code into AppGlobals.
            @Override
            public void onPageSelected(int n) {
                if (GreatWeatherFragment.this.fragmentMap == null || GreatWeatherFragment.this.isDetached()) {
                    return;
                }

                int n2 = GreatWeatherFragment.getViewPager(GreatWeatherFragment.this).getCurrentItem();
                // A repeat callback for the page already shown is ignored, so no page is marked
                // hidden and then visible again.
                if (n2 == selectedPage) {
                    return;
                }

                // Tell the page being left and the page being shown about their visibility.
                Fragment result = getPageFragment(selectedPage);
                if (result instanceof BaseFragment) {
                    ((BaseFragment) result).markHidden();
                }

                // selectedPage must change between the two getPageFragment calls, so that the
                // first call gets the old page and the second gets the new one.
                selectedPage = n2;
                currentCityIndex = n;

                result = getPageFragment(selectedPage);
                if (result instanceof BaseFragment) {
                    ((BaseFragment) result).markVisible();
                }

                // Page 0 takes the global city from the saved default city preferences instead of
                // cityList[0].
                if (n == 0) {
                    AppGlobals.cityName = AdPrefs.getDefaultCityName(Utils.getApp());
                    AppGlobals.cityCode = AdPrefs.getDefaultCityCode(Utils.getApp());
                } else {
                    AppGlobals.cityName = cityList.get(currentCityIndex).getNamecn();
                    AppGlobals.cityCode = cityList.get(currentCityIndex).getCitycode();
                }

                // Redraws the nickname and avatar for the new currentCityIndex, since they are
                // stored per city code.
                GreatWeatherFragment.refreshHeader(GreatWeatherFragment.this);
            }

            @Override
            public void onPageScrolled(int n, float f, int n2) {
            }

            @Override
            public void onPageScrollStateChanged(int n) {
            }
        });
    }

    /**
     * The ViewModel is scoped to the activity, so other fragments of the same activity get the
     * same WeatherViewModel instance.
     */
    private WeatherViewModel createViewModel(FragmentActivity activity) {
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(WeatherViewModel.class);
    }

    /**
     * Rebuilds every page from list. Each city gets a GreatCityWeatherFragment with its name,
     * code, latitude, longitude and position in the arguments. A new adapter then replaces the old
     * one, and the pager jumps to currentCityIndex without animation.
     */
    private void populateCityPages(List<CityInfoBean> list) {
        LinkedHashMap<String, Fragment> map = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); ++i) {
            Bundle bundle;
            String string = list.get(i).getNamecn();
            String string2 = list.get(i).getCitycode();
            String string3 = list.get(i).getLat();
            String string4 = list.get(i).getLng();
            Fragment fragment = GreatCityWeatherFragment.newInstance(i);
            bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), string);
            bundle.putString(StringDecoder.decode(""), string2);
            bundle.putString(StringDecoder.decode(""), string3);
            bundle.putString(StringDecoder.decode(""), string4);
            bundle.putInt(StringDecoder.decode(""), i);
            fragment.setArguments(bundle);
            // Because the key is the city name, a later city with the same name replaces the
            // earlier fragment in its slot. Two same-named cities therefore give one page.
            map.put(string, fragment);
        }
        this.fragmentMap = map;
        ArrayList arrayList = new ArrayList(this.fragmentMap.values());
        // Keeping size minus one pages offscreen holds every city page alive. Example: four cities
        // give a limit of 3.
        this.viewPager.setOffscreenPageLimit(this.fragmentMap.size() - 1);
        if (this.pagerAdapter != null) {
            this.pagerAdapter = null;
        }
        this.pagerAdapter = new MainSectionsPagerAdapter(this.getChildFragmentManager());
        this.pagerAdapter.setFragments(new ArrayList<Fragment>(arrayList));
        this.viewPager.setAdapter(this.pagerAdapter);
        this.pagerAdapter.notifyDataSetChanged();
        // currentCityIndex is used as it stands, so a reload keeps the shown city or, with
        // selectLastCity, opens the last one.
        this.viewPager.setCurrentItem(currentCityIndex, false);
    }

    /**
     * Subscribes to the city list and three message channels; all but the list observer end in
     * loadCities. The list observer is the only place that sets cityList, rebuilds the pages and
     * updates AppGlobals from the list.
     */
    private void observeViewModels() {
        this.weatherViewModel.getCityList().observe(
                this, new Observer<List<CityInfoBean>>() {

                    @Override
                    public void onChanged(List<CityInfoBean> list) {
                        // A list delivered after the fragment is detached is dropped, because
                        // requireContext and the child fragment manager need an attached fragment.
                        if (!GreatWeatherFragment.this.isAdded()) {
                            return;
                        }
                        DebugLog2.logErrorWithTag(StringDecoder.decode(""), JSON.toJSONString(list));
                        if (list != null) {
                            if (list.size() > 0) {
                                // The first entry is the located city; fill it from the saved location.
                                LocationModel locationModel = AdPrefs.getLocationModel(GreatWeatherFragment.this.requireContext());
                                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString((Object) locationModel));
                                // With no saved location, entry 0 keeps its own fields, and a
                                // blank LocationModel is filled from them before being reported.
                                if (locationModel == null) {
                                    locationModel = new LocationModel();
                                } else {
                                    list.get(0).setCitycode(locationModel.getAdCode());
                                    // Picks the most specific name available: the POI name, else
                                    // the street, else the district. Example: empty POI and street
                                    // "Main St" gives "Main St".
                                    String string = !TextUtils.isEmpty(locationModel.getPoiName()) ? locationModel.getPoiName() : (!TextUtils.isEmpty(locationModel.getStreet()) ? locationModel.getStreet() : locationModel.getDistrict());
                                    list.get(0).setNamecn(string);
                                    list.get(0).setProvince(locationModel.getProvince());
                                    list.get(0).setDistrictcn(locationModel.getDistrict());
                                }
                                // Copies entry 0 back into the model, so the reported location
                                // uses the list's names, with the district as city and the display
                                // name as district.
                                locationModel.setProvince(list.get(0).getProvince());
                                locationModel.setCity(list.get(0).getDistrictcn());
                                locationModel.setDistrict(list.get(0).getNamecn());
                                GreatWeatherFragment.getWeatherViewModel(GreatWeatherFragment.this).reportLocation(locationModel, StringDecoder.decode(""), StringDecoder.decode(""));
                                GreatWeatherFragment.setCityListEmpty(GreatWeatherFragment.this, false);
                                GreatWeatherFragment.cityList = list;
                                // Used after a city that was not yet in the list was requested, so
                                // the page that opens is the last entry.
                                if (GreatWeatherFragment.getSelectLastCity(GreatWeatherFragment.this).booleanValue()) {
                                    currentCityIndex = GreatWeatherFragment.cityList.size() - 1;
                                }
                                GreatWeatherFragment.this.populateCityPages(list);
                                // Set only by the refresh channel observer below; the speech
                                // callbacks are cleared after the pages are rebuilt.
                                if (refreshPending) {
                                    SpeechManager.getInstance().clearCallbacks();
                                    GreatWeatherFragment.setRefreshPending(GreatWeatherFragment.this, false);
                                    LiveDataHub.getInstance().getChannel(StringDecoder.decode("")).postValue(null);
                                }
                                LiveDataHub.getInstance().getChannel(StringDecoder.decode("")).postValue(null);
                                // Expects currentCityIndex to be within the new list. The global
                                // city then follows the page the pager was just set to.
                                AppGlobals.cityName = GreatWeatherFragment.cityList.get(currentCityIndex).getNamecn();
                                AppGlobals.cityCode = GreatWeatherFragment.cityList.get(currentCityIndex).getCitycode();
                            } else {
                                GreatWeatherFragment.setCityListEmpty(GreatWeatherFragment.this, true);
                                if (GreatWeatherFragment.shouldShowEmptyToast(GreatWeatherFragment.this)) {
                                    ToastUtils.showSingleToast(AppContextHolder.getInstance().getContext(), StringDecoder.decode(""));
                                    ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
                                }
                            }
                            GreatWeatherFragment.refreshHeader(GreatWeatherFragment.this);
                        }
                    }
                }
        );

        // The value is a city code. A known code jumps straight to its page. An unknown one marks
        // selectLastCity and reloads, so the page shown after the reload is the last entry.
        LiveDataBus.observe(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s == null) {
                    return;
                }
                int index = findCityIndex(s);
                if (index != -1) {
                    getViewPager(GreatWeatherFragment.this).setCurrentItem(index, false);
                } else {
                    GreatWeatherFragment.setSelectLastCity(GreatWeatherFragment.this, Boolean.TRUE);
                    weatherViewModel.loadCities();
                }
            }
        });

        // Bound to the activity's lifecycle, not the fragment's. Each message clears the pager's
        // views and reloads the city list.
        LiveDataHub.getInstance().getChannel(StringDecoder.decode("")).observe(this.getActivity(), new Observer<Object>() {
            @Override
            public void onChanged(Object c) {
                GreatWeatherFragment.this.viewPager.removeAllViews();
                GreatWeatherFragment.this.weatherViewModel.loadCities();
            }
        });

        // Same reload as above, but it first sets refreshPending so the list observer runs its
        // extra speech and channel step.
        LiveDataHub.getInstance().getChannel(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object c) {
                GreatWeatherFragment.setRefreshPending(GreatWeatherFragment.this, true);
                GreatWeatherFragment.this.viewPager.removeAllViews();
                weatherViewModel.loadCities();
            }
        });
    }

    /**
     * Linear scan for the first entry whose city code equals citycode. Returns -1 when cityList is
     * null, empty or has no match.
     */
    private int findCityIndex(String citycode) {
        if (cityList == null || cityList.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getCitycode().equals(citycode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The order is required: views first, then observers that use them, then the location flow,
     * whose callbacks trigger loadCities.
     */
    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        this.initView();
        this.observeViewModels();
        this.checkLocationPermission();
    }

    /**
     * With the permission already granted, it goes straight to the provider check. Otherwise an
     * explanation dialog comes first. Confirming runs the real request. A grant turns on the
     * loading dialog and continues the flow. A denial or a cancel clears the saved location and
     * reloads.
     */
    private void checkLocationPermission() {
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            this.ensureLocationEnabled();
        } else {
            PermissionDialog dialog = new PermissionDialog(this.requireActivity());
            dialog.setCallback(new PermissionDialog.Callback() {

                @Override
                public void onConfirm() {
                    PermissionUtils.permission(StringDecoder.decode(""), StringDecoder.decode("")).callback(new PermissionUtils.SimpleCallback() {

                        @Override
                        public void onGranted() {
                            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            GreatWeatherFragment.setLocationDialogShown(GreatWeatherFragment.this, true);
                            GreatWeatherFragment.requestLocationFlow(GreatWeatherFragment.this);
                        }

                        @Override
                        public void onDenied() {
                            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            GreatWeatherFragment.onLocationDenied(GreatWeatherFragment.this);
                        }
                    }).request();
                }

                @Override
                public void onCancel() {
                    GreatWeatherFragment.onLocationDenied(GreatWeatherFragment.this);
                }
            });
            dialog.show();
        }
    }

    /**
     * Location needs the GPS or network provider on. If both are off, a dialog offers the settings
     * screen, opened with requestCode. Cancel clears the saved location as a denial does.
     */
    private void ensureLocationEnabled() {
        boolean enabled = GreatWeatherFragment.isLocationEnabled(this.requireActivity());
        DebugLog2.logErrorWithTag(TAG, StringDecoder.decode("") + enabled);
        if (!enabled) {
            PermissionDialog dialog = new PermissionDialog(this.requireActivity());
            dialog.setCallback(new PermissionDialog.Callback() {

                @Override
                public void onConfirm() {
                    Intent intent = new Intent(StringDecoder.decode(""));
                    GreatWeatherFragment.this.startActivityForResult(intent, requestCode);
                }

                @Override
                public void onCancel() {
                    GreatWeatherFragment.onLocationDenied(GreatWeatherFragment.this);
                }
            });
            dialog.show();
        } else {
            this.requestLocation();
        }
    }

    /**
     * Starts one location request. onSkipped and onError share the retry rule based on retryCount.
     * onSuccess saves the fix, reloads the cities, updates AppGlobals and preferences, and upserts
     * the city in the local database.
     */
    private void requestLocation() {
        // The loading dialog's timeout goes to the same retry dialog used for failures.
        if (this.showLocationDialog) {
            this.loadingDialog = new LocationLoadingDialog(this.requireActivity());
            this.loadingDialog.setTimeoutListener(() -> GreatWeatherFragment.this.showRetryDialog());
            this.loadingDialog.show();
            this.showLocationDialog = false;
        }
        AmapLocationManager.getInstance(this.requireActivity()).requestLocation(new AmapLocationManager.LocationCallback() {

            @Override
            public void onSkipped() {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                GreatWeatherFragment.this.dismissLoading();
                // Example: the first failure with retryCount 0 shows the retry dialog. Tapping
                // retry makes it 1, so a second failure gives up and clears the saved location.
                if (GreatWeatherFragment.this.retryCount < 1) {
                    GreatWeatherFragment.setLocationDialogShown(GreatWeatherFragment.this, true);
                    GreatWeatherFragment.this.showRetryDialog();
                } else {
                    GreatWeatherFragment.this.dismissLoading();
                    GreatWeatherFragment.onLocationDenied(GreatWeatherFragment.this);
                }
            }

            @Override
            public void onSuccess(final LocationModel locationModel) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(locationModel));
                // The dialog shows a result text and is dismissed after 1500 ms on the main
                // thread, so the user sees the outcome first.
                if (GreatWeatherFragment.this.loadingDialog != null) {
                    GreatWeatherFragment.this.loadingDialog.setLocationText(StringDecoder.decode(""));
                    ThreadUtils.postMainDelayed(new Runnable() {

                        @Override
                        public void run() {
                            GreatWeatherFragment.this.dismissLoading();
                        }
                    }, 1500L);
                }
                // The fix must be saved before loadCities, because the list observer reads it to
                // fill entry 0.
                AdPrefs.setLocationModel(GreatWeatherFragment.this.requireContext(), locationModel);
                GreatWeatherFragment.getWeatherViewModel(GreatWeatherFragment.this).loadCities();
                boolean bl = false;
                // The flag passed to upsertCity is true only when no city was cached. Only in that
                // case is checkFlag called with the area code.
                if (!AdPrefs.hasCachedCity(Utils.getApp())) {
                    WeatherApiClient.getInstance().checkFlag(locationModel.getAdCode(), null);
                    bl = true;
                }
                String center = !TextUtils.isEmpty(locationModel.getPoiName()) ? locationModel.getPoiName() : (!TextUtils.isEmpty(locationModel.getStreet()) ? locationModel.getStreet() : locationModel.getDistrict());
                // AppGlobals and preferences first get the raw POI name. The upsert callback later
                // replaces the stored name with the fallback name center.
                AppGlobals.cityName = locationModel.getPoiName();
                AppGlobals.cityCode = locationModel.getAdCode();
                AdPrefs.setCityCode(AppContextHolder.getInstance().getContext(), AppGlobals.cityCode);
                AdPrefs.setCityName(AppContextHolder.getInstance().getContext(), AppGlobals.cityName);
                CityDatabase.getInstance(AppContextHolder.getInstance().getContext()).upsertCity(locationModel.getAdCode(), locationModel.getProvince(), locationModel.getCity(), center, bl,
                        new CityDatabase.CityCallback() {

                            @Override
                            public void onCityLoaded(final CityInfo cityInfo) {
                                AdPrefs.setCityCode(AppContextHolder.getInstance().getContext(), locationModel.getAdCode());
                                AdPrefs.setCityName(AppContextHolder.getInstance().getContext(), center);
                            }

                            @Override
                            public void onError3(final String string) {
                            }
                        });
                GreatWeatherFragment.getWeatherViewModel(GreatWeatherFragment.this).reportLocation(locationModel, StringDecoder.decode(""), StringDecoder.decode(""));
            }

            // Reports the failure with a null location, then follows the same retry rule as
            // onSkipped.
            @Override
            public void onError(final String string) {
                GreatWeatherFragment.this.dismissLoading();
                GreatWeatherFragment.getWeatherViewModel(GreatWeatherFragment.this).reportLocation(null, StringDecoder.decode(""), StringDecoder.decode(""));
                if (GreatWeatherFragment.this.retryCount < 1) {
                    GreatWeatherFragment.setLocationDialogShown(GreatWeatherFragment.this, true);
                    GreatWeatherFragment.this.showRetryDialog();
                } else {
                    GreatWeatherFragment.this.dismissLoading();
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + string);
                    GreatWeatherFragment.onLocationDenied(GreatWeatherFragment.this);
                }
            }
        });
    }

    /**
     * Skips dismissing while the activity is finishing. loadingDialog is kept, not cleared.
     */
    private void dismissLoading() {
        if (this.loadingDialog != null) {
            if (!this.requireActivity().isFinishing()) {
                this.loadingDialog.dismiss();
            }
        }
    }

    /**
     * A new dialog each time. Its retry action counts the attempt and calls requestLocation again.
     */
    private void showRetryDialog() {
        RetryDialog dialog = new RetryDialog(this.requireActivity());
        dialog.setListener(() -> GreatWeatherFragment.this.onRetryLocation());
        dialog.show();
    }

    /**
     * The count goes up before the request, so the failure callbacks of that request see at least
     * 1 and give up instead of offering another retry.
     */
    private void onRetryLocation() {
        ++this.retryCount;
        this.requestLocation();
    }

    /**
     * Clearing the saved location makes the next list delivery keep entry 0's own fields instead
     * of overwriting them from a stale fix.
     */
    private void clearLocationAndRefresh() {
        Log.e(TAG, StringDecoder.decode(""));
        AdPrefs.setLocationModel(this.requireContext(), (LocationModel) null);
        this.weatherViewModel.loadCities();
    }

    @Override
    public void onTabSelect(SceneAdPath sceneAdPath, boolean bl) {
    }

    /**
     * Called with a city page's forecast data. It does nothing once the activity is gone or
     * finishing. A missing bean or an empty forecastKeypoint blanks the summary, and the location
     * text is set from string.
     */
    public void updateWeatherHeader(int n, String string, String string2, Forecast24HourWeatherBean forecast24HourWeatherBean) {
        if (this.getActivity() == null || this.getActivity().isDestroyed() || this.getActivity().isFinishing()) {
            return;
        }
        if (forecast24HourWeatherBean != null) {
            if (TextUtils.isEmpty(forecast24HourWeatherBean.forecastKeypoint)) {
                this.summaryText.setText("");
            } else {
                this.summaryText.setText(forecast24HourWeatherBean.forecastKeypoint);
            }
        } else {
            this.summaryText.setText("");
        }
        this.locationText.setText(string);
    }

    /**
     * Any CityChangeEvent reloads the whole list. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityChangeEvent cityChangedEvent) {
        this.weatherViewModel.loadCities();
    }

    /**
     * True when at least one of the two providers queried is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean gpsEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean networkEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        return gpsEnabled || networkEnabled;
    }

    /**
     * Stores the nickname and avatar type under a key built from the current city's code, then
     * redraws the header. It does nothing when currentCityIndex is outside cityList.
     */
    private void saveAvatarChoice(String string, int n) {
        if (cityList == null || cityList.size() <= currentCityIndex) {
            return;
        }
        DebugLog2.logErrorWithTag(TAG, StringDecoder.decode("") + cityList.get(currentCityIndex).getNamecn() + StringDecoder.decode("") + cityList.get(currentCityIndex).getCitycode());
        // Keying by city code gives each city its own nickname and avatar. Example: "Mom" with
        // type 2 saved here comes back in updateFamilyAvatar as those two parts.
        String string2 = GreatWeatherFragment.cityList.get(GreatWeatherFragment.currentCityIndex).getCitycode();
        // Stored per city as the nickname and the avatar type joined by a separator.
        AdParamsHelper.putAvatarChoice(StringDecoder.decode("") + string2, string + StringDecoder.decode("") + n);
        this.updateFamilyAvatar();
    }

    /**
     * Reads the current city's stored choice and shows its nickname and avatar. It falls back to
     * the default text and icon when cityList is absent, nothing is stored, or the value does not
     * split into exactly two parts.
     */
    private void updateFamilyAvatar() {

        if (cityList == null || cityList.size() <= currentCityIndex) {
            this.familyText.setText(StringDecoder.decode(""));
            this.avatarView.setImageResource(com.quavafen.template.R.drawable.icon_avatar);
            return;
        }
        String string = cityList.get(currentCityIndex).getCitycode();
        String string2 = AdParamsHelper.getAvatarChoice(StringDecoder.decode("") + string);
        if (TextUtils.isEmpty(string2)) {
            this.familyText.setText(StringDecoder.decode(""));
            this.avatarView.setImageResource(com.quavafen.template.R.drawable.icon_avatar);
        } else {
            // A nickname that itself contains the separator splits into more than two parts and
            // takes the default branch.
            String[] nArray = string2.split(StringDecoder.decode(""));
            if (nArray.length == 2) {
                this.familyText.setText(nArray[0]);
                int n = 0;
                // Types 1 to 4 map to men, women, boy and girl drawables. Any other number leaves
                // n at 0.
                switch (Integer.parseInt(nArray[1])) {
                    case 1: {
                        n = com.quavafen.template.R.drawable.hp_men;
                        break;
                    }
                    case 2: {
                        n = com.quavafen.template.R.drawable.hp_women;
                        break;
                    }
                    case 3: {
                        n = com.quavafen.template.R.drawable.hp_boy;
                        break;
                    }
                    case 4: {
                        n = com.quavafen.template.R.drawable.hp_girl;
                    }
                }
                this.avatarView.setImageResource(n);
            } else {
                this.familyText.setText(StringDecoder.decode(""));
                this.avatarView.setImageResource(com.quavafen.template.R.drawable.icon_avatar);
            }
        }
    }

    /**
     * Returns the adapter's fragment at n, or null before the first rebuild has created an
     * adapter.
     */
    private Fragment getPageFragment(int n) {
        if (this.pagerAdapter != null) {
            return this.pagerAdapter.getItem(n);
        }
        return null;
    }

    /**
     * Routes to a fixed path and sends two analytics events. The add button, the location icon and
     * the location text all lead here.
     */
    private void openCitySearch() {
        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
        Analytics.trackEvent(StringDecoder.decode(""));
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Each click handler runs its action first and then reports the click to the analytics helper.
     */
    @SensorsDataInstrumented
    private void onAvatarClick(View view) {
        this.showAvatarPicker();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddLocationClick(View view) {
        this.openCitySearch();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLocationIconClick(View view) {
        this.openCitySearch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLocationTextClick(View view) {
        this.openCitySearch();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The dialog is shown first and then pre-filled with the stored nickname and type, when the
     * value has exactly two parts. Its result goes to saveAvatarChoice. It does nothing while
     * cityList has no entry at currentCityIndex.
     */
    private void showAvatarPicker() {
        if (cityList == null || cityList.size() <= currentCityIndex) {
            return;
        }
        String string = cityList.get(currentCityIndex).getCitycode();
        String string2 = AdParamsHelper.getAvatarChoice(StringDecoder.decode("") + string);
        FamilyDialog dialog = new FamilyDialog(this.getContext());
        dialog.show();
        if (!TextUtils.isEmpty(string2)) {
            String[] nArray = string2.split(StringDecoder.decode(""));
            if (nArray.length == 2) {
                dialog.setTextAndType(nArray[0], Integer.parseInt(nArray[1]));
            }
        }
        dialog.setCallback((nickname, drawable) -> this.saveAvatarChoice(nickname, drawable));
    }

    @SensorsDataInstrumented
    private void onFamilyClick(View view) {
        this.showAvatarPicker();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSettingClick(View view) {
        RouteNavigator.navigate(StringDecoder.decode(""), this.getContext());
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both the chatbot label and its animation open ChatActivity. The animation starts once here
     * and keeps itself going through the end listener.
     */
    private void initChatBot() {
        this.chatBotAnimation = (LottieAnimationView) this.rootView.findViewById(com.quavafen.template.R.id.lottie_chatBotEntrance);

        this.rootView.findViewById(com.quavafen.template.R.id.tv_chatbot_entrance).setOnClickListener(v -> this.onChatEntranceClick(v));
        this.chatBotAnimation.setOnClickListener(v -> this.onChatAnimationClick(v));

        this.chatBotAnimation.setAnimation(StringDecoder.decode(""));
        this.chatBotAnimation.playAnimation();

        // After each run, pick one of four animations at random and play it.
        Random random = new Random();
        this.chatBotAnimation.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // nextInt(4) returns 0 to 3, so each end picks one of the four cases, and the
                // default branch is not reached.
                switch (random.nextInt(4)) {
                    default: {
                        break;
                    }
                    case 0: {
                        GreatWeatherFragment.this.chatBotAnimation.setAnimation(StringDecoder.decode(""));
                        break;
                    }
                    case 1: {
                        GreatWeatherFragment.this.chatBotAnimation.setAnimation(StringDecoder.decode(""));
                        break;
                    }
                    case 2: {
                        GreatWeatherFragment.this.chatBotAnimation.setAnimation(StringDecoder.decode(""));
                        break;
                    }
                    case 3: {
                        GreatWeatherFragment.this.chatBotAnimation.setAnimation(StringDecoder.decode(""));
                    }
                }
                // Playing again from the end callback makes the animations run one after another
                // for as long as the view lives.
                GreatWeatherFragment.this.chatBotAnimation.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Starts ChatActivity from the host activity's context.
     */
    @SensorsDataInstrumented
    private void onChatEntranceClick(View view) {
        startActivity(new Intent(getActivity(), ChatActivity.class));

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onChatAnimationClick(View view) {
        startActivity(new Intent(getActivity(), ChatActivity.class));

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static accessors and setters taking the instance, used by the anonymous listeners above to
     * reach private state. Each setter returns the value it stored.
     */
    public static ViewPager getViewPager(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.viewPager;
    }

    public static boolean isRefreshPending(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.refreshPending;
    }

    public static int getSelectedPage(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.selectedPage;
    }

    public static int setSelectedPage(GreatWeatherFragment greatWeatherFragment, int n) {
        greatWeatherFragment.selectedPage = n;
        return n;
    }

    public static boolean shouldShowEmptyToast(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.showEmptyToast;
    }

    public static boolean setCityListEmpty(GreatWeatherFragment greatWeatherFragment, boolean bl) {
        greatWeatherFragment.cityListEmpty = bl;
        return bl;
    }

    public static Boolean getSelectLastCity(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.selectLastCity;
    }

    public static Boolean setSelectLastCity(GreatWeatherFragment greatWeatherFragment, Boolean bl) {
        greatWeatherFragment.selectLastCity = bl;
        return bl;
    }

    public static int getRetryCount(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.retryCount;
    }

    public static boolean setLocationDialogShown(GreatWeatherFragment greatWeatherFragment, boolean bl) {
        greatWeatherFragment.showLocationDialog = bl;
        return bl;
    }

    public static WeatherViewModel getWeatherViewModel(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.weatherViewModel;
    }

    public static boolean setRefreshPending(GreatWeatherFragment greatWeatherFragment, boolean bl) {
        greatWeatherFragment.refreshPending = bl;
        return bl;
    }

    /**
     * A header refresh only redraws the nickname and avatar. The summary and location text change
     * only through updateWeatherHeader.
     */
    public static void refreshHeader(GreatWeatherFragment greatWeatherFragment) {
        greatWeatherFragment.updateFamilyAvatar();
    }

    public static LinkedHashMap getFragmentMap(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.fragmentMap;
    }

    public static Fragment getPageFragmentOf(GreatWeatherFragment greatWeatherFragment, int n) {
        return greatWeatherFragment.getPageFragment(n);
    }

    public static void showRetryDialogOf(GreatWeatherFragment greatWeatherFragment) {
        greatWeatherFragment.showRetryDialog();
    }

    public static void populateCityPagesOf(GreatWeatherFragment greatWeatherFragment, List list) {
        greatWeatherFragment.populateCityPages(list);
    }

    public static void dismissLoadingOf(GreatWeatherFragment greatWeatherFragment) {
        greatWeatherFragment.dismissLoading();
    }

    public static int findCityIndexOf(GreatWeatherFragment greatWeatherFragment, String string) {
        return greatWeatherFragment.findCityIndex(string);
    }

    public static LocationLoadingDialog getLoadingDialog(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.loadingDialog;
    }

    /**
     * Continues the location flow after a grant, starting from the provider check.
     */
    public static void requestLocationFlow(GreatWeatherFragment greatWeatherFragment) {
        greatWeatherFragment.ensureLocationEnabled();
    }

    /**
     * Every denial, cancel or final failure ends here, clearing the saved location and reloading
     * the city list.
     */
    public static void onLocationDenied(GreatWeatherFragment greatWeatherFragment) {
        greatWeatherFragment.clearLocationAndRefresh();
    }

    public static LottieAnimationView getChatBotAnimation(GreatWeatherFragment greatWeatherFragment) {
        return greatWeatherFragment.chatBotAnimation;
    }
}
