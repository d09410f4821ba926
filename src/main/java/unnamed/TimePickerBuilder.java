/*
 * Collects time-picker settings in one PickerViewConfig of the time type and hands that config to
 * TimePickerView on build. Each setter writes a field of the config and returns this, so calls
 * chain in any order. If a setter is called twice, the last value is kept.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.calendar.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器构建：把设置写进 PickerViewConfig，交给 TimePickerView
 */
public class TimePickerBuilder {

    /**
     * One config per builder, created with the time type before any setter runs.
     */
    private final PickerViewConfig config = new PickerViewConfig(PickerViewConfig.TYPE_TIME);

    /** @param listener 点确定后得到选中的日期 */
    public TimePickerBuilder(Context context, DateViewCallback listener) {
        // The context and the confirm listener are the only settings filled in before the chained
        // setters.
        config.context = context;
        config.timeListener = listener;
    }

    /** 滚动中选中日期的变化 */
    public TimePickerBuilder setTimeSelectListener(OnTimeSelectListener listener) {
        config.selectListener = listener;
        return this;
    }

    /** 初始选中的日期 */
    public TimePickerBuilder setDate(Calendar date) {
        config.endDate = date;
        return this;
    }

    /** 可选范围 */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        config.selectedDate = startDate;
        config.startDate = endDate;
        return this;
    }

    /** 自定义布局（须含 id 为 timepicker 的 LinearLayout） */
    public TimePickerBuilder setLayoutRes(int res, CustomViewListener listener) {
        config.layoutRes = res;
        config.customListener = listener;
        return this;
    }

    /** 选择器挂在哪个父布局上 */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Stored as given; no range is checked here.
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        config.cancelColor = dividerColor;
        return this;
    }

    /** 滚轮是否循环 */
    public TimePickerBuilder setCyclic(boolean cyclic) {
        config.isRangeEnabled = cyclic;
        return this;
    }

    /** 可见条目数 */
    public TimePickerBuilder setItemOffset(int count) {
        config.selectedIndexOffset = count;
        return this;
    }

    /** 显示哪些滚轮：年、月、日、时、分、秒 */
    public TimePickerBuilder setType(boolean[] type) {
        // Stores the caller's array itself, so changing that array before build changes what the
        // config holds.
        config.visibleFields = type;
        return this;
    }

    /** 点击外部是否关闭 */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        config.isVisibleCenter = cancelable;
        return this;
    }

    /**
     * Each call passes this builder's one config object to a new TimePickerView.
     */
    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
