/*
 * Holds direct references to the views of the layout_notifaication_remoteview_warning layout, so
 * callers can reach them as fields instead of looking them up again. Both inflate overloads
 * inflate that layout without attaching it, add it to the given parent only when asked, and pass
 * the root to bind. bind looks up each required child by id in a fixed order and builds the
 * instance only when every lookup succeeds. The first id that is not found is turned into its
 * resource name and reported in a NullPointerException. All fields are final and set once in the
 * private constructor, so an instance never changes which views it points at.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class LayoutNotifaicationRemoteviewWarningBinding implements ViewBinding {

    /**
     * The inflated root view. bind passes the same cast root as container, so the two fields refer
     * to one object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView aqBackground;

    /**
     * Not found by id: bind assigns the root view itself here, so container is the same object as
     * getRoot().
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LinearLayout warningLayout;

    @NonNull
    public final LinearLayout weatherLayout;

    @NonNull
    public final TextView clickDetail;

    @NonNull
    public final ImageView weatherFlag;

    @NonNull
    public final FrameLayout weatherFlagLayout;

    @NonNull
    public final TextView weatherFlagText;

    @NonNull
    public final TextView aqText;

    @NonNull
    public final TextView contentWeather;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView titleWeather;

    @NonNull
    public final ImageView weatherIcon;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutNotifaicationRemoteviewWarningBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView aqBackground, @NonNull LinearLayout container,
            @NonNull LinearLayout layout, @NonNull LinearLayout warningLayout,
            @NonNull LinearLayout weatherLayout, @NonNull TextView clickDetail,
            @NonNull ImageView weatherFlag, @NonNull FrameLayout weatherFlagLayout,
            @NonNull TextView weatherFlagText, @NonNull TextView aqText,
            @NonNull TextView contentWeather, @NonNull TextView location,
            @NonNull TextView titleWeather, @NonNull ImageView weatherIcon) {
        this.rootView = rootView;
        this.aqBackground = aqBackground;
        this.container = container;
        this.layout = layout;
        this.warningLayout = warningLayout;
        this.weatherLayout = weatherLayout;
        this.clickDetail = clickDetail;
        this.weatherFlag = weatherFlag;
        this.weatherFlagLayout = weatherFlagLayout;
        this.weatherFlagText = weatherFlagText;
        this.aqText = aqText;
        this.contentWeather = contentWeather;
        this.location = location;
        this.titleWeather = titleWeather;
        this.weatherIcon = weatherIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotifaicationRemoteviewWarningBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is created detached and no parent supplies
        // its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotifaicationRemoteviewWarningBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // false is passed even when attachToRoot is true. The parent is used here only to generate
        // the root's layout params, and the add happens separately below.
        View root = inflater.inflate(R.layout.layout_notifaication_remoteview_warning, parent, false);
        if (attachToRoot) {
            // Precondition: parent must be non-null whenever attachToRoot is true, since addView
            // is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotifaicationRemoteviewWarningBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the code after the labelled block knows which view
        // was missing.
        int id;
        // Every failed lookup breaks out of this block, and the block ends in a return. Reaching
        // the code after it therefore means one lookup returned null, and id still holds that id
        // because later assignments never ran.
        missingId: {
            id = R.id.iv_aq_backgroud;
            ImageView aqBackground = rootView.findViewById(id);
            if (aqBackground == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.ll_warning;
            LinearLayout warningLayout = rootView.findViewById(id);
            if (warningLayout == null) {
                break missingId;
            }

            id = R.id.ll_weather;
            LinearLayout weatherLayout = rootView.findViewById(id);
            if (weatherLayout == null) {
                break missingId;
            }

            id = R.id.notification_iv_click_detail;
            TextView clickDetail = rootView.findViewById(id);
            if (clickDetail == null) {
                break missingId;
            }

            id = R.id.notification_iv_weather_flag;
            ImageView weatherFlag = rootView.findViewById(id);
            if (weatherFlag == null) {
                break missingId;
            }

            id = R.id.notification_layout_weather_flag;
            FrameLayout weatherFlagLayout = rootView.findViewById(id);
            if (weatherFlagLayout == null) {
                break missingId;
            }

            id = R.id.notification_tv_weather_flag;
            TextView weatherFlagText = rootView.findViewById(id);
            if (weatherFlagText == null) {
                break missingId;
            }

            // This cast requires the root to be a LinearLayout; any other root class throws
            // ClassCastException here instead of the NullPointerException below.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_aq;
            TextView aqText = rootView.findViewById(id);
            if (aqText == null) {
                break missingId;
            }

            id = R.id.tv_content_weather;
            TextView contentWeather = rootView.findViewById(id);
            if (contentWeather == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView location = rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.tv_title_weather;
            TextView titleWeather = rootView.findViewById(id);
            if (titleWeather == null) {
                break missingId;
            }

            id = R.id.weather_icon;
            ImageView weatherIcon = rootView.findViewById(id);
            if (weatherIcon == null) {
                break missingId;
            }

            // Reached only when all thirteen id lookups returned non-null views.
            return new LayoutNotifaicationRemoteviewWarningBinding((LinearLayout) rootView,
                    aqBackground, container, layout, warningLayout, weatherLayout, clickDetail,
                    weatherFlag, weatherFlagLayout, weatherFlagText, aqText, contentWeather,
                    location, titleWeather, weatherIcon);
        }
        // Turns the failed integer id into its full resource name, for example one ending in
        // id/tv_location, so the message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
