/*
 * Pages through disaster warnings in a ViewPager. setData swaps in the list, and for each page
 * instantiateItem inflates a card and fills the title, publish time and description from one
 * EarlyWarningBean. It picks the background, icon and level color from the parts of the warning
 * code that WeatherDisplayUtils extracts. The page view itself is the key object that
 * isViewFromObject and destroyItem rely on.
 */
package com.obraren.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.view.WarningColorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.WeatherDisplayUtils;
import unnamed.StringDecoder;
import unnamed.DebugLog2;

/**
 * 灾害预警适配器
 */
public class WarningViewPagerAdapter extends PagerAdapter {

    private Context context;

    /**
     * Replaced by reference in setData; getCount reads its size directly.
     */
    private List<EarlyWarningBean> warnings = new ArrayList<>();

    public WarningViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return warnings.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The base class reports every page as unchanged, so pages already created are kept after
        // setData rather than rebuilt.
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.warning_page_item, container, false);
        TextView tvWeatherWarning = view.findViewById(R.id.tv_weather_warning);
        TextView tvDate = view.findViewById(R.id.tv_warning_time);
        TextView tvWaningContent = view.findViewById(R.id.tv_warning_dec);
        ImageView ivWaning = view.findViewById(R.id.iv_weather_warning);
        WarningColorView warningview = view.findViewById(R.id.warningview);
        EarlyWarningBean earlyWarningBean = warnings.get(position);
        // The title joins the prefix and suffix derived from the warning code with a decoded
        // trailing text.
        String title = WeatherDisplayUtils.getPrefixText(earlyWarningBean.code)
                + WeatherDisplayUtils.getSuffixLabel(earlyWarningBean.code)
                + StringDecoder.decode("");
        tvWeatherWarning.setText(title);
        // Publish time is in seconds and Date wants milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000; the long literal keeps the product in long arithmetic.
        long timestamp = earlyWarningBean.pubtimestamp * 1000L;
        tvDate.setText(formatTime(new Date(timestamp)) + StringDecoder.decode(""));
        tvWaningContent.setText(earlyWarningBean.description);
        // The suffix of the code chooses the rounded background and the level shown by
        // WarningColorView, while the prefix chooses the icon.
        int warningLevelBg = WeatherDisplayUtils.getCornerGradientRes(WeatherDisplayUtils.getSuffixLabel(earlyWarningBean.code));
        int warningIconRes = WeatherDisplayUtils.getWarningIconRes(WeatherDisplayUtils.getPrefixText(earlyWarningBean.code));
        ivWaning.setBackground(ContextCompat.getDrawable(container.getContext(), warningLevelBg));
        ivWaning.setImageDrawable(ContextCompat.getDrawable(container.getContext(), warningIconRes));
        warningview.setLevel(WeatherDisplayUtils.getSuffixLabel(earlyWarningBean.code));
        // The page must be added to the container and returned here, so destroyItem can later
        // remove the same view.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setData(List<EarlyWarningBean> earlyWarnings) {
        this.warnings = earlyWarnings;
        notifyDataSetChanged();
    }

    /**
     * format时间
     */
    private String formatTime(Date date) {
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());
        // A new formatter is built on each call from a decoded pattern, using the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return simpleDateFormat.format(date);
    }

}
