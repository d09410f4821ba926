/*
 * Shows a month calendar with an almanac summary of the selected day and four banner ad slots. The
 * first lazy load runs initView, which binds views, records today's key, wires the calendar
 * listener, subscribes to the view model's live data and binds clicks, in that order. A day picked
 * in the calendar goes to CalendarViewModel, and its CalendarBean updates are written into the
 * header texts by bindCalendarBean. The title opens a year-month-day picker that moves the
 * calendar, and the back-to-today icon shows whenever the selected day's key differs from dateKey.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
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
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.model.bean.CalendarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDate;

import unnamed.StringDecoder;
import unnamed.AdGate;
import unnamed.OnCalendarChangedListener;
import unnamed.CustomViewListener;
import unnamed.TabSelectListener;
import unnamed.CalendarDayPainter;
import unnamed.TimePickerBuilder;
import unnamed.OnTimeSelectListener;
import unnamed.DateViewCallback;
import unnamed.DebugLog2;

/**
 * 描述：日历 fragment（包含广告）
 */
@Route(path = "/calendar/CalendarFragment")
public class CalendarFragment extends LayoutBaseFragment implements TabSelectListener {


	/**
	 * Written from every calendar change callback, together with month, dayOfMonth and
	 * selectedDate.
	 */
	private int               year;
	private int               month;
	private int               dayOfMonth;
	/**
	 * Day currently shown. It starts as now in setupToday and is overwritten by calendar changes
	 * and by picker scrolling. It is what the almanac taps send to CalendarDetailActivity.
	 */
	private Date              selectedDate;
	private Miui9Calendar     calendarView;
	/**
	 * Formatted key of today, compared with the selected day's key to show or hide actionImage;
	 * refreshToday resets it.
	 */
	private String            dateKey; //默认是当前时间
	private ImageView         backButton;
	private ImageView actionImage;
	private TextView  titleText;
	private TextView  lunarDateText;   //农历时间
	private ImageView tagImage;
	private TextView  weekOfYearText; //农历第几周
	private TextView  weekDayText;
	private TextView  lunarYearText;
	private TextView  monthGanZhiText;
	private TextView  dayGanZhiText;
	private LinearLayout yijiLayout;
	private ConstraintLayout lunarLayout;
	private ConstraintLayout actionBar;
	private TimePickerView   timePickerView;
	/**
	 * Gates picker confirmation and the solar/lunar switches. onTimeSelect sets it to false when
	 * the picked time is past the decoded limit, and each new showTimePicker call resets it to
	 * true.
	 */
	private boolean          dateValid    = true;
	private CalendarViewModel viewModel;
	/**
	 * Chooses between the red and blue drawables and colors in initView and in the picker layout.
	 */
	private boolean           redTheme     = false;  //设置是否为红色主题
	private FrameLayout      ad00Container;    //日历顶部ID
	private FrameLayout      ad01Container;    //头部黄历下广告
	private FrameLayout      ad02Container;
	private FrameLayout      ad03Container;    //底部广告id
	/**
	 * Built once in initView and shared by the show statistic and every SceneAdRequest made in
	 * loadAd.
	 */
	private SceneAdPath      adPath;
	/**
	 * Updated by onTabSelect; it only reaches adPath if onTabSelect runs before initView builds
	 * the path.
	 */
	private String           activityEntrance = "";
	/**
	 * True after the lunar button is tapped and false after the solar one; null until either is
	 * tapped.
	 */
	private Boolean selectState;

	/**
	 * Order matters: views are looked up before setupToday, which uses titleText and actionBar,
	 * and the view model exists before observeBeans and before any calendar change reaches the
	 * listener.
	 */
	public void initView() {
		//start upload
		adPath = new SceneAdPath(activityEntrance, "");
		// Reports the page show with the entrance as it stands at this moment.
		StatisticsManager.getIns(getContext())
				.uploadActivityShow(adPath.getActivityEntrance(), adPath.getActivitySource());

		backButton = (ImageView) rootView.findViewById(R.id.back_button);
		backButton.setVisibility(View.GONE);
		actionBar = (ConstraintLayout) rootView.findViewById(R.id.actionbar);
		titleText = (TextView) rootView.findViewById(R.id.tv_bar_title);
		actionImage = (ImageView) rootView.findViewById(R.id.iv_action);
		actionImage.setVisibility(View.GONE);  //默认隐藏&当前日期选中的不是手机当前日期的时候才出现
		calendarView = (Miui9Calendar) rootView.findViewById(R.id.calendarLayout);
		lunarLayout = (ConstraintLayout) rootView.findViewById(R.id.layout_lundar);
		// requireNonNull throws if the fragment has no activity; the model is scoped to the
		// activity, so fragments of the same activity share it.
		viewModel = obtainViewModel(Objects.requireNonNull(getActivity()));
		viewModel.init(getActivity());
		tagImage = (ImageView) rootView.findViewById(R.id.imageView1);
		lunarDateText = (TextView) rootView.findViewById(R.id.tv_lunardate);

		if (redTheme) {
			tagImage.setImageResource(R.drawable.tag_nongli);
			lunarDateText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_tone_color));
		} else {
			tagImage.setImageResource(R.drawable.tag_nongli_blue);
			lunarDateText.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_tone_color));
		}

		weekOfYearText = (TextView) rootView.findViewById(R.id.text_weeekofyear);
		weekDayText = (TextView) rootView.findViewById(R.id.text_weeek_day);
		lunarYearText = (TextView) rootView.findViewById(R.id.text_nongli_year);
		monthGanZhiText = (TextView) rootView.findViewById(R.id.text_nongli_month);
		dayGanZhiText = (TextView) rootView.findViewById(R.id.text_nongli_day);
		yijiLayout = (LinearLayout) rootView.findViewById(R.id.ll_yiji);
		ad00Container = (FrameLayout) rootView.findViewById(R.id.fl_ad00_container);
		ad01Container = (FrameLayout) rootView.findViewById(R.id.fl_ad01_container);
		ad02Container = (FrameLayout) rootView.findViewById(R.id.fl_ad02_container);
		ad03Container = (FrameLayout) rootView.findViewById(R.id.fl_ad03_container);
		setupToday();
		//初始化日历
		initCalendar();
		observeBeans();
		bindListeners();
		// Ads 00 to 02 are requested only when AdGate.isClosed() does not report true; ad03 is
		// loaded separately in onVisible.
		boolean adState = false;
		if (Boolean.valueOf(AdGate.isClosed())) adState = true;
		boolean finalAdState = adState;
		if (!finalAdState) showAdContainers();
	}

	/**
	 * The whole setup runs here on the lazy load, followed by initData, which does nothing.
	 */
	@Override public void lazyFetchData() {
		initView();
		initData();
	}

	public void initData() { }

	@Override public int getLayoutId() {
		return R.layout.calendar_fragment;
	}

	//点击响应
	@SuppressLint("CheckResult") private void bindListeners() {

		//点击事件添加
		titleText.setOnClickListener(this::onCalendarClick);

		// throttleFirst keeps the first tap and drops the rest for 2 seconds, so a double tap
		// opens one detail screen.
		RxView.clicks(yijiLayout).throttleFirst(2, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Object>() {
					@Override public void accept(Object o) throws Exception {
						Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
						//点击跳转日历详情页面
						Bundle bundle = new Bundle();
						// Passes the selected day, as it is at tap time, as a Serializable Date
						// under the decoded key.
						bundle.putSerializable(StringDecoder.decode(""), selectedDate);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});

		//返回今日
		actionImage.setOnClickListener(new View.OnClickListener() {
			@Override @SensorsDataInstrumented public void onClick(View v) {
				refreshToday();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// Same navigation to the detail screen as yijiLayout, started from the lunar header.
		RxView.clicks(lunarLayout).throttleFirst(2, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Object>() {
					@Override public void accept(Object o) throws Exception {
						Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
						//点击跳转日历详情页面
						Bundle bundle = new Bundle();
						bundle.putSerializable(StringDecoder.decode(""), selectedDate);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
	}

	//点击标题弹出时间选择器
	@SensorsDataInstrumented private void onCalendarClick(View view) {
		showTimePicker();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * 时间选择器
	 */
	public void showTimePicker() {
		// The picker opens on the current system time, not on selectedDate.
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		dateValid = true;//新的选择器从当前时间开始，上一次超限的结果不再作数
		// The range runs from 1 January 1901 to 31 December 2099; Calendar months are zero-based,
		// so 0 is January and 11 is December.
		Calendar startDate = Calendar.getInstance();
		startDate.set(1901, 0, 1);
		Calendar endDate = Calendar.getInstance();
		endDate.set(2099, 11, 31);

		//时间选择器
		timePickerView = new TimePickerBuilder(getActivity(),
				new DateViewCallback() {
					// Fires while the wheels move, so the calendar and selectedDate follow each
					// scroll before confirmation.
					@Override public void onDateViewChanged(final Date selectdate, View vie) {
						//根据日期 获取日历详情数据，并显示
						CalendarFragment.this.selectedDate = selectdate;
						jumpToDate(formatDateKey(selectdate));
						DebugLog2.logDebugWithTag(StringDecoder.decode(""),
								formatDateKey(selectdate));
					}
				}).setTimeSelectListener(new OnTimeSelectListener() {
					@Override public void onTimeSelect(Date date) {
						// Compares the picked instant in epoch milliseconds with the decoded
						// limit. parseLong throws if the decoded text is not a number. A later
						// call with an earlier date sets dateValid back to true.
						if (date.getTime() > Long.parseLong(StringDecoder.decode(""))) {
							dateValid = false;
							DebugLog2.logDebugWithTag(StringDecoder.decode(""), formatDateKey(date));
						} else {
							dateValid = true;
						}

					}
				}).setDate(selectedDate).setRangDate(startDate, endDate)
				.setLayoutRes(R.layout.layout_timepick, new CustomViewListener() {
					@Override public void customLayout(View v) {
						final TextView tvSolor = (TextView) v.findViewById(R.id.tv_solor);
						final TextView tvLunar = (TextView) v.findViewById(R.id.tv_lunar);
						TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
						TextView tvwSubmit = (TextView) v.findViewById(R.id.tv_confirm);
						tvwSubmit.setTextColor(redTheme ? ContextCompat
								.getColor(getContext(), R.color.red_tone_text_color) : ContextCompat
								.getColor(getContext(), R.color.blue_tone_text_color));
						tvSolor.setBackgroundResource(
								redTheme ? R.drawable.corner_100_left_half_solid_ffd03f3f
										: R.drawable.corner_100_left_half_solid_ff3a9bf6);
						tvLunar.setBackgroundResource(
								redTheme ? R.drawable.corner_100_right_half_stoke_ffd03f3f
										: R.drawable.corner_100_right_half_stoke_ff3a9bf6);
						// The solar button calls selectFalse and the lunar button calls
						// selectTrue.
						tvSolor.setOnClickListener(v1 -> selectFalse(tvSolor, tvLunar, v1));
						tvLunar.setOnClickListener(v12 -> selectTrue(tvSolor, tvLunar, v12));

						tvCancel.setOnClickListener(v13 -> onCancel(v13));
						tvwSubmit.setOnClickListener(v14 -> onConfirm(v14));
					}

					@SensorsDataInstrumented private void onCancel(View view) {

						timePickerView.dismiss();
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					}

					@SensorsDataInstrumented private void onConfirm(View view) {

						// While dateValid is false, confirm leaves the picker open and submits
						// nothing; onSubmit runs before dismiss so the choice is delivered first.
						if (dateValid) {
							timePickerView.onSubmit();
							timePickerView.dismiss();
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					}

					// Solar mode: filled left half, outlined right half, and wheels that stop at
					// their ends.
					@SensorsDataInstrumented private void selectFalse(final TextView tvSolor,
																																					 final TextView tvLunar, View view) {
						if (dateValid) {
							selectState = false;
							tvSolor.setBackgroundResource(
									redTheme ? R.drawable.corner_100_left_half_solid_ffd03f3f
											: R.drawable.corner_100_left_half_solid_ff3a9bf6);
							tvLunar.setBackgroundResource(
									redTheme ? R.drawable.corner_100_right_half_stoke_ffd03f3f
											: R.drawable.corner_100_right_half_stoke_ff3a9bf6);
							tvSolor.setTextColor(Color.parseColor(StringDecoder.decode("")));
							tvLunar.setTextColor(ContextCompat.getColor(getContext(), R.color.red_tone_color));
							timePickerView.setCyclic(false);
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					}

					// Lunar mode: outlined left half, filled right half, and wheels that wrap
					// around.
					@SensorsDataInstrumented private void selectTrue(final TextView tvSolor,
																																					final TextView tvLunar, View view) {
						if (dateValid) {
							selectState = true;
							tvSolor.setBackgroundResource(redTheme ? R.drawable.corner_100_left_half_stroke_ffd03f3f
									: R.drawable.corner_100_left_half_stroke_ff3a9bf6);
							tvLunar.setBackgroundResource(
									redTheme ? R.drawable.corner_100_right_half_solid_ffd03f3f
											: R.drawable.corner_100_right_half_solid_ff3a9bf6);
							tvSolor.setTextColor(ContextCompat.getColor(getContext(), R.color.red_tone_color));
							tvLunar.setTextColor(Color.parseColor(StringDecoder.decode("")));
							timePickerView.setCyclic(true);
						}
						SensorsDataAutoTrackHelper.trackViewOnClick(view);
					}
				}).setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
				.setLineSpacingMultiplier(1.8f).setDividerColor(Color.parseColor(StringDecoder.decode("")))
				.setOutSideCancelable(false).setItemOffset(20)                       //显示项目数
				.setType(new boolean[] { true, true, true, false, false, false }).setCyclic(false)//默认false
				.build();
		// The built picker shows year, month and day wheels only, starts non-cyclic, and ignores
		// outside taps, so only cancel or confirm close it.
		timePickerView.show();
	}

	//标题添加下拉图标
	private void setTitleDrawable() {
		// setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
		// minimum size first.
		Drawable drawable = getResources().getDrawable(R.drawable.ic_downopen);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		titleText.setCompoundDrawables(null, null, drawable, null);
	}

	/**
	 * Builds a new SimpleDateFormat with the default locale on each call, for the initial title.
	 */
	private String formatDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
		return sdf.format(date);
	}

	//初始化日历控件
	private void initCalendar() {
		final CalendarDayPainter calendarDayPainter = new CalendarDayPainter(getActivity());
		calendarView.setCalendarPainter(calendarDayPainter);
		//初始化监听
		calendarView.setOnCalendarChangedListener(new OnCalendarChangedListener() {
			@Override
			public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
				// The day goes to the view model, and its bean reaches bindCalendarBean through
				// observeBeans.
				viewModel.setDate(localDate);
				// Joda's LocalDate.toDate gives the start of that day in the default time zone.
				selectedDate = localDate.toDate();
				CalendarFragment.this.year = year;
				CalendarFragment.this.month = month;
				CalendarFragment.this.dayOfMonth = localDate.getDayOfMonth();
				String selectDateString = formatDateKey(selectedDate);
				// Keys are compared rather than Dates, because selectedDate is midnight and
				// dateKey came from the current instant. Selecting tomorrow shows actionImage, and
				// returning to today hides it.
				if (!selectDateString.equals(dateKey)) {
					actionImage.setVisibility(View.VISIBLE);
				} else {
					actionImage.setVisibility(View.GONE);
				}
			}
		});
	}

	//初始化当前时间
	private void setupToday() {
		//自适应状态栏高度
		adjustStatusBarPadding();
		//获取当前日期
		Date today = new Date(System.currentTimeMillis());
		// dateKey has to be set before any calendar change compares against it.
		dateKey = formatDateKey(today);
		selectedDate = today;
		// 设置内容
		titleText.setText(formatDate(today));
		// -1 is 0xFFFFFFFF, opaque white.
		titleText.setTextColor(-1);
		actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_tone_color));
		setTitleDrawable();
	}

	/**
	 * For one activity, ViewModelProviders returns the same instance each time; the factory is
	 * built from the Application.
	 */
	public CalendarViewModel obtainViewModel(FragmentActivity activity) {
		return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication()))
				.get(CalendarViewModel.class);
	}

	/**
	 * Every call logs the epoch milliseconds first. The same format produces dateKey and the
	 * strings given to jumpDate, so both must keep using this method.
	 */
	private String formatDateKey(Date date) {
		DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());
		SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
		return sdf.format(date);
	}

	/**
	 * 刷新日历 显示
	 */

	private void refreshToday() {
		// Taking the time again moves dateKey forward if midnight passed while the screen was
		// open. If the jump reaches onCalendarChange, the keys match and actionImage hides.
		Date today = new Date(System.currentTimeMillis());
		dateKey = formatDateKey(today);
		jumpToDate(formatDateKey(today));
	}


	/**
	 * ad00 keeps the visibility set in its layout, while 01 and 02 are made visible before
	 * loading.
	 */
	private void showAdContainers() {
		String adId00 = StringDecoder.decode("");
		String adId01 = StringDecoder.decode("");
		String adId02 = StringDecoder.decode("");
		ad01Container.setVisibility(View.VISIBLE);
		ad02Container.setVisibility(View.VISIBLE);
		loadAd(ad00Container, adId00);
		loadAd(ad01Container, adId01);
		loadAd(ad02Container, adId02);
	}

	/**
	 * Returns silently for a null container or an empty id; otherwise it requests an ad with the
	 * shared adPath and shows it in containerView once loaded.
	 */
	private void loadAd(final ViewGroup containerView, String adId) {
		if (containerView == null || TextUtils.isEmpty(adId)) {
			return;
		}
		AdWorkerParams adWorkerParams = new AdWorkerParams();
		adWorkerParams.setBannerContainer(containerView);
		SceneAdRequest request = new SceneAdRequest(adId, adPath);
		final AdWorker adWorker = new AdWorker(getActivity(), request, adWorkerParams);
		adWorker.setAdListener(new SimpleAdListener() {
			@Override public void onAdLoaded() {
				//广告类型处理
				if (containerView == ad03Container) {
					ad03Container.removeAllViews();
				}
				adWorker.show(getActivity());
			}

			@Override public void onAdClicked() {
			}

			@Override public void onAdFailed(String s) {
			}

			@Override public void onAdShowFailed() {
			}

			@Override public void onAdClosed() {
				super.onAdClosed();
			}

			@Override public void onVideoFinish() {
				super.onVideoFinish();
			}
		});
		// Starts the request; display happens only in onAdLoaded above.
		adWorker.load();
	}

	/**
	 * 跳转到指定时间
	 */
	private void jumpToDate(String date) {
		calendarView.jumpDate(date);
	}

	@Override
	public void onTabSelect(SceneAdPath path, boolean fromUser) {
		DebugLog2.logDebugWithTag(StringDecoder.decode("")
				,StringDecoder.decode("")+fromUser+StringDecoder.decode("")+( path != null? path.toString():""));
		if(path != null && !StringDecoder.decode("").equals(path.getActivityEntrance())){
			activityEntrance = path.getActivityEntrance();
		}
	}

	//绑定事件
	private void observeBeans() {
		//假设view层订阅过程
		viewModel.calendarLiveData().observe(this, new Observer<CalendarBean>() {
			// The observer is tied to the fragment's lifecycle, so updates stop once it is
			// destroyed.
			@Override public void onChanged(CalendarBean oilBean) {
				//收到onChanged事件后，回调至此进行UI更新，实现项目的MVVM功能
				bindCalendarBean(oilBean);
			}
		});
	}

	/**
	 * Overwrites the title set in setupToday with the bean's year and month joined by decoded
	 * separators, then fills the lunar and week fields.
	 */
	private void bindCalendarBean(CalendarBean calendarBean) {
		titleText.setText(
				calendarBean.getYear() + StringDecoder.decode("") + calendarBean.getMonth() + StringDecoder.decode(""));
		lunarDateText.setText(calendarBean.getLunarMonth() + calendarBean.getLunarDay());
		weekOfYearText.setText(StringDecoder.decode("") + calendarBean.getWeekOfYear() + StringDecoder.decode(""));
		weekDayText.setText(calendarBean.getDayWeek());
		lunarYearText.setText(calendarBean.getLunarYear());
		monthGanZhiText.setText(calendarBean.getMonthInGanZhi());
		dayGanZhiText.setText(calendarBean.getDayInGanZhi());
	}

	@Override
	public void onVisible() {
		super.onVisible();

		// Runs on every visibility change while ads are not closed; the null check covers
		// onVisible arriving before initView binds the container.
		boolean adState = Boolean.valueOf(AdGate.isClosed());
		if (!adState) {
			if (ad03Container != null) {
				String adId00 = StringDecoder.decode("");
				loadAd(ad03Container, adId00);
			}

		}
	}

	/**
	 * 解决状态栏问题，避免冲突
	 */
	public void adjustStatusBarPadding() {
		// Adds the status bar height to the action bar height and pads its top by the same amount,
		// so its content sits below the status bar. Each call adds the height again, so it must
		// run only once per view.
		int statusHeight = BarUtils.getStatusBarHeight();
		ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
		layoutParams.height += statusHeight;
		actionBar.setPadding(0, statusHeight, 0, 0);
		actionBar.setLayoutParams(layoutParams);
	}

}
