/*
 * Shows one city's weather page in a RecyclerView and reports its scroll position, top state,
 * float-ad state and current weather to a parent WeatherFragment. lazyFetchData sets things up in
 * order: views, listeners, LiveData observers, data, then the voice button; the dataLoaded flag
 * then lets onVisible push state to the parent again. initData binds the cached page config first,
 * then refreshWeather fetches rain reminders and page config from the network, but skips the fetch
 * within three minutes of the last successful load. Touch and scroll listeners keep scrollY and
 * decide when the trailing news item takes over touches and refresh is locked. The many static
 * accessors let the anonymous listeners and callbacks read and write the fragment's fields.
 */
package com.obraren.weather;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.CityWeatherAdapter;
import com.obraren.weather.dialogfragment.SlideUpGuideDialog;
import com.obraren.weather.dialogfragment.WeatherGuideDialog;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LiveDataHub;
import unnamed.WeatherApiClient;
import unnamed.Analytics;
import unnamed.WeatherApi;
import unnamed.WeatherDisplayUtils;
import unnamed.ThreadUtils;
import unnamed.StringDecoder;
import unnamed.ParentScrollEvent;
import unnamed.CacheUtils;
import unnamed.BooleanPair;
import unnamed.EventTracker;
import unnamed.SpeechManager;
import unnamed.RefreshHost;
import unnamed.WeatherRefreshEvent;
import unnamed.DensityUtils;
import unnamed.IntValue;
import unnamed.NetworkErrorDialog;
import unnamed.AppContextHolder;
import unnamed.AdCounter;
import unnamed.LiveDataBus;
import unnamed.NetworkUtils;
import unnamed.AdFinishedEvent;
import unnamed.DebugLogUtils;
import unnamed.AppPrefs;

/**
 * Registered with ARouter under this path, so the fragment can be built from the path string
 * instead of the class.
 */
@Route(path = "/weather/CityWeatherFragment")
public class CityWeatherFragment extends LayoutBaseFragment {

    /**
     * 180000 ms is three minutes, the same span refreshWeather uses when it decides whether to
     * reuse data already loaded.
     */
    private static final int REFRESH_INTERVAL_MS = 180000;

    /**
     * Tag passed to DebugLogUtils for the debug lines in refreshWeather.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * Weather type of the real-time data. While it is empty, notifyParentWeatherLoaded returns
     * without telling the parent anything, so this field marks whether any weather has been loaded
     * yet.
     */
    private String skyconType;

    /**
     * Visible only while speech is playing; the speech callbacks swap it with voiceDefaultView.
     */
    private LottieAnimationView voicePlayingView;

    /**
     * Created in initView, so it is null until lazyFetchData runs; setUserVisibleHint, the ad
     * observer and the scroll-to helpers check for null first.
     */
    private CityWeatherAdapter adapter;

    /**
     * Registered with the activity in initView and unregistered and cleared in onDestroy.
     */
    private ScrollResetReceiver scrollResetReceiver;

    /**
     * Wall-clock time of the last successful page-config load. It starts at 0, so the first
     * refreshWeather always passes the three-minute check and fetches.
     */
    private long lastLoadTime;

    /**
     * Tapping this view starts the weather voice broadcast.
     */
    private TextView voiceTextView;

    /**
     * Kept so isPositionVisible and the item-touch listener can ask which positions are visible or
     * completely visible.
     */
    private NewsLinearLayoutManager layoutManager;

    /**
     * Pull-to-refresh container wrapping the list; the network callbacks check it is non-null
     * before touching it.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Idle voice animation, shown whenever speech is not playing.
     */
    private LottieAnimationView voiceDefaultView;

    /**
     * Set only when a network page-config load succeeds. Cached data from loadPageConfig is bound
     * to the adapter but not stored here, so showEarlyWarningDialog does nothing until a network
     * load succeeds.
     */
    private GeneralWeatherBean weatherBean;

    private RecyclerView recyclerView;

    /**
     * Low-volume hint, shown during playback only when volumeLow was true at the click.
     */
    private TextView voiceDownView;

    /**
     * Weather description passed to the parent with skyconType. It is set only from network
     * responses, not from the cached config.
     */
    private String skycon;

    /**
     * Running sum of the dy values from onScrolled, reset to 0 whenever the list cannot scroll up.
     * It stands in for the list's vertical offset in pixels.
     */
    private int scrollY;

    /**
     * Result of the latest rain-reminder request. A successful page-config response attaches
     * whatever value is present at that moment; a reminder that arrives later waits for the next
     * successful load.
     */
    private WeatherRainReminderBean rainReminderBean;

    private TextView cityNameView;

    /**
     * The defaults are overwritten from the arguments in onCreate; Bundle.getString returns null
     * for a missing key.
     */
    private String cityName = "";

    /**
     * Falls back to a decoded default in onCreate when the argument is missing or empty.
     */
    private String adCode = "";

    private String latitude = "";

    private String longitude = "";

    /**
     * Position of this city among the pages. Page 0 reloads its location from AppPrefs on every
     * refresh, and the index is compared with WeatherFragment.currentPageIndex and with IntValue
     * events.
     */
    private int pageIndex = 0;

    /**
     * Temperature with a decoded suffix appended, passed to the parent.
     */
    private String temperatureText = "";

    /**
     * Gates the item-touch refresh-lock logic. Within this file it is set only to true, when
     * scrolling goes idle.
     */
    private boolean lastItemVisible = false;

    /**
     * Follows the last updateRefreshLock call made while the parent is a WeatherFragment;
     * scrollToTop clears it.
     */
    private boolean refreshLocked = false;

    /**
     * Set at the end of lazyFetchData so that onVisible only talks to the parent after views and
     * data exist.
     */
    private boolean dataLoaded = false;

    /**
     * Set on the first intercepted touch. Once true, both slide-guide methods return early, so a
     * guide that is still waiting on its delay is not shown.
     */
    private boolean slideGuideShown = false;

    /**
     * True only while the parent reports this page visible and it is the parent's current page;
     * onPause clears it.
     */
    private boolean userVisible = false;

    private int lastCheckedIndex = -1;

    // 是否首次安排滑动指引
    private boolean firstGuide = true;

    /**
     * Recomputed on every voice click before the speech callback is registered; the callback reads
     * it when playback starts.
     */
    private boolean volumeLow = false;

    /**
     * Counts ad-close events. The guide is scheduled only when the count equals
     * AdCounter.threshold exactly, so with a threshold of 2 the second close schedules it and the
     * third does not.
     */
    private int adCloseCount = 0;

    /**
     * Static bridge so the anonymous touch listener can call the private updateRefreshLock.
     */
    public static void setRefreshLocked(@NonNull CityWeatherFragment cityWeatherFragment, boolean locked) {
        cityWeatherFragment.updateRefreshLock(locked);
    }

    /**
     * Guide path taken after an ad closes. It bails out when the activity is gone, when the user
     * has already touched the list, or when the stored preference says the guide was shown.
     * Closing the dialog runs scrollToTopAndGuideAlt.
     */
    private void showSlideUpGuide() {
        if (getActivity() == null ||
                getActivity().isDestroyed() ||
                getActivity().isFinishing()) {
            return;
        }

        if (slideGuideShown) {
            return;
        }

        if (AppPrefs.isGuideShown(getActivity())) {
            return;
        }

        final SlideUpGuideDialog guideDialog = new SlideUpGuideDialog();
        guideDialog.setCloseListener(this::scrollToTopAndGuideAlt);
        guideDialog.showSafely(getChildFragmentManager(), StringDecoder.decode(""));
    }

    /**
     * The cache is bound first so content appears at once; the network refresh then replaces it.
     */
    private void initData() {
        // 加载缓存的页面配置信息
        loadPageConfig();

        // 刷新天气
        refreshWeather();
    }

    /**
     * Static accessors like this one give the listener and callback classes access to private
     * fields.
     */
    public static SmartRefreshLayout getRefreshLayout(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.refreshLayout;
    }

    /**
     * Passes the current scrollY to the parent; nothing happens when the fragment is not hosted in
     * a WeatherFragment.
     */
    private void notifyParentPageScroll() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).onPageScroll(scrollY);
        }
    }

    /**
     * Close handler for the one-time guide: scrolls to the adapter's 24-hour item, then shows the
     * weather guide dialog unless the stored preference says it was already shown.
     */
    private void scrollToTopAndGuide() {
        if (adapter == null) {
            return;
        }

        scrollToPosition(adapter.find24HourPosition());

        if (!AppPrefs.isWeatherGuideShown(getActivity())) {
            new WeatherGuideDialog().showSafely(getChildFragmentManager(), StringDecoder.decode(""));
        }
    }

    public static LottieAnimationView getVoicePlayingView(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.voicePlayingView;
    }

    private void handleEarlyWarning(GeneralWeatherBean weatherBean) {
        if (weatherBean == null) {
            return;
        }

        List<EarlyWarningBean> earlyWarningWeathers = weatherBean.earlyWarningWeathers;

        if (earlyWarningWeathers != null && earlyWarningWeathers.size() != 0) {
            boolean isWeatherParent = getParentFragment() instanceof WeatherFragment;
            WeatherDisplayUtils.getPrefixText(earlyWarningWeathers.get(0).code);
        }
    }

    public static int getScrollY(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.scrollY;
    }

    public static boolean getLastItemVisible(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.lastItemVisible;
    }

    /**
     * Locking shows the parent's back layout, calls oO0OoOOO(false) and sets refreshLocked;
     * unlocking does the reverse. Without a WeatherFragment parent nothing changes, refreshLocked
     * included.
     */
    private void updateRefreshLock(boolean lock) {
        Fragment parentFragment = getParentFragment();

        if (parentFragment instanceof WeatherFragment) {
            if (lock) {
                ((WeatherFragment) parentFragment).showBackLayout();
                refreshLayout.oO0OoOOO(false);
                refreshLocked = true;
            } else {
                ((WeatherFragment) parentFragment).hideBackLayout();
                refreshLayout.oO0OoOOO(true);
                refreshLocked = false;
            }
        }
    }

    /**
     * The range is inclusive and uses partial visibility, so an item with only a sliver on screen
     * still counts as visible.
     */
    private boolean isPositionVisible(int position) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        return position >= first && position <= last;
    }

    public static boolean isUserVisible(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.userVisible;
    }

    public static String getAdCode(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.adCode;
    }

    /**
     * The state is -1 while the user drags or scrolls and 0 when idle or back at the top; the
     * parent gets it with scrollY for its float ads.
     */
    private void notifyParentScrollState(int state) {
        Fragment parentFragment = getParentFragment();

        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).updateFloatAds(state, scrollY);
        }
    }

    /**
     * Returns the assigned value so a caller can use the assignment as an expression.
     */
    public static int setScrollY(
            @NonNull CityWeatherFragment cityWeatherFragment, int scrollY) {
        cityWeatherFragment.scrollY = scrollY;
        return scrollY;
    }

    public static void notifyWeatherLoadedStatic(
            @NonNull CityWeatherFragment cityWeatherFragment) {
        cityWeatherFragment.notifyParentWeatherLoaded();
    }

    /**
     * Runs in order: check the sound switch, check the system volume, register the playback
     * callback, request the text forecast, then log the event. trackViewOnClick is called on both
     * exit paths, so the click is recorded even when speech is refused.
     */
    @SensorsDataInstrumented
    private void onVoiceButtonClick(View v) {
        // 检查是否开启了声音
        if (!SpeechManager.getInstance().isSoundEnabled()) {
            ToastUtils.showShort(StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // 检查系统音量
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(StringDecoder.decode(""));
        // The music stream volume decides volumeLow, which later controls whether voiceDownView
        // appears while speaking.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showShort(StringDecoder.decode(""));
            volumeLow = true;
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) % audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) <= 3) {
            ToastUtils.showShort(StringDecoder.decode(""));
            volumeLow = true;
        } else {
            volumeLow = false;
        }

        // 播放声音
        SpeechManager.getInstance().addCallback(cityName, new SpeechManager.SpeechCallback() {
            // 开始发音时显示播放动画
            private void showVoicePlaying() {
                // The idle animation is cancelled before it is hidden so it does not keep running
                // off screen.
                if (voiceDefaultView.isAnimating()) {
                    voiceDefaultView.cancelAnimation();
                }
                if (volumeLow) {
                    voiceDownView.setVisibility(View.VISIBLE);
                }
                voiceDefaultView.setVisibility(View.GONE);

                voicePlayingView.setVisibility(View.VISIBLE);
                // The playing animation is loaded from a decoded asset name before it starts, on
                // every playback start.
                voicePlayingView.setAnimation(StringDecoder.decode(""));
                voicePlayingView.playAnimation();
            }

            // 恢复到默认状态
            private void resetVoiceDefault() {
                // Hides the playing animation and the volume hint, then restarts and shows the
                // idle animation.
                voicePlayingView.setVisibility(View.GONE);
                voicePlayingView.cancelAnimation();

                voiceDownView.setVisibility(View.GONE);
                voiceDefaultView.playAnimation();
                voiceDefaultView.setVisibility(View.VISIBLE);
            }

            // 恢复到默认状态
            private void resetVoicePlaying() {
                voicePlayingView.setVisibility(View.GONE);
                voicePlayingView.cancelAnimation();

                voiceDownView.setVisibility(View.GONE);
                voiceDefaultView.playAnimation();
                voiceDefaultView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStart() {
                // Each speech event posts its view changes to the main thread through ThreadUtils
                // before touching the Lottie and text views.
                ThreadUtils.runOnMainThread(() -> showVoicePlaying());
            }

            @Override
            public void onStop() {
                ThreadUtils.runOnMainThread(() -> resetVoiceDefault());
            }

            @Override
            public void onDone() {
                ThreadUtils.runOnMainThread(() -> resetVoicePlaying());
            }
        });

        // 获取天气语音播报数据
        WeatherApiClient.getInstance().getTextWeather(adCode, null, null, new IResponse<String>() {
            @Override
            public void onFailure(String code, String message) {
                // On failure a fallback phrase ending in the app name is spoken, so the button
                // still produces speech.
                SpeechManager.getInstance().speak(getCityName(CityWeatherFragment.this), StringDecoder.decode("") + getResources().getString(R.string.app_name));
            }

            @Override
            public void onSuccess(String data) {
                // The returned text is spoken as is, under the city-name key.
                SpeechManager.getInstance().speak(getCityName(CityWeatherFragment.this), data);
            }
        });

        // 统计埋点
        EventTracker.trackEventWithProps(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""));

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static boolean setLastItemVisible(
            @NonNull CityWeatherFragment cityWeatherFragment,
            boolean lastItemVisible) {
        cityWeatherFragment.lastItemVisible = lastItemVisible;
        return lastItemVisible;
    }

    public static WeatherRainReminderBean setRainReminderBean(
            @NonNull CityWeatherFragment cityWeatherFragment,
            WeatherRainReminderBean rainReminderBean) {
        cityWeatherFragment.rainReminderBean = rainReminderBean;
        return rainReminderBean;
    }

    /**
     * Tells the parent the current weather only when some weather has been loaded and this page is
     * visible. nearTop compares scrollY with the pixel value of 300 dp: if that comes to 900 px, a
     * scrollY of 600 counts as near the top and 1200 does not.
     */
    private void notifyParentWeatherLoaded() {
        // 天气未加载
        if (TextUtils.isEmpty(skyconType)) {
            return;
        }

        // 当前页面不可见，不执行界面更新
        if (!isUserVisible()) {
            return;
        }

        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            boolean nearTop = scrollY < DensityUtils.toPx(300.0F);
            ((WeatherFragment) parentFragment).updateWeatherInfo(nearTop, cityName, adCode, temperatureText, skyconType, skycon);
        }
    }

    public static void notifyParentTopChangedStatic(
            @NonNull CityWeatherFragment cityWeatherFragment) {
        cityWeatherFragment.notifyParentScrollTop();
    }

    public static NewsLinearLayoutManager getNewsLayoutManager(
            @NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.layoutManager;
    }

    public static void processEarlyWarnings(
            @NonNull CityWeatherFragment cityWeatherFragment,
            GeneralWeatherBean weatherBean) {
        cityWeatherFragment.handleEarlyWarning(weatherBean);
    }

    public static void notifyParentScroll(
            @NonNull CityWeatherFragment cityWeatherFragment, int state) {
        cityWeatherFragment.notifyParentScrollState(state);
    }

    public static WeatherRainReminderBean getRainReminderBean(
            @NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.rainReminderBean;
    }

    /**
     * Wires up three listeners: a raw touch listener that reports drags, an item-touch listener
     * that hands touches to the trailing news item, and a scroll listener that keeps scrollY and
     * the parent in sync.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupScrollAndTouchListeners() {
        // 下拉刷新监听回调
        refreshLayout.o0oOoOoo(this::onRefreshed);

        // onTouch returns false, so the RecyclerView still gets every event; the listener only
        // watches.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // 不在顶部时，发送滚动事件
                        if (getScrollY(CityWeatherFragment.this) > 0
                                || getContentRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                            EventBus.getDefault().post(new ParentScrollEvent());
                            notifyParentScroll(CityWeatherFragment.this, -1);
                        }
                        break;
                }

                return false;
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // 用户已触摸屏幕，认为滑动指引已展示
                setSlideGuideShown(CityWeatherFragment.this, true);

                // The last adapter position is checked: with 10 items, lastPosition is 9. If that
                // view is not laid out or is not a MurphyNewsHolder, the method returns before
                // setRefreshLocked, so the lock keeps its previous state.
                int itemCount = getContentRecyclerView(CityWeatherFragment.this).getLayoutManager().getItemCount();
                RecyclerView.LayoutManager manager = getContentRecyclerView(CityWeatherFragment.this).getLayoutManager();
                int lastPosition = itemCount - 1;
                View lastChild = manager.findViewByPosition(lastPosition);

                if (lastChild == null) {
                    return false;
                }

                if (!(rv.getChildViewHolder(lastChild) instanceof MurphyNewsHolder)) {
                    return false;
                }

                MurphyNewsHolder newsHolder = (MurphyNewsHolder) rv.getChildViewHolder(lastChild);

                // This check also returns before setRefreshLocked, leaving the lock unchanged.
                if (!getLastItemVisible(CityWeatherFragment.this)) {
                    return false;
                }

                // 最后一项完全可见时，由新闻列表处理触摸
                boolean suspendViewPageScroll = getNewsLayoutManager(CityWeatherFragment.this).findLastCompletelyVisibleItemPosition() == lastPosition;
                // With position 9 completely visible, the parent is told not to intercept only
                // when the raw touch point falls inside the news holder; a touch elsewhere
                // re-allows interception.
                if (suspendViewPageScroll) {
                    rv.requestDisallowInterceptTouchEvent(newsHolder.isTouchInside(e.getRawX(), e.getRawY()));
                }

                // The refresh lock follows full visibility of the last item: fully visible locks
                // it, partly visible unlocks it.
                setRefreshLocked(CityWeatherFragment.this, suspendViewPageScroll);

                // The listener never intercepts; it only adjusts the lock and interception flags.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 已回到顶部，重置滚动距离
                if (!getContentRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                    setScrollY(CityWeatherFragment.this, 0);
                    notifyParentPageScrollStatic(CityWeatherFragment.this);
                    notifyParentTopChangedStatic(CityWeatherFragment.this);
                }

                // Idle reports state 0 and sets lastItemVisible; any other state reports -1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setLastItemVisible(CityWeatherFragment.this, true);
                    notifyParentScroll(CityWeatherFragment.this, 0);
                } else {
                    notifyParentScroll(CityWeatherFragment.this, -1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 顶部状态判断
                if (!getContentRecyclerView(CityWeatherFragment.this).canScrollVertically(-1)) {
                    setScrollY(CityWeatherFragment.this, 0);
                    notifyParentScroll(CityWeatherFragment.this, 0);
                }

                setScrollY(CityWeatherFragment.this, getScrollY(CityWeatherFragment.this) + dy);
                notifyParentPageScrollStatic(CityWeatherFragment.this);
                notifyParentTopChangedStatic(CityWeatherFragment.this);

                // Jzvd.CURRENT_JZVD is the player currently active, if any.
                Jzvd momentPlayingJzvd = Jzvd.CURRENT_JZVD;
                if (momentPlayingJzvd == null) {
                    return;
                }

                // 正在播放的视频不在可视范围之内，结束播放
                int playPosition = momentPlayingJzvd.positionInList;
                // A positionInList above -1 ties the player to a list row; once that row scrolls
                // out of the visible range, all videos are released.
                if (playPosition > -1 && !isPositionVisibleStatic(CityWeatherFragment.this, playPosition)) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    public static GeneralWeatherBean setWeatherBean(
            @NonNull CityWeatherFragment cityWeatherFragment, GeneralWeatherBean weatherBean) {
        cityWeatherFragment.weatherBean = weatherBean;
        return weatherBean;
    }

    private void notifyParentScrollTop() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            ((WeatherFragment) parentFragment).onScrollTopChanged(scrollY);
        }
    }

    public static LottieAnimationView getVoiceDefaultView(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.voiceDefaultView;
    }

    public static int getCityIndex(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.pageIndex;
    }

    public static boolean isVolumeLow(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.volumeLow;
    }

    public static boolean isPositionVisibleStatic(@NonNull CityWeatherFragment cityWeatherFragment, int position) {
        return cityWeatherFragment.isPositionVisible(position);
    }

    public static String setTemperatureText(
            @NonNull CityWeatherFragment cityWeatherFragment, String temperatureText) {
        cityWeatherFragment.temperatureText = temperatureText;
        return temperatureText;
    }

    /**
     * Reloads this page and also posts WeatherRefreshEvent for other EventBus subscribers.
     */
    private void onRefreshed(RefreshHost refreshHost) {
        refreshWeather();
        EventBus.getDefault().post(new WeatherRefreshEvent());
    }

    public static String getCityName(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.cityName;
    }

    private void loadPageConfig() {
        // Reads the cached config JSON. A missing or unparsable cache yields null and leaves the
        // list unbound.
        PageConfigBean pageConfig = JSON.parseObject(CacheUtils.getString(StringDecoder.decode("")), PageConfigBean.class);
        if (pageConfig == null) {
            return;
        }

        GeneralWeatherBean cachedWeather = pageConfig.toWeatherBean();
        // The adapter is bound even when toWeatherBean returns null; only the parent update and
        // warning handling need a non-null bean.
        adapter.bindWeather(getChildFragmentManager(), cachedWeather, cityName, adCode);
        if (cachedWeather != null) {
            // The cache sets temperature and skyconType but not skycon, so the parent receives the
            // skycon from the last network load, which may be null.
            temperatureText = cachedWeather.realTimeWeather.temperature + StringDecoder.decode("");
            skyconType = cachedWeather.realTimeWeather.skyconType;
            notifyParentWeatherLoaded();
            handleEarlyWarning(cachedWeather);
        }
    }

    public static TextView getVoiceDownView(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.voiceDownView;
    }

    public static long setLastLoadTime(@NonNull CityWeatherFragment cityWeatherFragment, long lastLoadTime) {
        cityWeatherFragment.lastLoadTime = lastLoadTime;
        return lastLoadTime;
    }

    private void setupVoiceViews() {
        // 预先获取语音管理器实例
        SpeechManager.getInstance();
        // The idle animation starts here, before any click, and the reset callbacks restart it
        // after speech.
        voiceDefaultView.setAnimation(StringDecoder.decode(""));
        voiceDefaultView.playAnimation();
        // 点击播报天气
        voiceTextView.setOnClickListener(CityWeatherFragment.this::onVoiceButtonClick);
    }

    public static void notifyParentPageScrollStatic(
            @NonNull CityWeatherFragment cityWeatherFragment) {
        cityWeatherFragment.notifyParentPageScroll();
    }

    /**
     * The two LiveDataHub observers are tied to this fragment's lifecycle through observe(this,
     * ...).
     */
    private void observeLiveData() {
        // 根据事件刷新或释放广告位
        LiveDataBus.observeEvent(StringDecoder.decode(""), this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (getAdapter(CityWeatherFragment.this) == null) {
                    return;
                }

                // Ad holders are refreshed only for the matching value while this page is visible;
                // any other value, or an invisible page, releases them.
                if (StringDecoder.decode("").equals(s) && isUserVisible(CityWeatherFragment.this)) {
                    getAdapter(CityWeatherFragment.this).refreshAdHolders();
                } else {
                    getAdapter(CityWeatherFragment.this).releaseAdHolders();
                }
            }
        });

        // 当前页时刷新天气
        LiveDataHub.getInstance().getLiveData(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Only the parent's current page reloads, so one event does not refresh every city
                // page.
                if (getCityIndex(CityWeatherFragment.this) == WeatherFragment.currentPageIndex) {
                    CityWeatherFragment.this.refreshWeather();
                }
            }
        });

        // 返回按钮可见时隐藏返回布局
        LiveDataHub.getInstance().getLiveData(StringDecoder.decode("")).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Hides the parent's back layout only if its back button is currently visible.
                Fragment parentFragment = CityWeatherFragment.this.getParentFragment();
                if (parentFragment != null && parentFragment instanceof WeatherFragment) {
                    WeatherFragment weatherFragment = (WeatherFragment) parentFragment;
                    if (weatherFragment.isBackButtonVisible()) {
                        weatherFragment.hideBackLayout();
                    }
                }
            }
        });
    }

    public static RecyclerView getContentRecyclerView(
            @NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.recyclerView;
    }

    /**
     * Same steps as scrollToTopAndGuide; this variant is the close handler for the guide shown
     * after an ad closes.
     */
    private void scrollToTopAndGuideAlt() {
        if (adapter == null) {
            return;
        }

        int targetPosition = adapter.find24HourPosition();
        scrollToPosition(targetPosition);

        if (!AppPrefs.isWeatherGuideShown(getActivity())) {
            new WeatherGuideDialog().showSafely(getChildFragmentManager(), StringDecoder.decode(""));
        }
    }

    public static CityWeatherAdapter getAdapter(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.adapter;
    }

    /**
     * Same checks as showSlideUpGuide, but used by the one-time guide that scheduleGuide(false)
     * sets up.
     */
    private void showSlideUpGuideOnceAlt() {
        if (getActivity() == null ||
                getActivity().isDestroyed() ||
                getActivity().isFinishing()) {
            return;
        }

        if (slideGuideShown) {
            return;
        }

        if (AppPrefs.isGuideShown(getActivity())) {
            return;
        }

        final SlideUpGuideDialog guideDialog = new SlideUpGuideDialog();
        guideDialog.setCloseListener(CityWeatherFragment.this::scrollToTopAndGuide);
        guideDialog.showSafely(getChildFragmentManager(), StringDecoder.decode(""));
    }

    public static GeneralWeatherBean getWeatherBean(@NonNull CityWeatherFragment cityWeatherFragment) {
        return cityWeatherFragment.weatherBean;
    }

    public static String setSkycon(
            @NonNull CityWeatherFragment cityWeatherFragment, String skycon) {
        cityWeatherFragment.skycon = skycon;
        return skycon;
    }

    public static boolean setSlideGuideShown(
            @NonNull CityWeatherFragment cityWeatherFragment, boolean slideGuideShown) {
        cityWeatherFragment.slideGuideShown = slideGuideShown;
        return slideGuideShown;
    }

    public static String setSkyconType(
            @NonNull CityWeatherFragment cityWeatherFragment, String skyconType) {
        cityWeatherFragment.skyconType = skyconType;
        return skyconType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(AdFinishedEvent event) {
        // The pre-increment makes the first event count as 1 before the comparison.
        if (++adCloseCount == AdCounter.threshold) {
            scheduleGuide(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WeatherFragmentUserShow(IntValue event) {
        // The event carries a page index; only the page with that index reloads.
        if (event.getValue() == pageIndex) {
            refreshWeather();
        }
    }

    /**
     * Must run before setupScrollAndTouchListeners and initData, which use the views and adapter
     * created here.
     */
    public void initView() {
        cityNameView = rootView.findViewById(R.id.tv_city_name);
        cityNameView.setText(cityName);

        voiceTextView = rootView.findViewById(R.id.tv_voice_text);
        voiceDefaultView = rootView.findViewById(R.id.lottie_voice_default);
        voicePlayingView = rootView.findViewById(R.id.lottie_voice_playing);
        voiceDownView = rootView.findViewById(R.id.tv_voice_down);

        // 下拉刷新布局
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // oooOOOOo(false) is applied to the refresh layout once, as it is created.
        refreshLayout.oooOOOOo(false);

        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CityWeatherAdapter(StringDecoder.decode(""), getContext());
        recyclerView.setAdapter(adapter);

        // 注册滚动复位广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        scrollResetReceiver = new ScrollResetReceiver();
        // Registered on the activity, not on the fragment, so onDestroy must unregister it through
        // getActivity().
        getActivity().registerReceiver(scrollResetReceiver, filter);
    }

    /**
     * Listeners are attached before initData, so scroll events from the first bind are tracked;
     * dataLoaded is set after initData so onVisible does not notify the parent before any data
     * exists.
     */
    @Override
    public void lazyFetchData() {
        initView();

        // 页面滚动监听
        setupScrollAndTouchListeners();

        observeLiveData();

        // 初始化数据
        initData();

        // 数据已加载
        dataLoaded = true;

        setupVoiceViews();
    }

    /**
     * Opens the warning dialog only when network-loaded data has warnings.
     */
    public void showEarlyWarningDialog() {
        if (getChildFragmentManager() == null) {
            return;
        }

        // 如果没有数据，不做操作
        if (weatherBean == null) {
            return;
        }

        // 拉起预警信息展示弹窗
        if (CollectionUtils.isNotEmpty(weatherBean.earlyWarningWeathers)) {
            // The list is copied into an ArrayList because Bundle.putParcelableArrayList takes an
            // ArrayList.
            ArrayList<EarlyWarningBean> warningDataList = new ArrayList<>();
            warningDataList.addAll(weatherBean.earlyWarningWeathers);

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(StringDecoder.decode(""), warningDataList);
            ((DialogFragment) ARouter.getInstance().build(StringDecoder.decode(""))
                    .withBundle(StringDecoder.decode(""), bundle)
                    .withInt(StringDecoder.decode(""), 0)
                    .navigation()).show(getChildFragmentManager(), "");
            Analytics.trackEvent(StringDecoder.decode(""));
        }
    }

    /**
     * Every call posts BooleanPair(true, false) first, then exactly one closing post: (false,
     * false) on cache reuse, page-config failure or no network, and (false, true) when page config
     * arrives. With the network down it shows the retry dialog instead of loading.
     */
    public void refreshWeather() {
        // 检查网络状态，没有网络时，弹窗提示网络错误
        if (NetworkUtils.isNetworkAvailable()) {
            // With ads disabled, or once the ad count has reached the threshold, the one-time
            // guide is scheduled; firstGuide makes later calls no-ops.
            if (!AdCounter.enabled) {
                scheduleGuide(false);
            } else if (AdCounter.count == AdCounter.threshold) {
                scheduleGuide(false);
            }

            EventBus.getDefault().post(new BooleanPair(true, false));

            // 首页加载最新的定位信息
            if (pageIndex == 0) {
                // Only page 0 follows the device location. The name prefers the POI, then the
                // street, then the district: with an empty POI and street "Main St", cityName
                // becomes "Main St".
                LocationModel locationModel = AppPrefs.getLocationModel(requireContext());
                DebugLogUtils.logDebugWithTag(TAG, StringDecoder.decode("") + JSON.toJSONString(locationModel));
                if (locationModel != null) {
                    latitude = locationModel.getLatitude();
                    longitude = locationModel.getLongitude();
                    adCode = locationModel.getAdCode();
                    if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                        cityName = locationModel.getPoiName();
                    } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                        cityName = locationModel.getStreet();
                    } else {
                        cityName = locationModel.getDistrict();
                    }
                    DebugLogUtils.logDebugWithTag(TAG, StringDecoder.decode("") + locationModel.getProvince()
                            + StringDecoder.decode("") + locationModel.getCity() +
                            StringDecoder.decode("") + locationModel.getDistrict() +
                            StringDecoder.decode("") + locationModel.getStreet() +
                            StringDecoder.decode("") + locationModel.getPoiName());
                } else {
                    DebugLogUtils.logDebugWithTag(TAG, StringDecoder.decode(""));
                }
            }

            // 距上次加载不足3分钟时使用已有数据
            if (System.currentTimeMillis() - lastLoadTime < 180000L) {
                DebugLogUtils.logDebugWithTag(TAG, StringDecoder.decode(""));
                refreshLayout.o0OoooO0();
                adapter.bindWeather(getChildFragmentManager(), weatherBean, cityName, adCode);

                EventBus.getDefault().post(new BooleanPair(false, false));
                return;
            }

            // 拉取降雨提醒
            WeatherApi.getInstance().getRainReminder(adCode, new IResponse<WeatherRainReminderBean>() {
                @Override
                public void onFailure(String code, String message) {
                    com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(AppContextHolder.getInstance().getContext(),
                            StringDecoder.decode(""));
                }

                @Override
                public void onSuccess(WeatherRainReminderBean data) {
                    setRainReminderBean(CityWeatherFragment.this, data);
                }
            });

            // 获得页面数据
            DebugLogUtils.logDebugWithTag(TAG, StringDecoder.decode("") + adCode
                    + StringDecoder.decode("") + latitude + StringDecoder.decode("") + longitude);

            WeatherApiClient.getInstance().getPageConfig(adCode, latitude, longitude, 0x53, new IResponse<PageConfigBean>() {
                @Override
                public void onFailure(String code, String message) {
                    // View work happens only while the activity is alive. lastLoadTime is left
                    // unchanged, so the next refresh fetches again.
                    if (getActivity() != null
                            && !getActivity().isDestroyed()
                            && !getActivity().isFinishing()
                            && getRefreshLayout(CityWeatherFragment.this) != null) {
                        getRefreshLayout(CityWeatherFragment.this).o0OoooO0();
                        com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(AppContextHolder.getInstance().getContext(),
                                StringDecoder.decode(""));
                        EventBus.getDefault().post(new BooleanPair(false, false));
                    }
                }

                @Override
                public void onSuccess(final PageConfigBean data) {
                    // Completion is posted before the isAdded and null checks, so subscribers hear
                    // about it even when the result is dropped.
                    EventBus.getDefault().post(new BooleanPair(false, true));

                    // 检查页面状态是否依然有效
                    if (!isAdded()) {
                        return;
                    }

                    if (data == null) {
                        return;
                    }

                    if (getActivity() != null
                            && !getActivity().isDestroyed()
                            && !getActivity().isFinishing()
                            && getRefreshLayout(CityWeatherFragment.this) != null) {
                        getRefreshLayout(CityWeatherFragment.this).o0OoooO0();
                        // Only a successful load starts the three-minute reuse window.
                        setLastLoadTime(CityWeatherFragment.this, System.currentTimeMillis());
                        GeneralWeatherBean generalWeatherBean = data.toWeatherBean();
                        setWeatherBean(CityWeatherFragment.this, generalWeatherBean);
                        // Attaches whatever rain reminder has arrived so far to the new bean
                        // before binding.
                        getWeatherBean(CityWeatherFragment.this).weatherRainReminderBean = getRainReminderBean(CityWeatherFragment.this);
                        getAdapter(CityWeatherFragment.this).bindWeather(getChildFragmentManager(),
                                getWeatherBean(CityWeatherFragment.this),
                                getCityName(CityWeatherFragment.this),
                                getAdCode(CityWeatherFragment.this));

                        // Parent notification and warning handling run only when the response
                        // converts to a weather bean.
                        if (generalWeatherBean != null) {
                            setTemperatureText(CityWeatherFragment.this, generalWeatherBean.realTimeWeather.temperature + StringDecoder.decode(""));
                            setSkyconType(CityWeatherFragment.this, generalWeatherBean.realTimeWeather.skyconType);
                            setSkycon(CityWeatherFragment.this, generalWeatherBean.realTimeWeather.skycon);
                            notifyWeatherLoadedStatic(CityWeatherFragment.this);
                            processEarlyWarnings(CityWeatherFragment.this, generalWeatherBean);
                        }
                    }
                }
            });
        } else {
            // With no network the refresh-ending event is posted at once and a retry dialog opens.
            EventBus.getDefault().post(new BooleanPair(false, false));

            NetworkErrorDialog dialog = new NetworkErrorDialog(getActivity());
            dialog.setListener(new NetworkErrorDialog.NetworkErrorListener() {
                @Override
                public void onClose() {
                    // Closing the dialog calls o0OoooO0 on the refresh layout, the same call the
                    // other exit paths make.
                    getRefreshLayout(CityWeatherFragment.this).o0OoooO0();
                }

                @Override
                public void onRetry() {
                    // 重试时触发一次刷新
                    CityWeatherFragment.this.refreshWeather();
                }
            });
            dialog.show();
        }
    }

    /**
     * When the target is on screen, it scrolls by that child's top so the item lands at the top
     * edge: with visible positions 3 to 8 and target 5, child index 2 is used. Otherwise it
     * smooth-scrolls to the position.
     */
    public void scrollToPosition(int position) {
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position >= firstVisibleItemPosition && position <= lastVisibleItemPosition) {
            int disTance = recyclerView.getChildAt(position - firstVisibleItemPosition).getTop();
            recyclerView.smoothScrollBy(0, disTance);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Clears refreshLocked whatever the parent is, unlike updateRefreshLock, and hides the back
     * layout only if it is showing.
     */
    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
        refreshLocked = false;
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof WeatherFragment) {
            WeatherFragment weatherFragment = (WeatherFragment) parentFragment;
            if (weatherFragment.isBackButtonVisible()) {
                weatherFragment.hideBackLayout();
            }
        }
    }

    public boolean isRefreshLocked() {
        return refreshLocked;
    }

    /**
     * 延迟 3 秒安排显示滑动指引
     *
     * @param fromAdClose 为 true 时总是安排，否则只在首次安排
     */
    public void scheduleGuide(boolean fromAdClose) {
        if (fromAdClose) {
            // The 3000 ms delay runs before the show method checks activity state and flags, so a
            // touch in the meantime cancels the guide.
            ThreadUtils.postMainDelayed(this::showSlideUpGuide, 3000L);
        } else if (firstGuide) {
            // Cleared before posting, so repeated refreshes schedule the one-time guide only once.
            firstGuide = false;

            ThreadUtils.postMainDelayed(this::showSlideUpGuideOnceAlt, 3000L);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_city_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers for the ad-close and page-show events handled by the @Subscribe methods.
        EventBus.getDefault().register(this);

        // 获取城市名称和城市code
        if (getArguments() != null) {
            cityName = getArguments().getString(StringDecoder.decode(""));
            adCode = getArguments().getString(StringDecoder.decode(""));
            latitude = getArguments().getString(StringDecoder.decode(""));
            longitude = getArguments().getString(StringDecoder.decode(""));
            pageIndex = getArguments().getInt(StringDecoder.decode(""));
        }
        // TextUtils.isEmpty covers both a missing argument (null) and an empty string.
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after unregistering keeps a second onDestroy from unregistering
        // again, which would throw IllegalArgumentException.
        if (scrollResetReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(scrollResetReceiver);
            scrollResetReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName);
        // Leaving the page releases ad holders and marks it not visible until setUserVisibleHint
        // says otherwise.
        if (adapter != null) {
            adapter.releaseAdHolders();
        }
        userVisible = false;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // 初始化完成后，直接显示则需要更新父页面状态
        if (dataLoaded) {
            notifyParentPageScroll();
            notifyParentWeatherLoaded();
            notifyParentScrollState(0);
            refreshWeather();
        }
    }

    public void scrollToTopAndReset() {
        recyclerView.smoothScrollToPosition(0);
        // Calls oO0OoOOO(true), the same call the unlock branch makes, but leaves refreshLocked as
        // it is.
        refreshLayout.oO0OoOOO(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before initView are ignored, leaving userVisible unchanged.
        if (adapter == null) {
            return;
        }

        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName + StringDecoder.decode("") + isVisibleToUser);
        // 可见时，刷新广告位
        boolean visible = isVisibleToUser && WeatherFragment.currentPageIndex == pageIndex;

        userVisible = visible;
        if (visible) {
            adapter.refreshAdHolders();
        } else {
            adapter.releaseAdHolders();
        }
    }

    // 收到广播后滚动到顶部并恢复下拉刷新
    public class ScrollResetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the Sensors analytics SDK record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // A receiver registered without a handler runs onReceive on the main thread, so the
            // view calls here run on the UI thread.
            CityWeatherFragment.this.scrollToTopAndReset();
        }
    }

}
