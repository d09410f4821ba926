/*
 * Binds the layout_refresh_header layout, a LinearLayout root with an arrow image and a refresh
 * text view, to typed final fields. inflate creates the root detached, optionally adds it to a
 * parent, then calls bind. bind resolves the two children by id, and a missing child ends in a
 * NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Use the static factory methods to create instances
 */
public final class LayoutRefreshHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView refreshText;

    private LayoutRefreshHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView arrow, @NonNull TextView refreshText) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.refreshText = refreshText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies layout params here; the add is done separately, and only when
        // attachToRoot is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRefreshHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the code after the labelled block can report the one
        // that failed.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.tv_refresh_text;
            TextView refreshText = rootView.findViewById(id);
            if (refreshText == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root must be a LinearLayout or this
            // cast throws ClassCastException.
            return new LayoutRefreshHeaderBinding((LinearLayout) rootView, arrow, refreshText);
        }
        // If tv_refresh_text is missing, id still holds R.id.tv_refresh_text, because the arrow
        // lookup already passed and nothing reassigned it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
