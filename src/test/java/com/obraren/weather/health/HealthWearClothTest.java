package com.obraren.weather.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.health.bean.InfoFlow;
import com.obraren.weather.health.bean.WearClothBean;
import com.obraren.weather.health.model.WearClothViewModel;
import com.obraren.weather.smartnotify.tab.SegmentTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Pair;

/**
 * The wear-cloth page as the app opens it: three day tabs, and the dressing articles the view model hands over land
 * in the info-flow list. The day cards stay empty: filterForecastByIndexes parses the dates with a blank hidden format.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthWearClothTest {

    @Test
    public void pageShowsDayTabsAndTheArticlesItGets() {
        HealthWearClothActivity activity = Robolectric.buildActivity(HealthWearClothActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(HealthWearClothFragment.class.getName());
        assertNotNull(fragment);
        SegmentTabLayout tabs = fragment.requireView().findViewById(R.id.health_tabs);
        assertEquals(3, tabs.getChildCount());

        InfoFlow article = new InfoFlow("http://127.0.0.1/a", "", Collections.emptyList(), "", "0", "1", "", "", "Coat or jacket", "");
        WearClothBean bean = new WearClothBean(Collections.emptyList(), Arrays.asList(article), "0", "", "");
        new ViewModelProvider(fragment).get(WearClothViewModel.class).getClothNewsLiveData().setValue(new Pair<>(null, bean));
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.requireView().findViewById(R.id.health_wear_cloth_refresh_recycle);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
