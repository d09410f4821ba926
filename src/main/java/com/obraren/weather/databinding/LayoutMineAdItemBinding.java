/*
 * Wraps the layout_mine_ad_item layout, a RelativeLayout root with an icon, a title and a bottom
 * divider view. inflate creates the view tree and passes it to bind. bind requires all three
 * children and returns a binding whose fields are all non-null, or throws a NullPointerException
 * naming the first missing id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutMineAdItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    /**
     * Not a separate child: bind sets this to the root itself, so itemLayout and getRoot() return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    private LayoutMineAdItemBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
            @NonNull RelativeLayout itemLayout, @NonNull ImageView iconImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root rather than parent. If
        // attachToParent is true, the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_mine_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineAdItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // The root is cast without a lookup and before any id is set. A root that is not a
            // RelativeLayout therefore throws ClassCastException here rather than the missing-view
            // exception.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            // Checks run icon, then title, then bottom line, and the first absent one is the id
            // reported.
            id = R.id.item_iv_icon;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.item_tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            // rootView and itemLayout receive the same object, so the binding holds the root twice
            // under different names.
            return new LayoutMineAdItemBinding((RelativeLayout) rootView, bottomLine, itemLayout,
                    iconImage, titleText);
        }
        // After a break, id names the failed lookup and is turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
