/*
 * Feeds early-warning entries to a banner carousel. Each slide's background, icon and text are all
 * derived from the entry's code, and tapping any slide opens one dialog that shows the whole
 * warning list. The dialog reads its list from the `data` field, which only setData fills; the
 * list passed to the constructor goes to the base adapter alone. So taps do nothing until setData
 * has run with a list and a non-null fragment manager was supplied.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.WeatherDisplayUtils;
import unnamed.StringDecoder;

/**
 * 预警轮播适配器
 */
public class BannerWarningAdapter extends BannerAdapter<EarlyWarningBean,BannerWarningAdapter.BannerWarningHolder> {

    /**
     * List handed to the warning dialog. It stays null until setData runs, because the constructor
     * does not assign it.
     */
    private List<EarlyWarningBean> data;
    private FragmentManager fragmentManager;

    public BannerWarningAdapter(List<EarlyWarningBean> data, FragmentManager fragmentManager) {
        super(data);
        this.fragmentManager = fragmentManager;
    }

    /**
     * Stores the list for the dialog and passes the same list to the base adapter through
     * setDatas, so the slides and the dialog show the same entries.
     */
    public void setData(List<EarlyWarningBean> dataList) {
        this.data = dataList;
        setDatas(dataList);
    }

    /**
     * Both null checks make a tap a silent no-op rather than opening an empty or unattached
     * dialog.
     */
    private void showWarningDialog() {
        if(data == null){
            return;
        }
        if(fragmentManager == null){
            return;
        }

        // Builds the dialog through an ARouter route and passes the list as a serializable extra.
        // The stored list must really be an ArrayList for the cast, and the route must yield a
        // DialogFragment.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withSerializable(StringDecoder.decode(""),(ArrayList<EarlyWarningBean>)data)
                .navigation();
        // Shows the dialog through the fragment manager given at construction, under an empty tag.
        dialog.show(fragmentManager, "");
        Analytics.trackEvent(StringDecoder.decode(""));
    }

    @Override
    public BannerWarningHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_warning_banner,parent,false);
        return new BannerWarningHolder(view);
    }

    @Override
    public void onBindView(BannerWarningHolder holder, EarlyWarningBean data, int position, int size) {
        //预警数据
        int bg = WeatherDisplayUtils.getCircleBackgroundRes(WeatherDisplayUtils.getSuffixLabel(data.code));
        // The code is split in two: its suffix part selects the circular background resource, and
        // its prefix part selects both the icon and the displayed text.
        int icon = WeatherDisplayUtils.getWarningIconRes(WeatherDisplayUtils.getPrefixText(data.code));

        BannerWarningHolder.getWarningBg(holder).setBackgroundResource(bg);
        BannerWarningHolder.getWarningIcon(holder).setImageResource(icon);
        //不超过3个字符时追加后缀
        if(WeatherDisplayUtils.getPrefixText(data.code).length()>3){
            BannerWarningHolder.getWarningText(holder).setText(WeatherDisplayUtils.getPrefixText(data.code));
        }else{
            BannerWarningHolder.getWarningText(holder).setText(WeatherDisplayUtils.getPrefixText(data.code)
                    + StringDecoder.decode(""));
        }
        // Visibility is set on every bind, so a recycled slide always appears.
        BannerWarningHolder.getBackgroundLayout(holder).setVisibility(View.VISIBLE);

        // Every slide gets the same listener, which ignores position. Tapping any slide opens the
        // full list, not just the tapped warning.
        BannerWarningHolder.getBackgroundLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                showWarningDialog();
                // Reports the click to the analytics helper after the dialog has been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Holds the four views of one slide, looked up once when the layout is inflated, so binding
     * does no repeated lookups.
     */
    public class BannerWarningHolder extends RecyclerView.ViewHolder{

        private TextView warningText;
        private ConstraintLayout backgroundLayout;
        private ImageView warningIcon,warningBg;

        public BannerWarningHolder(View layout){
            super(layout);
            backgroundLayout = layout.findViewById(R.id.ll_background_warning);
            warningText = layout.findViewById(R.id.tv_weatherWarning);
            warningIcon = layout.findViewById(R.id.iv_weather_warning);
            warningBg = layout.findViewById(R.id.iv_weather_warning_bg);
        }

        /**
         * The static accessors take the holder explicitly, and onBindView reaches the private
         * views only through them.
         */
        public static ConstraintLayout getBackgroundLayout(BannerWarningHolder holder) {
            return holder.backgroundLayout;
        }

        public static ImageView getWarningIcon(BannerWarningHolder holder) {
            return holder.warningIcon;
        }

        public static ImageView getWarningBg(BannerWarningHolder holder) {
            return holder.warningBg;
        }

        public static TextView getWarningText(BannerWarningHolder holder) {
            return holder.warningText;
        }
    }
}
