/*
 * Binds the ConstraintLayout root and five children of the layout_smart_notify_delete layout to
 * final fields. It uses the same loading_mask, smart_notify_iv_close, smart_notify_tv_title and
 * view_layout ids as the add-tip binding. In place of that binding's ok and description views, it
 * has a single smart_notify_delete_ok view. inflate creates the root detached and optionally adds
 * it to the parent before calling bind, which reports the first missing id by resource name in a
 * NullPointerException.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Use the static factory methods to create instances
 */
public final class LayoutSmartNotifyDeleteBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Plain View type, so any view class with the loading_mask id is accepted.
     */
    @NonNull
    public final View loadingMask;

    @NonNull
    public final TextView deleteOkButton;

    @NonNull
    public final TextView titleText;

    /**
     * Plain View type as well; bind does not check the class of this child.
     */
    @NonNull
    public final View viewLayout;

    private LayoutSmartNotifyDeleteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIcon, @NonNull View loadingMask,
            @NonNull TextView deleteOkButton, @NonNull TextView titleText, @NonNull View viewLayout) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.loadingMask = loadingMask;
        this.deleteOkButton = deleteOkButton;
        this.titleText = titleText;
        this.viewLayout = viewLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSmartNotifyDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmartNotifyDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent only supplies layout params; it must be non-null if attachToRoot is true,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.layout_smart_notify_delete, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmartNotifyDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order loading_mask, smart_notify_delete_ok, smart_notify_iv_close,
        // smart_notify_tv_title, view_layout. A layout lacking several of these reports only the
        // first missing one.
        missingId: {
            id = R.id.loading_mask;
            View loadingMask = rootView.findViewById(id);
            if (loadingMask == null) {
                break missingId;
            }

            id = R.id.smart_notify_delete_ok;
            TextView deleteOkButton = rootView.findViewById(id);
            if (deleteOkButton == null) {
                break missingId;
            }

            id = R.id.smart_notify_iv_close;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.smart_notify_tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_layout;
            View viewLayout = rootView.findViewById(id);
            if (viewLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must be a ConstraintLayout for
            // this cast.
            return new LayoutSmartNotifyDeleteBinding((ConstraintLayout) rootView, closeIcon,
                    loadingMask, deleteOkButton, titleText, viewLayout);
        }
        // Converts the id left over from the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
