/*
 * One tab that inflates its layout into itself and shows the relative weekday and the month-day of
 * a Forecast15DayBean's date. bind stores the bean when it is non-null, records the selected
 * state, and then updateColors picks a selected or unselected color pair and rewrites both texts.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.DateUtils;
import unnamed.StringDecoder;

public class ScrollTabView extends FrameLayout {
    private TextView weekView;
    private TextView dateView;
    private boolean selected = false;
    private Forecast15DayBean tabBean;
    private LinearLayout rootLayout;

    public ScrollTabView(Context context) {
        super(context);
        initViews(context);
    }

    public ScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ScrollTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot true makes the inflated views children of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.scroll_tab_view,this,true);

        rootLayout = findViewById(R.id.ll_layout);
        weekView = findViewById(R.id.tv_week);
        dateView = findViewById(R.id.tv_date);
    }

    private void updateColors() {
        if (selected) {
            weekView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            dateView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            weekView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            dateView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }

        // Reads tabBean.date on every call, so a tab must have been bound with a non-null bean at
        // least once before any bind(null, ...).
        weekView.setText(DateUtils.getRelativeWeekday(tabBean.date));
        dateView.setText(DateUtils.toMonthDay(tabBean.date));
    }

    public Forecast15DayBean getTabBean() {
        return tabBean;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void bind(Forecast15DayBean tabBean, boolean selected) {
        // A null bean keeps the previous one, so callers can change only the selection state.
        if (tabBean != null) {
            this.tabBean = tabBean;
        }
        this.selected = selected;
        updateColors();
    }
}
