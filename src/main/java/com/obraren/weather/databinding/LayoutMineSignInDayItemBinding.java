/*
 * Binds the layout_mine_sign_in__day_item layout, a ConstraintLayout whose children are a
 * FrameLayout, an ImageView icon, a day label and a split view. Both inflate paths pass the new
 * root to bind. bind looks up all four children and builds the binding only when each is found.
 * The first missing one causes a NullPointerException that carries its resource name.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutMineSignInDayItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout iconLayout;

    @NonNull
    public final View splitView;

    private LayoutMineSignInDayItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dayText, @NonNull ImageView icon, @NonNull FrameLayout iconLayout,
            @NonNull View splitView) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.splitView = splitView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineSignInDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineSignInDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself. When
        // attachToParent is true, the root is added afterwards, and parent must not be null.
        View root = inflater.inflate(R.layout.layout_mine_sign_in__day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineSignInDayItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // The container fl_icon is looked up before iv_icon, so a layout missing both reports
            // fl_icon.
            id = R.id.fl_icon;
            FrameLayout iconLayout = rootView.findViewById(id);
            if (iconLayout == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView dayText = rootView.findViewById(id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.view_split;
            View splitView = rootView.findViewById(id);
            if (splitView == null) {
                break missingId;
            }

            // The arguments follow the field order, not the lookup order, and the root must be a
            // ConstraintLayout or the cast throws.
            return new LayoutMineSignInDayItemBinding((ConstraintLayout) rootView, dayText, icon,
                    iconLayout, splitView);
        }
        // After a break, id names the lookup that returned null, and it is turned here into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
