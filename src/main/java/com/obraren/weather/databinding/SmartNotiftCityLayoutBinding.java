/*
 * Binds the four views of the smart_notift_city_layout layout, a ConstraintLayout root with a
 * ViewPager2 among its descendants, into public final fields. The inflate methods create the
 * hierarchy and call bind. bind looks up each id in order and either builds the binding or throws
 * a NullPointerException naming the first missing id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class SmartNotiftCityLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it to the searched view cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNotifyIcon;

    @NonNull
    public final ViewPager2 smartNotifyViewpager;

    @NonNull
    public final LinearLayout llNavLayout;

    @NonNull
    public final TextView tvAddCity;

    /**
     * Reached only from bind, which has null-checked every argument.
     */
    private SmartNotiftCityLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNotifyIcon,
            @NonNull ViewPager2 smartNotifyViewpager,
            @NonNull LinearLayout llNavLayout,
            @NonNull TextView tvAddCity) {
        this.rootView = rootView;
        this.ivNotifyIcon = ivNotifyIcon;
        this.smartNotifyViewpager = smartNotifyViewpager;
        this.llNavLayout = llNavLayout;
        this.tvAddCity = tvAddCity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
     */
    @NonNull
    public static SmartNotiftCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so parent's layout params apply; attachment,
        // if requested, follows.
        View root = inflater.inflate(R.layout.smart_notift_city_layout, parent, false);
        if (attachToParent) {
            // Attached before bind runs, so a bind failure leaves the view in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static SmartNotiftCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind an existing view hierarchy whose root is a {@link ConstraintLayout}.
     */
    @NonNull
    public static SmartNotiftCityLayoutBinding bind(@NonNull View rootView) {
        // Assigned ahead of every lookup so that a break leaves the first missing id here.
        int id;
        missingId: {
            id = R.id.iv_notify_icon;
            ImageView ivNotifyIcon = rootView.findViewById(id);
            if (ivNotifyIcon == null) {
                break missingId;
            }

            id = R.id.smart_notify_viewpager;
            // Assigning to a ViewPager2 local casts the found view, so a different widget type
            // with this id throws ClassCastException.
            ViewPager2 smartNotifyViewpager = rootView.findViewById(id);
            if (smartNotifyViewpager == null) {
                break missingId;
            }

            // These last two ids carry prefixes not reflected in the field names llNavLayout and
            // tvAddCity.
            id = R.id.smsc_ll_nav_layout;
            LinearLayout llNavLayout = rootView.findViewById(id);
            if (llNavLayout == null) {
                break missingId;
            }

            id = R.id.sn_city_tv_add_city;
            TextView tvAddCity = rootView.findViewById(id);
            if (tvAddCity == null) {
                break missingId;
            }

            // All four lookups have succeeded; a root that is not a ConstraintLayout fails only
            // now, with ClassCastException.
            return new SmartNotiftCityLayoutBinding((ConstraintLayout) rootView, ivNotifyIcon,
                    smartNotifyViewpager, llNavLayout, tvAddCity);
        }
        // Resource name in package:type/entry form, used in the message after StringDecoder's
        // result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
