package com.oppo.news.fragment;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obraren.weather.R;
import com.obraren.weather.holder.MurphyNewsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news card of the weather page loads the Baidu news list; it stops at the list's blank tab colour. */
@RunWith(RobolectricTestRunner.class)
public class BaiduNewsListFragmentTest {

    @Test
    public void newsCardStopsAtBlankTabColour() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.murphy_news_holder_layout, null);
        MurphyNewsHolder holder = new MurphyNewsHolder(item, activity.getSupportFragmentManager());

        holder.loadNewsFragment();

        // BaiduNewsListFragment's field initialiser: Color.parseColor(StringDecoder.decode("")) throws (charAt(0) of ""): the card catches it and adds nothing
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertThrows(StringIndexOutOfBoundsException.class, () -> BaiduNewsListFragment.newInstance("", false));
    }
}
