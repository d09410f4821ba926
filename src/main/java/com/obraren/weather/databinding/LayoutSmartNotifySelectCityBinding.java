/*
 * Holds the nine views of the layout_smart_notify_select_city layout: a ConstraintLayout with a
 * title, search row, city RecyclerView, ok button and loading mask. Instances are built only by
 * bind, called directly or through the inflate overloads, which inflate detached and add to the
 * parent on request. bind finds each child by id in a fixed order and, if any is absent, throws a
 * NullPointerException naming the first missing resource. The field types are what each lookup is
 * cast to, so a view of another class under one of these ids throws ClassCastException instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Use the static factory methods to create instances
 */
public final class LayoutSmartNotifySelectCityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The lookup result is cast to MediumTextView, so the view with id snsc_tv must be that class
     * or a subclass.
     */
    @NonNull
    public final MediumTextView cityText;

    /**
     * The sn_select_city_recycle view must be a RecyclerView; bind casts it to that type when
     * assigning.
     */
    @NonNull
    public final RecyclerView cityList;

    @NonNull
    public final View loadingMask;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final LinearLayout searchBackground;

    /**
     * Typed as TextView, so any TextView subclass with id snsc_edtSearch is accepted; methods of a
     * narrower type need a cast.
     */
    @NonNull
    public final TextView searchEdit;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Plain View, so bind places no class requirement on view_layout.
     */
    @NonNull
    public final View viewLayout;

    private LayoutSmartNotifySelectCityBinding(@NonNull ConstraintLayout rootView,
            @NonNull MediumTextView cityText, @NonNull RecyclerView cityList,
            @NonNull View loadingMask, @NonNull TextView okButton,
            @NonNull LinearLayout searchBackground, @NonNull TextView searchEdit,
            @NonNull ImageView searchIcon, @NonNull TextView titleText, @NonNull View viewLayout) {
        this.rootView = rootView;
        this.cityText = cityText;
        this.cityList = cityList;
        this.loadingMask = loadingMask;
        this.okButton = okButton;
        this.searchBackground = searchBackground;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.viewLayout = viewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSmartNotifySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartNotifySelectCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passing the parent with false means the parent only supplies layout params, and the root
        // is not yet attached.
        View root = inflater.inflate(R.layout.layout_smart_notify_select_city, parent, false);
        if (attachToRoot) {
            // Runs only when attachToRoot is true; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartNotifySelectCityBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id still set to the failed id, and the return at the
        // end is skipped.
        missingId: {
            id = R.id.iv_search;
            ImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.loading_mask;
            View loadingMask = rootView.findViewById(id);
            if (loadingMask == null) {
                break missingId;
            }

            id = R.id.smart_notify_ok;
            TextView okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.smart_notify_tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.sn_bg_ic_search;
            LinearLayout searchBackground = rootView.findViewById(id);
            if (searchBackground == null) {
                break missingId;
            }

            id = R.id.sn_select_city_recycle;
            RecyclerView cityList = rootView.findViewById(id);
            if (cityList == null) {
                break missingId;
            }

            id = R.id.snsc_edtSearch;
            TextView searchEdit = rootView.findViewById(id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.snsc_tv;
            MediumTextView cityText = rootView.findViewById(id);
            if (cityText == null) {
                break missingId;
            }

            id = R.id.view_layout;
            View viewLayout = rootView.findViewById(id);
            if (viewLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires a ConstraintLayout
            // root.
            return new LayoutSmartNotifySelectCityBinding((ConstraintLayout) rootView, cityText,
                    cityList, loadingMask, okButton, searchBackground, searchEdit, searchIcon,
                    titleText, viewLayout);
        }
        // Reports the missing view by its resource name, for example one ending in id/snsc_tv when
        // only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
