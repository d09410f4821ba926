package com.quavafen.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.module.launch.AliasMainActivity;
import com.quavafen.template.module.launch.LaunchActivity;
import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** 从桌面图标启动：AliasMainActivity → LaunchActivity（开屏）→ MainActivity 的 tab 页 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesMainActivityWithItsTabPager() {
        Activity alias = Robolectric.buildActivity(AliasMainActivity.class).setup().get();
        Intent toLaunch = Shadows.shadowOf(alias).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), toLaunch.getComponent().getClassName());

        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, toLaunch).setup();
        ShadowLooper.idleMainLooper();
        Intent toMain = Shadows.shadowOf(launch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(launch.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        assertNotNull(pager);
        assertTrue(pager.getAdapter() instanceof MainSectionsPagerAdapter);
    }
}
