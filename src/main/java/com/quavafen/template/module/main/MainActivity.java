package com.quavafen.template.module.main;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tools.activity.BaseActivity;
import com.quavafen.template.R;
import com.quavafen.template.module.main.ad.InterctionLayout;
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.template.module.mine.MineFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 首页：底部各 tab 的 Fragment 由路由创建，放进 {@link MainSectionsPagerAdapter}
 */
public class MainActivity extends BaseActivity {

    /** 首页各 tab 的路由，路由未注册的 tab 不显示；最后一个 tab 是"我的" */
    private static final String[] TAB_ROUTES = {
            "/weather/WeatherFragment",
            "/calendar/CalendarFragment",
            "/wallpaper/homeFragment",
    };

    private ViewPager viewPager;
    private MainSectionsPagerAdapter pagerAdapter;
    private final NewUserStep newUserStep = new NewUserStep();
    private final InterctionLayout interctionLayout = new InterctionLayout();
    /** 用户按了返回键：插屏结束后确认退出 */
    private boolean backRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.main_view_pager);
        pagerAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(createTabFragments());
        viewPager.setOffscreenPageLimit(TAB_ROUTES.length + 1);
        viewPager.setAdapter(pagerAdapter);
        newUserStep.setMainActivity(this);
        newUserStep.decideHomeGuide();
    }

    private List<Fragment> createTabFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (String route : TAB_ROUTES) {
            Object fragment = ARouter.getInstance().build(route).navigation(this);
            if (fragment instanceof Fragment) {
                fragments.add((Fragment) fragment);
            }
        }
        fragments.add(MineFragment.newInstance());
        return fragments;
    }

    public MainSectionsPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /** 回到天气首页 */
    public void showHomeInfo() {
        viewPager.setCurrentItem(0, false);
    }

    /** 新用户引导：进入首页后展示插屏 */
    public void showGuideDialog() {
        if (interctionLayout.isAdIdle()) {
            interctionLayout.showAd(this, StringDecoder.decode(""));
        }
    }

    /** 返回键的插屏结束后，确认是否退出 */
    public void showBackDialog() {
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
        backRequested = true;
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
