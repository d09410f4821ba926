/*
 * Binds the layout_make_money_entrance_item layout, whose RelativeLayout root holds a Lottie
 * animation view and a title TextView. Both inflate methods hand the new root to bind. bind looks
 * up the two children and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutMakeMoneyEntranceItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView entranceTitle;

    @NonNull
    public final LottieAnimationView lottieView;

    private LayoutMakeMoneyEntranceItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView lottieView, @NonNull TextView entranceTitle) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.entranceTitle = entranceTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMakeMoneyEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMakeMoneyEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings here, parent only supplies layout params, and attaching is done
        // by hand so that bind gets the inflated RelativeLayout. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_make_money_entrance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMakeMoneyEntranceItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // The animation view is checked first, so if both ids are absent the exception names
            // lottie_view.
            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.tv_entrance_title;
            TextView entranceTitle = rootView.findViewById(id);
            if (entranceTitle == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout. The constructor takes lottieView before
            // entranceTitle, the reverse of the field declarations.
            return new LayoutMakeMoneyEntranceItemBinding((RelativeLayout) rootView, lottieView,
                    entranceTitle);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
