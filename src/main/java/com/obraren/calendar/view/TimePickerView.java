/*
 * Builds a wheel date-time picker from a PickerViewConfig held in oo0OOo00, inflating either its
 * own layout with submit and cancel buttons or a caller-supplied layout handed to customListener.
 * The constructor stores the config before building views, so every later step reads its settings
 * from it. setupPickerLayout creates a WheelTimeController on the timepicker container, applies
 * range limits, moves the initial date into endDate and then positions the wheels. Submit and
 * wheel changes both parse the controller's time string with WheelTimeController.DATE_FORMAT
 * before passing a Date to the config's listeners; a parse failure is printed and the listener is
 * skipped.
 */
package com.obraren.calendar.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.view.BasePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import unnamed.CustomViewListener;
import unnamed.DateSubmitListener;
import unnamed.PickerViewConfig;
import unnamed.StringDecoder;
import unnamed.WheelTimeController;

/**
 * 时间选择器
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {

    /**
     * Set as the submit button's tag and compared in onClick to tell the two buttons apart;
     * TAG_CANCEL plays the same role for cancel.
     */
    private static final String TAG_SUBMIT = StringDecoder.decode("");

    private static final String TAG_CANCEL = StringDecoder.decode("");

    /**
     * Created in setupPickerLayout during construction, so every public method relies on initView
     * having already run.
     */
    private WheelTimeController pickerController;


    @Override
    public boolean o0OoooO0() {
        return oo0OOo00.cyclic;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // Any tag other than the two known ones skips both branches and reaches only oOOo0Oo.
        if (tag.equals(TAG_SUBMIT)) {
            onSubmit();
        } else if (tag.equals(TAG_CANCEL)) {
            View.OnClickListener clickListener = oo0OOo00.clickListener;
            if (clickListener != null) {
                clickListener.onClick(v);
            }

        }
        // Runs after either button, including submit once its listener has been called.
        oOOo0Oo();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 因为在滚轮布局里，按下提交按钮。需要返回当前的时间。
     */
    public void onSubmit() {
        if (oo0OOo00.timeListener != null) {
            try {
                // The controller reports its selection as a string; it must match DATE_FORMAT or
                // the listener is not called.
                Date date = WheelTimeController.DATE_FORMAT.parse(pickerController.getTime());
                oo0OOo00.timeListener.onDateViewChanged(date, oooo0000);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }


    private void initView(final Context context) {
        // These three run before any layout is inflated into oOOoOOOO.
        oOo00O();
        ooooO00();
        ooOOOoo();
        CustomViewListener customListener = oo0OOo00.customListener;
        if (customListener == null) {
            LayoutInflater.from(context).inflate(R.layout.pickerview_time, oOOoOOOO);
            //顶部标题
            TextView tvTitle = (TextView) o00oo(R.id.tvTitle);
            RelativeLayout rvTopBar = (RelativeLayout) o00oo(R.id.rv_topbar);
            //确定和取消按钮
            Button btnSubmit = (Button) o00oo(R.id.btnSubmit);
            Button btnCancel = (Button) o00oo(R.id.btnCancel);
            btnSubmit.setTag(TAG_SUBMIT);
            btnCancel.setTag(TAG_CANCEL);
            btnSubmit.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            //设置文字
            btnSubmit.setText(TextUtils.isEmpty(oo0OOo00.submitText) ? context.getResources().getString(R.string.pickerview_submit) : oo0OOo00.submitText);
            btnCancel.setText(TextUtils.isEmpty(oo0OOo00.cancelButtonText) ? context.getResources().getString(R.string.pickerview_cancel) : oo0OOo00.cancelButtonText);
            tvTitle.setText(TextUtils.isEmpty(oo0OOo00.submitButtonText) ? "" : oo0OOo00.submitButtonText);

            //设置文字颜色
            btnSubmit.setTextColor(oo0OOo00.textColorOut);
            btnCancel.setTextColor(oo0OOo00.textColorCenter);
            tvTitle.setTextColor(oo0OOo00.submitColor);
            //设置背景
            rvTopBar.setBackgroundColor(oo0OOo00.bgColor);
            //设置大小
            btnSubmit.setTextSize(oo0OOo00.titleGravity);
            btnCancel.setTextSize(oo0OOo00.titleGravity);
            tvTitle.setTextSize(oo0OOo00.titleTextSize);
        } else {
            // With a custom layout none of the button wiring above happens; that layout must still
            // contain R.id.timepicker, because it is looked up below and used without a null
            // check.
            customListener.customLayout(LayoutInflater.from(context).inflate(oo0OOo00.layoutRes, oOOoOOOO));
        }

        //时间转轮
        final LinearLayout timepickerView = (LinearLayout) o00oo(R.id.timepicker);
        timepickerView.setBackgroundColor(oo0OOo00.submitBackgroundColor);



        setupPickerLayout(timepickerView);
    }


    private void setupPickerLayout(LinearLayout contentContainer) {
        pickerController = new WheelTimeController(contentContainer, oo0OOo00.visibleFields, oo0OOo00.gravity, oo0OOo00.contentTextSize);
        if (oo0OOo00.selectListener != null) {
            pickerController.setSelectChangeListener(new DateSubmitListener() {
                @Override
                public void onChanged() {
                    try {
                        Date date = WheelTimeController.DATE_FORMAT.parse(pickerController.getTime());
                        oo0OOo00.selectListener.onTimeSelect(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        pickerController.setCyclicMode(oo0OOo00.isTitleVisible);
        // Range limits are applied only when both are nonzero and labelHour is not above labelDay,
        // e.g. 3 and 9 sets the range while 9 and 3, or 0 and 9, leaves it unset.
        if (oo0OOo00.labelHour!=0&&oo0OOo00.labelDay!=0&&oo0OOo00.labelHour<=oo0OOo00.labelDay) {
            setWheelRange();
        }
        // Each branch checks whichever bounds are present and then calls applyDateRange;
        // selectedDate acts as the lower bound and startDate as the upper, so both set with
        // selectedDate later throws, a lone selectedDate before year 1900 throws, and a lone
        // startDate after 2100 throws.
        if (oo0OOo00.selectedDate!=null&&oo0OOo00.startDate!=null) {
            if (oo0OOo00.selectedDate.getTimeInMillis() > oo0OOo00.startDate.getTimeInMillis()) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            applyDateRange();
        }else if (oo0OOo00.selectedDate!=null){
            if (oo0OOo00.selectedDate.get(Calendar.YEAR) < 1900) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            applyDateRange();
        }else if (oo0OOo00.startDate!=null){
            if (oo0OOo00.startDate.get(Calendar.YEAR) > 2100) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            applyDateRange();
        } else {
            applyDateRange();

        }


        // 设置默认时间
        setPickerDate();
        pickerController.setLabels(oo0OOo00.unitText, oo0OOo00.labelSecond, oo0OOo00.timeUnit, oo0OOo00.titleText, oo0OOo00.cancelText, oo0OOo00.label);
        pickerController.setOffsets(oo0OOo00.cancelButtonColor, oo0OOo00.offsetItem, oo0OOo00.startYear, oo0OOo00.currentIndex, oo0OOo00.dividerStart, oo0OOo00.titleBgColor);
        pickerController.setSelectedIndexOffset(oo0OOo00.selectedIndexOffset);
        pickerController.setAnimated(oo0OOo00.isAnimated);
        o00o0OoO(oo0OOo00.isVisibleCenter);
        pickerController.setRangeEnabled(oo0OOo00.isRangeEnabled);
        pickerController.setCancelColor(oo0OOo00.cancelColor);
        pickerController.setDividerType(oo0OOo00.divideType);
        pickerController.setLineSpacingMultiplier(oo0OOo00.lineSpacingMultiplier);
        pickerController.setTitleColor(oo0OOo00.titleColor);
        pickerController.setWheelTextColor(oo0OOo00.wheelTextColor);
        pickerController.setTestVisible(oo0OOo00.isTestVisible);
    }

    /**
     * Passes both bounds to the controller, then moves endDate inside them so the first wheel
     * position lies in range.
     */
    private void applyDateRange() {
        pickerController.setDateRange(oo0OOo00.selectedDate, oo0OOo00.startDate);
        initSelectedDate();
    }


    private void setPickerDate() {
        // month comes from Calendar.MONTH, so it is zero-based, e.g. March passes 2.
        int year, month, day, h, m, s;
        Calendar calendar = Calendar.getInstance();
        // With no endDate the wheels open on the current system time.
        if (oo0OOo00.endDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            h = calendar.get(Calendar.HOUR_OF_DAY);
            m = calendar.get(Calendar.MINUTE);
            s = calendar.get(Calendar.SECOND);
        } else {
            year = oo0OOo00.endDate.get(Calendar.YEAR);
            month = oo0OOo00.endDate.get(Calendar.MONTH);
            day = oo0OOo00.endDate.get(Calendar.DAY_OF_MONTH);
            h = oo0OOo00.endDate.get(Calendar.HOUR_OF_DAY);
            m = oo0OOo00.endDate.get(Calendar.MINUTE);
            s = oo0OOo00.endDate.get(Calendar.SECOND);
        }

        pickerController.setPicker(year, month, day, h, m, s);

    }

    /**
     * 如果设置了时间范围，当前时间不在范围内，就重置显示时间为第一条
     */
    private void initSelectedDate() {
        // Resets endDate to the lower bound when it is missing or outside the inclusive range:
        // with bounds of 100 and 500 ms, an endDate of 600 or 50 becomes 100, while 300 is kept.
        if (oo0OOo00.selectedDate!=null&&oo0OOo00.startDate!=null){
            if (oo0OOo00.endDate ==null||oo0OOo00.endDate.getTimeInMillis() < oo0OOo00.selectedDate.getTimeInMillis()||oo0OOo00.endDate.getTimeInMillis() > oo0OOo00.startDate.getTimeInMillis()) {
                oo0OOo00.endDate = oo0OOo00.selectedDate;
            }
        }
        else if (oo0OOo00.selectedDate != null) {
            // With only one bound set, endDate is replaced by that bound whatever its earlier
            // value.
            oo0OOo00.endDate = oo0OOo00.selectedDate;
        } else if (oo0OOo00.startDate != null) {
            oo0OOo00.endDate = oo0OOo00.startDate;
        }
    }

    public void setTitle(String tip) {
        TextView tvTitle = (TextView) o00oo(R.id.tvTitle);
        // A custom layout may have no tvTitle, so the call is skipped rather than failing.
        if (tvTitle!=null){
            tvTitle.setText(tip);
        }
    }



    public TimePickerView(PickerViewConfig config) {
        super(config.context);
        // Assigned before initView because every step of view building reads the config.
        this.oo0OOo00 = config;
        initView(config.context);

    }


    /**
     * 设置可以选择的时间范围
     */
    private void setWheelRange() {
        // labelHour and labelDay become the start and end of the wheel range.
        pickerController.setRangeStart(oo0OOo00.labelHour);
        pickerController.setRangeEnd(oo0OOo00.labelDay);
    }

    public void setDate(Calendar date) {
        // Overwrites the stored initial date and repositions the wheels at once; no range check is
        // applied here.
        oo0OOo00.endDate = date;
        setPickerDate();
    }

    public void setCyclic(boolean cyclic) {
        try {
            Calendar calendar = Calendar.getInstance();
            // Reads the current selection before switching mode so the wheels can be set back to
            // it afterwards, with labels set again before setPicker as in setupPickerLayout.
            calendar.setTime(WheelTimeController.DATE_FORMAT.parse(pickerController.getTime()));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            int m = calendar.get(Calendar.MINUTE);
            int s = calendar.get(Calendar.SECOND);
            pickerController.setCyclicMode(cyclic);
            pickerController.setLabels(oo0OOo00.unitText, oo0OOo00.labelSecond, oo0OOo00.timeUnit, oo0OOo00.titleText, oo0OOo00.cancelText, oo0OOo00.label);
            pickerController.setPicker(year, month, day, h, m, s);
        } catch (ParseException ignored) {
            // On a parse failure the cyclic mode is left unchanged.
            ignored.printStackTrace();
        }

    }

    public boolean isCentered() {
        return pickerController.isCentered();
    }
}
