/*
 * Home screen with one page per tab in a ViewPager and a matching bottom bar. onCreate builds the
 * built-in tab list, creates each page from its tab type, keeps every page in memory and then
 * builds the bar. Pages, tab views and tabs share indices, so position i means the same tab in the
 * pager, the bar and all three lists. A page change updates the bar's selected state and notifies
 * the new page, and the first page is notified once the pager has laid out. A back press goes
 * through an interstitial before an exit confirmation dialog.
 */
package com.quavafen.template.module.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.listenweather.page.fragment.BlackThemAirQualityFragment;
import com.obraren.listenweather.page.fragment.GreatWeatherFragment;
import com.obraren.sceneadsdk.adcore.web.SceneWebFragment;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.tools.activity.BaseActivity;
import com.obraren.tools.bean.MainTabBean;
import com.obraren.weather.AirQualityFragment;
import com.obraren.weather.view.MainBigTabView;
import com.obraren.weather.view.MainSuperTabView;
import com.quavafen.template.R;
import com.quavafen.template.module.fuli.ChildSceneWebFragment;
import com.quavafen.template.module.main.ad.InterctionLayout;
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.template.module.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CachedChannelStore;
import unnamed.MainTabCallback;
import unnamed.StringDecoder;
import unnamed.TabSelectListener;

/**
 * 首页：底部 tab 栏（{@link MainBigTabView}，只有图标的 tab 用 {@link MainSuperTabView}）与各 tab 的页面
 * （{@link MainSectionsPagerAdapter}）。选中的页面收到 {@link TabSelectListener#onTabSelect}。
 */
public class MainActivity extends BaseActivity implements MainTabCallback {

    /** tab 的页面类型（{@link MainTabBean#getType()}） */
    static final int TYPE_WEATHER = 1, TYPE_CALENDAR = 2, TYPE_WALLPAPER = 3, TYPE_HOME = 4,
            TYPE_WELFARE = 5, TYPE_AIR = 6, TYPE_AIR_DARK = 7, TYPE_MINE = 8;
    /** 只有图标的 tab（{@link MainTabBean#getShowType()}） */
    static final int SHOW_TYPE_SUPER = 1;

    private ViewPager viewPager;
    private MainSectionsPagerAdapter pagerAdapter;
    private List<MainTabBean> tabs;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final NewUserStep newUserStep = new NewUserStep();
    private final InterctionLayout interctionLayout = new InterctionLayout();
    /** 用户按了返回键：插屏结束后确认退出 */
    private boolean backRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_view_pager);
        tabs = defaultTabs();
        for (MainTabBean tab : tabs) {
            pages.add(createPage(tab));
        }
        pagerAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(pages);
        // 页面都在开始时建好，各页的初始化（LayoutBaseFragment.lazyFetchData）在它第一次显示时才做
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTabSelected(position);
                // false here; only the posted call in onCreate sends first = true.
                dispatchTabSelect(position, false);
            }
        });
        buildTabBar();
        // 第一次显示：分页器布局后页面的视图才建好
        viewPager.post(() -> dispatchTabSelect(viewPager.getCurrentItem(), true));
        newUserStep.setMainActivity(this);
        newUserStep.decideHomeGuide();
    }

    /** 应用自带的 tab 列表（服务端下发 tab 前使用）：每个页面一个 tab，图标地址为空时显示布局里的占位图 */
    private List<MainTabBean> defaultTabs() {
        // Each row is {type, title string}. The type doubles as the tab id, and the index is the
        // row position, so TYPE_HOME (4) gets index 3.
        int[][] items = {
                {TYPE_WEATHER, R.string.main_tab_weather},
                {TYPE_CALENDAR, R.string.main_tab_calendar},
                {TYPE_WALLPAPER, R.string.main_tab_wallpaper},
                {TYPE_HOME, R.string.main_tab_home},
                {TYPE_WELFARE, R.string.main_tab_welfare},
                {TYPE_AIR, R.string.main_tab_air},
                {TYPE_AIR_DARK, R.string.main_tab_air_dark},
                {TYPE_MINE, R.string.main_tab_mine},
        };
        List<MainTabBean> list = new ArrayList<>();
        for (int[] item : items) {
            MainTabBean tab = new MainTabBean();
            tab.setId(item[0]);
            tab.setType(item[0]);
            tab.setTitle(getString(item[1]));
            // The index equals the list position, and onMainTabSelected uses it directly as the
            // pager position.
            tab.setIndex(list.size());
            tab.setIconSelected("");
            tab.setIconUnSelect("");
            // Only the welfare tab is icon-only and carries a page URL, which is the cached host
            // URL with "welfare" appended.
            if (item[0] == TYPE_WELFARE) {
                tab.setShowType(SHOW_TYPE_SUPER);
                tab.setUrl(CachedChannelStore.getCachedHostUrl() + "welfare");
            }
            list.add(tab);
        }
        return list;
    }

    private void buildTabBar() {
        LinearLayout bar = findViewById(R.id.main_tab_bar);
        for (MainTabBean tab : tabs) {
            View view;
            // The view class chosen here is the one showTabSelected casts back to, so the two
            // methods must stay in step.
            if (tab.getShowType() == SHOW_TYPE_SUPER) {
                MainSuperTabView superTab = new MainSuperTabView(this);
                superTab.setTab(tab, false);
                view = superTab;
            } else {
                MainBigTabView bigTab = new MainBigTabView(this);
                bigTab.setTab(tab, false);
                view = bigTab;
            }
            view.setContentDescription(tab.getTitle());
            view.setOnClickListener(v -> onMainTabSelected(tab));
            // Width 0 with weight 1 splits the bar evenly, e.g. eight tabs each take one eighth.
            bar.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViews.add(view);
        }
        // Marks the pager's current item, position 0 on a fresh start, as selected.
        showTabSelected(viewPager.getCurrentItem());
    }

    /** 点击 tab：切到它的页面 */
    @Override
    public void onMainTabSelected(@NonNull MainTabBean mainMenuItem) {
        // Switches without scroll animation; when the index differs, onPageSelected then updates
        // the bar and notifies the page.
        viewPager.setCurrentItem(mainMenuItem.getIndex(), false);
    }

    /**
     * Required by MainTabCallback; it does nothing here.
     */
    @Override
    public void invoke() {
    }

    private void showTabSelected(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            View view = tabViews.get(i);
            // Any view that is not a MainBigTabView is treated as a MainSuperTabView, matching the
            // two kinds buildTabBar creates.
            if (view instanceof MainBigTabView) {
                ((MainBigTabView) view).setTab(tabs.get(i), i == position);
            } else {
                ((MainSuperTabView) view).setTab(tabs.get(i), i == position);
            }
            view.setSelected(i == position);
        }
    }

    /** 通知选中的页面（视图已建好时） */
    private void dispatchTabSelect(int position, boolean first) {
        Fragment page = pages.get(position);
        // Pages whose view does not exist yet are skipped, which is why the first notification is
        // posted until after layout.
        if (page instanceof TabSelectListener && page.getView() != null) {
            ((TabSelectListener) page).onTabSelect(new SceneAdPath("", tabs.get(position).getTitle()), first);
        }
    }

    private Fragment createPage(MainTabBean tab) {
        switch (tab.getType()) {
            case TYPE_WEATHER:
                // The route result is cast to Fragment, so the cast expects a fragment registered
                // under that path.
                return (Fragment) ARouter.getInstance().build("/weather/WeatherFragment").navigation(this);
            case TYPE_CALENDAR:
                return (Fragment) ARouter.getInstance().build("/calendar/CalendarFragment").navigation(this);
            case TYPE_WALLPAPER:
                return (Fragment) ARouter.getInstance().build("/wallpaper/homeFragment").navigation(this);
            case TYPE_HOME:
                return new GreatWeatherFragment();
            case TYPE_WELFARE:
                Fragment welfare = new ChildSceneWebFragment();
                Bundle args = new Bundle();
                args.putString(SceneWebFragment.KEY_URL, tab.getUrl());
                welfare.setArguments(args);
                return welfare;
            case TYPE_AIR:
                return new AirQualityFragment();
            case TYPE_AIR_DARK:
                return new BlackThemAirQualityFragment();
            // Any other type, including TYPE_MINE, gets the mine page.
            default:
                return MineFragment.newInstance();
        }
    }

    public MainSectionsPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /** 回到天气首页 */
    public void showHomeInfo() {
        // Position 0 is the weather tab because defaultTabs lists it first.
        viewPager.setCurrentItem(0, false);
    }

    /** 新用户引导：进入首页后展示插屏 */
    public void showGuideDialog() {
        // The interstitial is requested only while interctionLayout reports idle; otherwise
        // nothing happens.
        if (interctionLayout.isAdIdle()) {
            interctionLayout.showAd(this, StringDecoder.decode(""));
        }
    }

    /** 返回键的插屏结束后，确认是否退出 */
    public void showBackDialog() {
        // Acts only after a back press and not while finishing. Clearing the flag keeps a second
        // call from opening another dialog.
        if (!backRequested || isFinishing()) {
            return;
        }
        backRequested = false;
        new AlertDialog.Builder(this)
                .setMessage(R.string.main_exit_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        // This flag is what allows showBackDialog to open the dialog, whether it runs at once
        // below or is called later.
        backRequested = true;
        // When the ad layer is not idle, no ad is requested and the exit dialog opens directly.
        if (interctionLayout.isAdIdle()) {
            interctionLayout.showAd(this, StringDecoder.decode(""));
        } else {
            showBackDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        newUserStep.unregister2();
        interctionLayout.destroyAds();
    }
}
