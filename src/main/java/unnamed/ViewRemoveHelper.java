/*
 * Calls a RemoveListener when a view leaves a parent ViewGroup. With no target, it adds a
 * zero-size ObservableRemoveView whose own removal fires the listener. With a target, it installs
 * a hierarchy listener that fires when that exact child is removed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.view.ObservableRemoveView;

public class ViewRemoveHelper {

    public static void addRemoveListener(ViewGroup parent, View target, ObservableRemoveView.RemoveListener listener) {
        if (parent == null) {
            return;
        }
        if (target == null) {
            ObservableRemoveView view = new ObservableRemoveView(parent.getContext());
            // Width and height 0 keep the marker view invisible in the layout.
            parent.addView(view, 0, 0);
            view.setRemoveListener(() -> {
                if (listener != null) {
                    try {
                        listener.onRemoved();
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            // This replaces any hierarchy listener already set on the parent, and only the latest
            // one is kept.
            parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewRemoved(View parent, View child) {
                    // Compared by identity, so only the target instance fires the listener, and
                    // any exception it throws is swallowed.
                    if (listener != null && target == child) {
                        try {
                            listener.onRemoved();
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onChildViewAdded(View parent, View child) {
                }
            });
        }
    }

    public static void clearRemoveListener(ViewGroup parent, ObservableRemoveView.RemoveListener listener) {
    }
}
