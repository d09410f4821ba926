/*
 * Reports whether a CoordinatorLayout's app bar is fully expanded or fully collapsed.
 * configureAppBar first disables nested scrolling on the host's layout, then registers an offset
 * listener on each direct AppBarLayout child.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarHelper {

    public static void configureAppBar(View view, LayoutHost host, AppBarStateListener callback) {
        // Any Throwable, such as one from a null host, is swallowed, and no listener is attached.
        try {
            if (view instanceof CoordinatorLayout) {
                host.getLayout().setNestedScrollEnabled(false);
                attachOffsetListeners((ViewGroup) view, callback);
            }
        } catch (Throwable ignored) {
        }
    }

    private static void attachOffsetListeners(ViewGroup parent, AppBarStateListener callback) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    // With a total scroll range of 200, offset 0 reports (true, false) and offset
                    // -200 reports (false, true).
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // fully expanded at offset 0, fully collapsed once the whole scroll range is used
                        callback.onAppBarStateChanged(verticalOffset >= 0, verticalOffset + appBarLayout.getTotalScrollRange() <= 0);
                    }
                });
            }
        }
    }
}
