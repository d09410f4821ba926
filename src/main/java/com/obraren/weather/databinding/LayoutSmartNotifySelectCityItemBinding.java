/*
 * Binds layout_smart_notify_select_city_item, whose root is itself a single TextView, so one view
 * serves as both getRoot() and text. bind does no id lookup: it rejects a null root and casts the
 * given view.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Use the static factory methods to create instances
 */
public final class LayoutSmartNotifySelectCityItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final TextView text;

    private LayoutSmartNotifySelectCityItemBinding(@NonNull TextView rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSmartNotifySelectCityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartNotifySelectCityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies layout params; attaching is done below, and only when
        // attachToRoot is true.
        View root = inflater.inflate(R.layout.layout_smart_notify_select_city_item, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartNotifySelectCityItemBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and the binding would hold null in
        // both fields. The message has no resource name because there is no id to report.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        // The root must be a TextView; any other view class throws ClassCastException here.
        TextView view = (TextView) rootView;
        return new LayoutSmartNotifySelectCityItemBinding(view, view);
    }
}
