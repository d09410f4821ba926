/*
 * Binds the horizontal 24-hour holder layout, a LinearLayout root whose sole required child is a
 * NestRecyclerView. It follows the same inflate-then-bind flow as the 15-day holder binding,
 * ending in one checked lookup and the private constructor.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.listenweather.page.view.NestRecyclerView;

import unnamed.StringDecoder;

public final class GreatWeather24hourHolderHorizontalLayoutBinding implements ViewBinding {

    /**
     * Exposed through getRoot and typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull 
    public final NestRecyclerView contentRecyclerView;

    private GreatWeather24hourHolderHorizontalLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull NestRecyclerView contentRecyclerView) {
        this.rootView = rootView;
        this.contentRecyclerView = contentRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreatWeather24hourHolderHorizontalLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreatWeather24hourHolderHorizontalLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root for bind; the manual addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.great_weather_24hour_holder_horizontal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreatWeather24hourHolderHorizontalLayoutBinding bind(@NonNull View rootView) {
        // Looks up the required child view; if it is missing it is reported by its resource name.
        int id;
        missingId: {
            // The id is read from another package's R class, so the lookup matches only if the
            // child's integer id equals this value.
            id = com.lorvaria.notification.R.id.content_recycler_view;
            NestRecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }

            return new GreatWeather24hourHolderHorizontalLayoutBinding((LinearLayout) rootView,
                    contentRecyclerView);
        }
        // Reached only on a failed lookup; id still holds content_recycler_view, whose full
        // resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
