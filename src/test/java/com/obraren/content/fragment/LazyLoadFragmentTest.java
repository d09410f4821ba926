package com.obraren.content.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyLoadFragmentTest {

    public static class Page extends LazyLoadFragment {
        int fetches, visible, invisible;
        @Override public void lazyFetchData() { fetches++; }
        @Override public void onInvisible() { invisible++; }
        @Override public void onVisible() { visible++; }
        @Override public android.view.View onCreateView(android.view.LayoutInflater inflater,
                android.view.ViewGroup container, android.os.Bundle state) {
            return new android.view.View(inflater.getContext());
        }
    }

    @Test
    public void fetchesOnceWhenFirstShownAfterItsViewExists() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        page.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        assertEquals(0, page.fetches);

        page.setUserVisibleHint(true);
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.fetches);
        assertEquals(2, page.visible);
        assertEquals(2, page.invisible);
    }
}
