package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class ScrollTabViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvWeek;

    private ScrollTabViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull TextView tvDate,
            @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.container = container;
        this.tvDate = tvDate;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
     */
    @NonNull
    public static ScrollTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static ScrollTabViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind an existing view hierarchy whose root is a {@link LinearLayout}.
     */
    @NonNull
    public static ScrollTabViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            LinearLayout container = (LinearLayout) rootView;

            id = com.obraren.weather.R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = com.obraren.weather.R.id.tv_week;
            TextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            return new ScrollTabViewBinding((LinearLayout) rootView, container, tvDate, tvWeek);
        }
        String missingId_ = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId_));
    }
}
