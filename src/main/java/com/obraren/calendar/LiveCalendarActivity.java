/*
 * Shows a month calendar, a header with lunar and week details for the selected day, a date-picker
 * dialog and banner ads. Day changes reach the calendar widget's change listener, which passes the
 * day to CalendarViewModel and updates selectedDate, year, month and dayOfMonth. The view model's
 * CalendarBean LiveData then rewrites the header texts through bindCalendarBean. The picker and
 * the back-to-today icon move the widget with jumpDate, using strings from formatDate. initViews
 * must look up every view and create the view model before any listener or observer is wired,
 * because all of them read those fields.
 */
package com.obraren.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.DateChangeBehavior;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.calendar.view.TimePickerView;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.model.bean.CalendarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import unnamed.AdGate;
import unnamed.CalendarDayPainter;
import unnamed.CustomViewListener;
import unnamed.DateViewCallback;
import unnamed.DebugLog2;
import unnamed.OnCalendarChangedListener;
import unnamed.OnTimeSelectListener;
import unnamed.StringDecoder;
import unnamed.TimePickerBuilder;

/**
 * 万年历
 */
@Route(path = "/calendar/LiveCalendarActivity")
public class LiveCalendarActivity extends BaseLoadingActivity {

    /** 顶部动作条 */
    private ConstraintLayout actionBar;
    /** 日期选择器 */
    private TimePickerView timePicker;
    /** 动作条标题 */
    private TextView titleView;
    /** 回今天按钮触发处 */
    private ImageView actionIcon;
    /** 整个头部的日期概览 */
    private ConstraintLayout lunarLayout;
    /** 农历标签图标 */
    private ImageView lunarTagIcon;
    /** 表示农历 */
    private TextView lunarDateView;
    /** 一年的第几星期 */
    private TextView weekOfYearView;
    /** 星期几 */
    private TextView dayWeekView;
    /** 农历年 */
    private TextView lunarYearView;
    /** 农历月 */
    private TextView lunarMonthView;
    /** 农历日 */
    private TextView lunarDayView;
    // 详情入口
    private LinearLayout yijiLayout;
    // 当前日历
    private Miui9Calendar calendarView;
    //  日历的返回按钮
    private ImageView backButton;
    // 当前已选日期的 [年]
    private int year;
    // 当前已选日期的 [月]
    private int month;
    // 当前已选日期的 [日]
    private int dayOfMonth;
    // 日历频道ViewModel
    private CalendarViewModel viewModel;
    // 选中的日期
    private Date selectedDate;
    // 时间选择器中当前日期是否可选
    private boolean isDateSelectable = true;
    // 广告容器
    private FrameLayout adContainer00, adContainer01, adContainer02, adContainer03;
    /**
     * Set from formatDate on today. It is compared with the formatted selected date to decide
     * whether the back-to-today icon shows.
     */
    private String todayString;   // 今天的日期字符串
    /**
     * Public and not read from the Intent in this class, because the ARouter injector assigns it
     * directly from the extras. It stays null when no matching extra is delivered.
     */
    @Autowired(name = "activityId")
    public String activityId;//活动Id
    /**
     * Filled by the same injection path as activityId. Both values go to ad requests, to the
     * detail screen extras and to the activity-show statistic.
     */
    @Autowired(name = "activityEntrance")
    public String activityEntrance;//活动入口
    /**
     * Chooses between red and blue drawables and colors in the header and the picker. It starts
     * false, and no code in this class assigns it.
     */
    private boolean useRedTheme = false;
    /**
     * Null until the user taps one of the calendar-type toggles in the picker. It then becomes
     * true for lunar and false for solar.
     */
    private Boolean isLunarMode;

    /**
     * These static accessors and setters let the anonymous listeners below read and write this
     * activity's private state. Each setter returns the value it stored.
     */
    public static TimePickerView getTimePicker(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.timePicker;
    }

    public static CalendarViewModel getViewModel(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.viewModel;
    }

    public static Date getSelectedDate(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.selectedDate;
    }

    /**
     * Refreshes todayString and jumps the calendar to today. The back-to-today icon calls this.
     */
    public static void resetToToday(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        liveCalendarActivity.updateToday();
    }

    public static ImageView getActionIcon(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.actionIcon;
    }

    public static FrameLayout getAdContainer03(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.adContainer03;
    }

    public static void navigateCalendarTo(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, String dateStr) {
        liveCalendarActivity.scrollCalendarTo(dateStr);
    }

    public static void bindCalendarBeanTo(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, CalendarBean calendarBean) {
        liveCalendarActivity.bindCalendarBean(calendarBean);
    }

    public static boolean isDateSelectable(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.isDateSelectable;
    }

    public static boolean setDateSelectable(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, boolean selectable) {
        liveCalendarActivity.isDateSelectable = selectable;
        return selectable;
    }

    public static Boolean setLunarMode(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, Boolean lunarMode) {
        liveCalendarActivity.isLunarMode = lunarMode;
        return lunarMode;
    }

    public static int setYear(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, int year) {
        liveCalendarActivity.year = year;
        return year;
    }

    public static int setMonth(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, int month) {
        liveCalendarActivity.month = month;
        return month;
    }

    public static int setDayOfMonth(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, int dayOfMonth) {
        liveCalendarActivity.dayOfMonth = dayOfMonth;
        return dayOfMonth;
    }

    public static Date setSelectedDate(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, Date date) {
        liveCalendarActivity.selectedDate = date;
        return date;
    }

    public static boolean isRedTheme(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.useRedTheme;
    }

    public static String formatDateFor(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity, Date date) {
        return liveCalendarActivity.formatDate(date);
    }

    public static String getTodayString(com.obraren.calendar.LiveCalendarActivity liveCalendarActivity) {
        return liveCalendarActivity.todayString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_fragment);
        // setContentView must come first, because each findViewById in initViews searches the
        // calendar_fragment layout.
        initViews();
        initExtras();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning from another screen requests a new banner for
        // adContainer03. onAdLoaded empties that container first, so banners replace each other
        // instead of stacking.
        if (!AdGate.shouldHideAds()) {
            if (adContainer03 == null) {
                return;
            }

            String bannerId = StringDecoder.decode("");
            loadBannerAd(adContainer03, bannerId);
        }
    }

    /**
     * Builds one ad request for one container. TextUtils.isEmpty treats a null id like an empty
     * one, so either case skips loading. The params carry the container, and the request carries
     * the slot id plus activityEntrance and activityId. The worker loads the ad and shows it from
     * onAdLoaded.
     */
    private void loadBannerAd(final ViewGroup container, String adId) {
        if (container == null || TextUtils.isEmpty(adId)) {
            return;
        }
        //构建展示广告需要的参数，设置广告容器对象。
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(container);

        //构建广告请求参数，设置广告位ID，业务ID
        SceneAdRequest adRequest = new SceneAdRequest(adId);

        adRequest.setActivityEntrance(activityEntrance);
        adRequest.setActivitySource(activityId);
        //构建广告加载器，设置上下文对象和请求参数
        AdWorker adWorker = new AdWorker(this, adRequest, adWorkerParams);
        //设置AdListener对象，便于回调时通知广告加载结果
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }

            @Override
            public void onAdShowFailed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {
                // Only adContainer03 is emptied before showing, because onStart reloads it on each
                // start. The containers filled by showAds are loaded only from initViews.
                if (container == adContainer03) {
                    adContainer03.removeAllViews();
                }

                // show receives this activity as host and is reached only from the load-success
                // callback.
                adWorker.show(LiveCalendarActivity.this);
            }

            @Override
            public void onAdFailed(String errorMsg) {

            }
        });
        // Starts loading. The outcome comes back through the listener above, and only onAdLoaded
        // acts on it.
        adWorker.load();
    }

    public void initViews() {
        backButton = findViewById(R.id.back_button);
        actionBar = findViewById(R.id.actionbar);    //基准操作条
        titleView = findViewById(R.id.tv_bar_title);
        actionIcon = findViewById(R.id.iv_action);
        // Hidden at start. The calendar change listener shows it whenever the selected day differs
        // from todayString.
        actionIcon.setVisibility(View.GONE);
        calendarView = findViewById(R.id.calendarLayout);
        lunarLayout = findViewById(R.id.layout_lundar);

        // The view model must exist before setupCalendarView and observeViewModel run, because
        // their callbacks call it.
        viewModel = obtainViewModel(this);
        viewModel.bind(this);

        lunarTagIcon = findViewById(R.id.imageView1);
        lunarDateView = findViewById(R.id.tv_lunardate);
        // The lunar tag image and text color follow useRedTheme. The same flag picks the picker
        // colors in showTimePicker.
        if (useRedTheme) {
            lunarTagIcon.setImageResource(R.drawable.tag_nongli);
            lunarDateView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));
        } else {
            lunarTagIcon.setImageResource(R.drawable.tag_nongli_blue);
            lunarDateView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue_tone_color));
        }
        weekOfYearView = findViewById(R.id.text_weeekofyear);
        dayWeekView = findViewById(R.id.text_weeek_day);
        lunarYearView = findViewById(R.id.text_nongli_year);
        lunarMonthView = findViewById(R.id.text_nongli_month);
        lunarDayView = findViewById(R.id.text_nongli_day);
        yijiLayout = findViewById(R.id.ll_yiji);
        adContainer00 = findViewById(R.id.fl_ad00_container);
        adContainer01 = findViewById(R.id.fl_ad01_container);
        adContainer02 = findViewById(R.id.fl_ad02_container);
        adContainer03 = findViewById(R.id.fl_ad03_container);

        // Needs actionBar and titleView, which were found above.
        initTodayHeader();

        // These three only attach listeners and an observer, so they depend on every view and the
        // view model having been assigned above.
        setupCalendarView();
        observeViewModel();
        setupClickListeners();

        // AdGate decides for the first three containers here. onStart asks it again before loading
        // adContainer03.
        if (!AdGate.shouldHideAds()) {
            showAds();
        }

        // Uploads an activity-show event only when activityEntrance is non-empty. activityId is
        // passed as it is.
        if (!StringUtils.isEmpty(activityEntrance) && !StringUtils.isEmpty(activityEntrance)) {
            //万年历活动展示
            StatisticsManager.getIns(LiveCalendarActivity.this).uploadActivityShow(activityEntrance, activityId);
        }
    }

    public void initExtras() {

    }

    @SuppressLint("CheckResult")
    private void setupClickListeners() {
        // Closes the screen. The tracking call still runs, because finish does not end this
        // onClick.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        titleView.setOnClickListener(this::onDateTitleClick);

        // 点击宜忌进入详情
        RxView.clicks(yijiLayout).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // throttleFirst passes the first click and drops the others for two
                        // seconds, so a double tap opens one detail screen. The selected Date goes
                        // as a Serializable in a separate bundle, merged by putExtras, together
                        // with the two activity strings.
                        Intent intent = new Intent(com.obraren.calendar.LiveCalendarActivity.this, CalendarDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringDecoder.decode(""), selectedDate);
                        intent.putExtra(StringDecoder.decode(""), activityId);
                        intent.putExtra(StringDecoder.decode(""), activityEntrance);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

        actionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Goes through the static accessor to updateToday, as the other listeners reach
                // private members.
                resetToToday(LiveCalendarActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 点击头部日期概览进入详情
        RxView.clicks(lunarLayout).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // Same launch as the yijiLayout handler, also limited to one click per two
                        // seconds.
                        Intent intent = new Intent(com.obraren.calendar.LiveCalendarActivity.this, CalendarDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringDecoder.decode(""), selectedDate);
                        intent.putExtra(StringDecoder.decode(""), activityEntrance);
                        intent.putExtra(StringDecoder.decode(""), activityId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }

    @SensorsDataInstrumented
    private void onDateTitleClick(View v) {
        // A new picker is built and shown on every tap of the title.
        showTimePicker();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void observeViewModel() {
        // observe ties delivery to this activity's lifecycle. Updates arrive only while it is
        // started, and the observer is removed on destroy. Each new CalendarBean rewrites the
        // whole header.
        viewModel.getCalendarBean().observe(this, new Observer<CalendarBean>() {
            @Override
            public void onChanged(CalendarBean calendarBean) {
                bindCalendarBean(calendarBean);
            }
        });
    }

    private void updateToday() {
        // todayString is refreshed before the jump. The change listener's comparison therefore
        // uses the current day, even if the screen stayed open past midnight.
        Date today = new Date(System.currentTimeMillis());
        todayString = formatDate(today);
        scrollCalendarTo(formatDate(today));
    }

    private void initTodayHeader() {
        adjustStatusBarPadding();

        Date today = new Date(System.currentTimeMillis());
        todayString = formatDate(today);
        // Starting with today means both detail entries send a date even before the calendar
        // reports any change.
        selectedDate = today;

        // formatPlainDate sets the title only until the first CalendarBean replaces it with
        // bindCalendarBean's year-and-month text.
        titleView.setText(formatPlainDate(today));
        titleView.setTextColor(Color.WHITE);

        // The action bar color is set to the red tone here, whatever useRedTheme holds.
        actionBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));
        setDropdownIcon();
    }

    private void setDropdownIcon() {
        Drawable drawable = getResources().getDrawable(R.drawable.ic_downopen);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is first
        // sized to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    private void setupCalendarView() {
        CalendarDayPainter painter = new CalendarDayPainter(com.obraren.calendar.LiveCalendarActivity.this);

        calendarView.setCalendarPainter(painter);
        calendarView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangedBehavior) {
                // The view model gets the new day first. The selectedDate field and the year,
                // month and day fields are then brought in line with the widget.
                viewModel.selectDate(localDate);
                selectedDate = localDate.toDate();

                setYear(LiveCalendarActivity.this, year);
                setMonth(LiveCalendarActivity.this, month);
                setDayOfMonth(LiveCalendarActivity.this, localDate.getDayOfMonth());

                // 选中日期不是今天时显示回今天按钮
                if (!formatDateFor(LiveCalendarActivity.this, getSelectedDate(LiveCalendarActivity.this)).equals(getTodayString(LiveCalendarActivity.this))) {
                    // The check compares formatted strings, so two Dates count as the same day
                    // exactly when formatDate renders them the same. For example, picking the 15th
                    // while todayString holds the 12th shows the icon, and picking the 12th hides
                    // it.
                    getActionIcon(LiveCalendarActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getActionIcon(LiveCalendarActivity.this).setVisibility(View.GONE);
                }
            }
        });
    }

    private void scrollCalendarTo(String dateStr) {
        // jumpDate takes a string, so every caller passes formatDate output. That pattern must
        // therefore be one the widget can parse.
        calendarView.jumpDate(dateStr);
    }

    private void bindCalendarBean(CalendarBean calendarBean) {
        // Replaces the initial title with the bean's year and month, each followed by a decoded
        // suffix.
        titleView.setText(calendarBean.getYear() + StringDecoder.decode("") + calendarBean.getMonth() + StringDecoder.decode(""));

        // Lunar month and day are joined with nothing between them.
        lunarDateView.setText(calendarBean.getLunarMonth() + calendarBean.getLunarDay());
        weekOfYearView.setText(StringDecoder.decode("") + calendarBean.getWeekOfYear() + StringDecoder.decode(""));
        dayWeekView.setText(calendarBean.getDayWeek());

        lunarYearView.setText(calendarBean.getLunarYear());
        lunarMonthView.setText(calendarBean.getMonthInGanZhi());
        lunarDayView.setText(calendarBean.getDayInGanZhi());
    }

    /**
     * 显示TimePicker选择模块
     */
    public void showTimePicker() {
        // This local shadows the selectedDate field, so the picker opens on the current time
        // rather than on the day chosen in the calendar.
        Calendar selectedDate = Calendar.getInstance();//选中时间

        Calendar startDate = Calendar.getInstance();   //可选范围的开始时间
        // Calendar months are zero-based, so the range runs from 1 January 1901 to 31 December
        // 2099. set keeps the time of day that getInstance supplied.
        startDate.set(1901, 0, 1);
        Calendar endDate = Calendar.getInstance();      // 可选范围的结束时间
        endDate.set(2099, 11, 31);

        // A new picker is built and stored in timePicker on every call. The layout callbacks below
        // read that field, so they act on the newest instance.
        timePicker = new TimePickerBuilder(LiveCalendarActivity.this, new DateViewCallback() {
            @Override
            public void onDateViewChanged(Date date, View view) {
                // Writes the field directly, then moves the calendar to the same day using its
                // formatted string.
                setSelectedDate(LiveCalendarActivity.this, date);

                navigateCalendarTo(LiveCalendarActivity.this, formatDateFor(LiveCalendarActivity.this, date));
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), formatDateFor(LiveCalendarActivity.this, date));
            }
        }).setTimeSelectListener(new OnTimeSelectListener() {  // 选择时间滚动设置
            @Override
            public void onTimeSelect(Date date) {
                // A date later than a decoded millisecond limit marks the picker as not
                // selectable. That blocks confirm and both calendar-type toggles until the wheels
                // return to a date at or below the limit.
                if (date.getTime() > Long.parseLong(StringDecoder.decode(""))) {
                    LiveCalendarActivity.setDateSelectable(LiveCalendarActivity.this, false);
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), formatDateFor(LiveCalendarActivity.this, date));
                } else {
                    LiveCalendarActivity.setDateSelectable(LiveCalendarActivity.this, true);
                }

            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_timepick, new CustomViewListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSolar = v.findViewById(R.id.tv_solor);//阳历
                        final TextView tvLunar = v.findViewById(R.id.tv_lunar);//阴历
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);//取消
                        TextView tvConfirm = v.findViewById(R.id.tv_confirm);//确定

                        // The initial colors show solar as the active mode (left half solid, right
                        // half stroked), which matches setCyclic(false) further down the chain.
                        tvConfirm.setTextColor(useRedTheme ? ContextCompat.getColor(getApplicationContext(), R.color.red_tone_text_color) : ContextCompat.getColor(getApplicationContext(), R.color.blue_tone_text_color));
                        tvSolar.setBackgroundResource(useRedTheme ? R.drawable.corner_100_left_half_solid_ffd03f3f : R.drawable.corner_100_left_half_solid_ff3a9bf6);
                        tvLunar.setBackgroundResource(useRedTheme ? R.drawable.corner_100_right_half_stoke_ffd03f3f : R.drawable.corner_100_right_half_stoke_ff3a9bf6);

                        tvSolar.setOnClickListener(v1 -> onSolarSelected(tvSolar, tvLunar, v1));

                        tvLunar.setOnClickListener(v12 -> onLunarSelected(tvSolar, tvLunar, v12));

                        tvCancel.setOnClickListener(v13 -> onCancel(v13));

                        tvConfirm.setOnClickListener(v14 -> onConfirm(v14));
                    }

                    @SensorsDataInstrumented
                    private void onConfirm(View v) {
                        //确定按钮
                        if (isDateSelectable) {
                            // Submits and closes only when the date is selectable. Otherwise the
                            // tap is still tracked and the dialog stays open.
                            timePicker.onSubmit();
                            timePicker.dismiss();
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                    @SensorsDataInstrumented
                    private void onCancel(View v) {
                        //取消按钮
                        timePicker.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                    @SensorsDataInstrumented
                    private void onLunarSelected(TextView tvSolar, TextView tvLunar, View v) {
                        if (isDateSelectable) {
                            //阴历
                            setLunarMode(LiveCalendarActivity.this, true);
                            // Swaps the styles so the lunar half becomes solid and the solar half
                            // stroked. Lunar mode makes the wheels cyclic, and solar mode turns
                            // that off again.
                            tvSolar.setBackgroundResource(useRedTheme ? R.drawable.corner_100_left_half_stroke_ffd03f3f : R.drawable.corner_100_left_half_stroke_ff3a9bf6);
                            tvLunar.setBackgroundResource(useRedTheme ? R.drawable.corner_100_right_half_solid_ffd03f3f : R.drawable.corner_100_right_half_solid_ff3a9bf6);
                            tvSolar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));
                            tvLunar.setTextColor(Color.parseColor(StringDecoder.decode("")));
                            timePicker.setCyclic(true);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                    @SensorsDataInstrumented
                    private void onSolarSelected(TextView tvSolar, TextView tvLunar, View v) {
                        if (isDateSelectable) {
                            //阳历
                            setLunarMode(LiveCalendarActivity.this, false);
                            // Mirror of onLunarSelected: the solar half becomes solid, the lunar
                            // half stroked, and the wheels stop cycling.
                            tvSolar.setBackgroundResource(useRedTheme ? R.drawable.corner_100_left_half_solid_ffd03f3f : R.drawable.corner_100_left_half_solid_ff3a9bf6);
                            tvLunar.setBackgroundResource(useRedTheme ? R.drawable.corner_100_right_half_stoke_ffd03f3f : R.drawable.corner_100_right_half_stoke_ff3a9bf6);
                            tvSolar.setTextColor(Color.parseColor(StringDecoder.decode("")));
                            tvLunar.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));
                            timePicker.setCyclic(false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.parseColor(StringDecoder.decode("")))
                .setCyclic(false)
                .setItemOffset(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .build();

        // Because of setOutSideCancelable(false) in the chain, taps outside the dialog do not
        // close it. Only cancel, or confirm on a selectable date, dismisses it.
        timePicker.show();
    }

    public com.obraren.calendar.viewmodel.CalendarViewModel obtainViewModel(FragmentActivity activity) {
        // ViewModelProviders scopes the instance to this activity, so later calls for the same
        // activity get the same CalendarViewModel, and it survives configuration changes. The
        // factory is obtained through the application.
        ViewModelFactory factory = ViewModelFactory.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(com.obraren.calendar.viewmodel.CalendarViewModel.class);
    }

    public void adjustStatusBarPadding() {
        // Grows the bar by the status bar height and pads its top by the same amount. For example,
        // a 48px bar with a 24px status bar becomes 72px tall with 24px of top padding. Each call
        // adds the height again, and initTodayHeader calls it once.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        actionBar.setPadding(0, statusBarHeight, 0, 0);
        actionBar.setLayoutParams(layoutParams);
    }

    private String formatDate(Date date) {
        // A new SimpleDateFormat is made for each call, so no formatter instance is shared. The
        // debug line logs the raw milliseconds after a decoded prefix.
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return simpleDateFormat.format(date);
    }

    private String formatPlainDate(Date date) {
        // Uses its own decoded pattern, separate from formatDate's, and is called only for the
        // initial title.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return simpleDateFormat.format(date);
    }

    private void showAds() {
        String strAdId01 = StringDecoder.decode("");
        String strAdId02 = StringDecoder.decode("");
        String strAdId03 = StringDecoder.decode("");

        // Only containers 01 and 02 are made visible here. adContainer00 keeps the visibility from
        // its layout. The three slot ids pair in order with containers 00, 01 and 02.
        adContainer01.setVisibility(View.VISIBLE);
        adContainer02.setVisibility(View.VISIBLE);
        loadBannerAd(adContainer00, strAdId01);
        loadBannerAd(adContainer01, strAdId02);
        loadBannerAd(adContainer02, strAdId03);
    }
}
