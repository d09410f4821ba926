/*
 * Weather page with one pager page per saved city. lazyFetchData binds the inflated root, wires
 * the title-bar buttons and the page listener, and subscribes to the activity-scoped
 * WeatherViewModel's city list; each emission rebuilds the CityWeatherFragment pages. The static
 * currentPageIndex tracks the shown page across rebuilds, and city pages call the public methods
 * here as they scroll. Those methods do nothing until binding exists.
 */
package com.obraren.weather;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.databinding.WeatherFragmentBinding;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.view.FloatAdView;
import com.obraren.weather.viewmodel.WeatherViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.IntValue;
import unnamed.RouteNavigator;
import unnamed.StringDecoder;
import unnamed.WeatherDisplayUtils;

/**
 * 天气页（旧主题首页）：顶部标题栏（城市名、当前天气）与每个已存城市一页的 {@link CityWeatherFragment}。
 * 城市页滚动时通知这里更新标题栏、返回顶部按钮和悬浮广告。
 */
@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends LayoutBaseFragment {

    /** 当前显示的城市页 */
    public static int currentPageIndex = 0;

    private WeatherFragmentBinding binding;

    /**
     * Pages from the latest city list, in list order; rebuilt on every emission.
     */
    private final List<Fragment> cityPages = new ArrayList<>();

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_fragment;
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        // binding stays null until this runs, which is why the public update methods check it
        // first.
        binding = WeatherFragmentBinding.bind(rootView);
        // 标题栏入口：添加城市打开城市搜索，齿轮打开设置页
        binding.addView.setOnClickListener(v -> ARouter.getInstance().build("/weather/CitySearchActivity").navigation(getContext()));
        binding.settingIconView.setOnClickListener(v -> RouteNavigator.navigate("/setting/SettingActivity", getContext()));
        binding.backLayout.setOnClickListener(v -> {
            // Guards against an index left over from a longer list; only a CityWeatherFragment
            // page is scrolled.
            Fragment page = currentPageIndex < cityPages.size() ? cityPages.get(currentPageIndex) : null;
            if (page instanceof CityWeatherFragment) {
                ((CityWeatherFragment) page).scrollToTop();
            }
        });
        binding.fragmentContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The old page is marked hidden only if its index is still in range; the cast
                // holds because showCities adds nothing but CityWeatherFragment pages.
                if (currentPageIndex < cityPages.size()) {
                    ((CityWeatherFragment) cityPages.get(currentPageIndex)).markHidden();
                }
                // The static index is updated before the event is posted, so anything reading it
                // then sees the new position.
                currentPageIndex = position;
                ((CityWeatherFragment) cityPages.get(position)).markVisible();
                EventBus.getDefault().post(new IntValue(position));
            }
        });

        // Scoped to the activity, so fragments of that activity asking for this ViewModel class
        // share one city list.
        WeatherViewModel viewModel = ViewModelProviders.of(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())).get(WeatherViewModel.class);
        viewModel.getCityList().observe(this, this::showCities);
        viewModel.loadCities();
    }

    private void showCities(List<CityInfoBean> cities) {
        // A null list or a detached fragment is ignored, since getChildFragmentManager needs an
        // attached fragment.
        if (cities == null || !isAdded()) {
            return;
        }
        cityPages.clear();
        for (int i = 0; i < cities.size(); i++) {
            CityWeatherFragment page = new CityWeatherFragment();
            Bundle bundle = new Bundle();
            // Each page gets its city's name, code, latitude, longitude and list position as
            // arguments.
            bundle.putString(StringDecoder.decode(""), cities.get(i).getNamecn());
            bundle.putString(StringDecoder.decode(""), cities.get(i).getCitycode());
            bundle.putString(StringDecoder.decode(""), cities.get(i).getLat());
            bundle.putString(StringDecoder.decode(""), cities.get(i).getLng());
            bundle.putInt(StringDecoder.decode(""), i);
            page.setArguments(bundle);
            cityPages.add(page);
        }
        MainSectionsPagerAdapter pagerAdapter = new MainSectionsPagerAdapter(getChildFragmentManager());
        // The adapter gets its own copy, so the next clear of cityPages doesn't empty it.
        pagerAdapter.setFragments(new ArrayList<>(cityPages));
        // Keeps all other pages alive: 4 cities give a limit of 3; 1 or 0 cities still give 1.
        binding.fragmentContainer.setOffscreenPageLimit(Math.max(1, cityPages.size() - 1));
        binding.fragmentContainer.setAdapter(pagerAdapter);
        // An index past the end resets to the first page, e.g. index 3 after the list shrinks to 2
        // cities.
        if (currentPageIndex >= cityPages.size()) {
            currentPageIndex = 0;
        }
        binding.fragmentContainer.setCurrentItem(currentPageIndex, false);
        // With no cities there is no page to mark visible.
        if (!cityPages.isEmpty()) {
            ((CityWeatherFragment) cityPages.get(currentPageIndex)).markVisible();
        }
    }

    /** 城市页滚动：标题栏背景随滚动距离变得不透明 */
    public void onPageScroll(int scrollY) {
        if (binding == null) {
            return;
        }
        // Alpha is scrollY divided by DensityUtils.toPx(300.0F), capped at 1, so the background is
        // fully opaque once scrollY reaches that distance.
        binding.titleBgView.setAlpha(Math.min(1f, scrollY / DensityUtils.toPx(300.0F)));
    }

    /** 离开顶部后标题栏显示当前天气，回到顶部时显示城市名 */
    public void onScrollTopChanged(int scrollY) {
        if (binding == null) {
            return;
        }
        // Same threshold as onPageScroll: closer to the top than that, the city name shows; past
        // it, the weather icon and temperature replace it.
        boolean nearTop = scrollY < DensityUtils.toPx(300.0F);
        binding.cityNameLayout.setVisibility(nearTop ? View.VISIBLE : View.GONE);
        binding.weatherIcon.setVisibility(nearTop ? View.GONE : View.VISIBLE);
        binding.weatherTempText.setVisibility(nearTop ? View.GONE : View.VISIBLE);
    }

    public void updateWeatherInfo(boolean nearTop, String cityName, String adCode, String temperatureText,
                                  String skyconType, String skycon) {
        if (binding == null) {
            return;
        }
        // Name, temperature and icon are written to both the title bar and the news-area bar, so
        // either shows current data when it appears.
        binding.cityNameText.setText(cityName);
        binding.weatherLocationText.setText(cityName);
        binding.weatherTempText.setText(temperatureText);
        binding.weatherTempNewsText.setText(temperatureText);
        WeatherDisplayUtils.setWeatherIcon(binding.weatherIcon, skycon);
        WeatherDisplayUtils.setWeatherIcon(binding.weatherIconNews, skycon);
        binding.cityNameLayout.setVisibility(nearTop ? View.VISIBLE : View.GONE);
        binding.weatherIcon.setVisibility(nearTop ? View.GONE : View.VISIBLE);
        binding.weatherTempText.setVisibility(nearTop ? View.GONE : View.VISIBLE);
    }

    /** 滚到新闻区时显示"返回天气"栏 */
    public void showBackLayout() {
        // The back bar takes the title layout's place; hideBackLayout swaps them back.
        if (binding != null) {
            binding.backLayout.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.GONE);
        }
    }

    public void hideBackLayout() {
        if (binding != null) {
            binding.backLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }

    public boolean isBackButtonVisible() {
        return binding != null && binding.backLayout.getVisibility() == View.VISIBLE;
    }

    /** 城市页滚动中悬浮广告翻到一边，停下后翻回 */
    public void updateFloatAds(int state, int scrollY) {
        if (binding == null) {
            return;
        }
        // The two ads flip to opposite sides with the same state.
        binding.floatAdView1.onFlipState(state, FloatAdView.Direction.LEFT);
        binding.floatAdView2.onFlipState(state, FloatAdView.Direction.RIGHT);
    }
}
