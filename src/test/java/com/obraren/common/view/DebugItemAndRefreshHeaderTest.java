package com.obraren.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obraren.common.view.debug.DebugItem;
import com.obraren.common.view.refreshlayout.CustomRefreshHeader;
import com.obraren.weather.R;
import com.obraren.weather.databinding.DebugItemBinding;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug badge and its binding share the debug_item layout; the custom refresh header runs a pull to its end. */
@RunWith(RobolectricTestRunner.class)
public class DebugItemAndRefreshHeaderTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void debugItemAndItsBindingInflateOneLayout() {
        DebugItem item = new DebugItem(activity);
        TextView badge = item.findViewById(R.id.test_mode_switch);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("142z3pmj", badge.getText().toString());

        DebugItemBinding binding = DebugItemBinding.inflate(activity.getLayoutInflater());
        assertSame(binding.getRoot(), binding.text);
    }

    @Test
    public void refreshHeaderRunsARefreshToItsEnd() {
        CustomRefreshHeader header = new CustomRefreshHeader(activity);
        assertEquals((int) (60 * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f), header.getMinimumHeight());
        header.onStateChanged(null, RefreshState.PullDownToRefresh, RefreshState.Refreshing);
        assertEquals(500, header.onFinish(null, true));
    }
}
