package com.obraren.weather.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.weather.R;
import com.obraren.weather.adapter.BannerWarningAdapter;
import com.obraren.weather.model.bean.EarlyWarningBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.WeatherDisplayUtils;

/** The home header's warnings banner (youth Banner's adapter): each page shows its warning's type. */
@RunWith(RobolectricTestRunner.class)
public class WarningBannerTest {

    @Test
    public void bannerPageShowsTheWarningsType() {
        Utils.init(ApplicationProvider.getApplicationContext());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EarlyWarningBean warning = new EarlyWarningBean();
        warning.code = "0902";
        List<EarlyWarningBean> warnings = new ArrayList<>(Collections.singletonList(warning));
        BannerWarningAdapter adapter = new BannerWarningAdapter(warnings, activity.getSupportFragmentManager());
        adapter.setData(warnings);

        FrameLayout parent = new FrameLayout(activity);
        BannerWarningAdapter.BannerWarningHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);

        String type = WeatherDisplayUtils.getPrefixText("0902");
        assertEquals(type, ((TextView) holder.itemView.findViewById(R.id.tv_weatherWarning)).getText().toString());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ll_background_warning).getVisibility());
    }
}
