/*
 * Gives other activities shared setup. On creation it clears a fixed orientation for translucent
 * themes on Android 8.0, injects ARouter parameters and sets the status bar; on each new intent it
 * injects again. Resources always pass through ResourcesAdapter, and shouldAdaptResources picks
 * the adapted or the original path. Subclasses customize the class through afterInject,
 * getPageName, shouldTrackPage and shouldAdaptResources.
 */
package com.obraren.tools.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.StatusBarUtils;
import unnamed.MemoryMonitor;
import unnamed.StringDecoder;
import unnamed.FileSizeFormatter;
import unnamed.ResourcesAdapter;

public class BaseActivity extends AppCompatActivity {
    public boolean destroyed;
    private long resumeTime;
    private long elapsedMillis;
    // 页面来源
    private String pageSource;

    private boolean unlockScreenOrientation() {
        try {
            // 通过反射把 ActivityInfo 的 screenOrientation 改为未指定
            Field fieldOrientation = Activity.class.getDeclaredField(StringDecoder.decode(""));
            fieldOrientation.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) fieldOrientation.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            fieldOrientation.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isTranslucent() {
        boolean isTranslucentOrFloating = false;
        try {
            // A static int array is fetched by class and field name and passed to
            // obtainStyledAttributes; the resulting TypedArray goes to a static ActivityInfo
            // method invoked with a null receiver, and if any step throws, the result stays false.
            int[] styleableRes = (int[]) Class.forName(StringDecoder.decode(""))
                    .getField(StringDecoder.decode("")).get(null);
            TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(""), TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public Resources getResources() {
        if (shouldAdaptResources()) {
            return ResourcesAdapter.getInstance().adaptResources(super.getResources());
        } else {
            return ResourcesAdapter.getInstance().originalResources(super.getResources());
        }
    }

    public boolean shouldAdaptResources() {
        return true;
    }

    /**
     * 获取单位秒，本页面停留的时间
     */
    public int getStaySeconds() {
        // Integer division truncates, so 2500 ms gives 2 seconds.
        return (int) (elapsedMillis / 1000);
    }

    /**
     * 获取到本页面停留的时间,单位s
     */
    public double getStayDuration() {
        long elapsedMillis = this.elapsedMillis;
        float mm = elapsedMillis * 1.000f;
        // Milliseconds become fractional seconds, e.g. 2500 becomes 2.5f, before formatDecimal
        // produces the returned value.
        float decimal = mm / 1000;
        return FileSizeFormatter.formatDecimal(decimal);
    }

    public BaseActivity setPageSource(String pageSource) {
        this.pageSource = pageSource;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Android 8.0上使用透明主题在Manifast中为Activity设置 “ android:screenOrientation” 属性会崩溃
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // This runs before super.onCreate so the orientation is already unspecified when the
            // base class starts creating the activity.
            if (isTranslucent()) {
                unlockScreenOrientation();
            }
        }

        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so afterInject is the first point where subclasses
        // can rely on injected fields.
        ARouter.getInstance().inject(this);
        afterInject();
        if (shouldTrackPage()) {
            StatusBarUtils.setLightStatusBar(this, false);
        }
    }

    /**
     * 向ARouter注册之后回调
     */
    public void afterInject() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        MemoryMonitor.releaseInputMethod(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject, because ARouter reads extras from getIntent and would
        // otherwise inject the old values again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 页面展示的统计方法
     */
    public void trackPageShow() {
        // getPageName returns null in this class, so nothing is recorded unless a subclass names
        // the page; when a source is set, it is recorded before the show event.
        if (!TextUtils.isEmpty(getPageName())) {
            if (!TextUtils.isEmpty(pageSource)) {
                StatisticsManager.recordPageEnterFrom(pageSource);
            }
            StatisticsManager.getIns(this).doPageShowStatistics(getPageName());
        }
    }

    /**
     * 获取页面名称
     */
    public String getPageName() {
        return null;
    }

    public boolean shouldTrackPage() {
        return true;
    }
}
