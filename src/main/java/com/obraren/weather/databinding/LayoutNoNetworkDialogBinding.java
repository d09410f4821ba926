/*
 * Binds the layout_no_network_dialog layout, a LinearLayout root with one required refresh
 * ImageView. inflate builds the tree and always calls bind. bind returns a binding only when
 * iv_refresh is found and otherwise throws a NullPointerException naming that id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutNoNetworkDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView refreshIcon;

    private LayoutNoNetworkDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView refreshIcon) {
        this.rootView = rootView;
        this.refreshIcon = refreshIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoNetworkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoNetworkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the root is attached by hand afterwards, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_no_network_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoNetworkDialogBinding bind(@NonNull View rootView) {
        // Leaves the block when the view is missing; its id is reported below.
        int id;
        missingId: {
            // This is the only lookup, so id can only be iv_refresh when the block is left.
            id = R.id.iv_refresh;
            ImageView refreshIcon = rootView.findViewById(id);
            if (refreshIcon == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type fails this cast with
            // ClassCastException.
            return new LayoutNoNetworkDialogBinding((LinearLayout) rootView, refreshIcon);
        }
        // getResourceName gives the package:id/entry form of iv_refresh, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
